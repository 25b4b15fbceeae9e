/*
 * Shows a grid of photo and video entries, where an entry with isFlag set acts as the add tile and
 * the rest are media previews. Taps on the add tile and on delete icons go back to the
 * SelectPhotoDeleteOnclick callback. A tap on a photo collects every non-add path into Mango and
 * opens it at the tapped picture, while .mp4 entries are skipped. listData holds the list passed
 * to the constructor, which is also given to the base adapter.
 */
package com.ralraro.commonframe.adapter.message;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.bean.PhotoNormalBean;
import com.ralraro.commonframe.utils.image.ImageSelectListener;
import com.ralraro.commonframe.utils.image.Mango;
import com.ralraro.commonframe.utils.image.MultiplexImage;

import java.util.ArrayList;
import java.util.List;

public class NewSubmitAdapter extends BaseQuickAdapter<PhotoNormalBean, BaseViewHolder> {

    /**
     * Set only by the first constructor; the delete and add taps call it.
     */
    SelectPhotoDeleteOnclick onclick;
    /**
     * Rebuilt from listData on each photo tap and handed to Mango.
     */
    private List<MultiplexImage> images = new ArrayList<>();
    List<PhotoNormalBean> listData = new ArrayList<>();
    /**
     * When false, the delete icon is hidden on every row whatever the item flags say.
     */
    boolean isDelete = true;

    public NewSubmitAdapter(@LayoutRes int layoutResId, @Nullable List<PhotoNormalBean> data, SelectPhotoDeleteOnclick onclick) {
        super(layoutResId, data);
        this.onclick = onclick;
        this.listData = data;
    }

    public NewSubmitAdapter(@LayoutRes int layoutResId, @Nullable List<PhotoNormalBean> data,boolean isDelete) {
        super(layoutResId, data);
        this.isDelete = isDelete;
        this.listData = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, PhotoNormalBean item) {
        ImageView ivPhoto = helper.getView(R.id.niv_photo);
        ImageView ivCha = helper.itemView.findViewById(R.id.item_photo_img_cha);
        ImageView ivPlay = helper.itemView.findViewById(R.id.item_photo_img_play);
        if (isDelete) {
            // With deletion enabled, the icon shows only for items that ask for it and are not the
            // add tile.
            if (item.getIsShowCha() && !item.isFlag()) {
                ivCha.setVisibility(View.VISIBLE);
            } else {
                ivCha.setVisibility(View.GONE);
            }
        } else {
            ivCha.setVisibility(View.GONE);
        }
        if (isVideo(item.getStrPath())) {
            ivPlay.setVisibility(View.VISIBLE);
        } else {
            ivPlay.setVisibility(View.GONE);
        }
        // The add tile loads the add icon as is; real entries are center-cropped and given
        // 20-pixel rounded corners.
        if (item.isFlag()) {
            Glide.with(mContext).load(R.drawable.icon_photo_add)
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.icon_loading)
                            .error(R.drawable.icon_loading))
                    .into(ivPhoto);
        } else {
            Glide.with(mContext).load(item.getStrPath())
                    .apply(new RequestOptions()
                            .transforms(new CenterCrop(), new RoundedCorners(20))
                            .placeholder(R.drawable.icon_loading)
                            .error(R.drawable.icon_loading))
                    .into(ivPhoto);
        }

        ivCha.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the current list size, the row's position and its item.
                onclick.deletePhotoOnclick(listData.size(),helper.getPosition(),item);
            }
        });
        ivPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (item.isFlag()) {
                    onclick.addPhotoOnclick();
                } else {
                    //判断是否有添加照片
                    int delate = (listData != null && listData.size() > 0 && !listData.get(0).isFlag()) ? 0 : 1;
                    // A video entry returns before the viewer is touched, so tapping one opens
                    // nothing.
                    if (isVideo(item.getStrPath())) {
                        return;
                    }
                    // Cleared first so that repeated taps do not append the same paths again.
                    images.clear();
                    //已有图片，点击查看大图
                    for (int i = 0; i < listData.size(); i++) {
                        if (!listData.get(i).isFlag()) {
                            images.add(new MultiplexImage(listData.get(i).getStrPath(), 1));
                        }
                    }
                    Mango.setImages(images);
                    Mango.setPosition(helper.getPosition() - delate);//position 为打开第几张图片
                    Mango.setImageSelectListener(new ImageSelectListener() {
                        @Override
                        public void select(int position) {
                            Log.d("Mango", "select: " + position);
                        }
                    });
                    Mango.open(mContext);
                }
            }
        });
    }

    /**
     * 判断路径是否为mp4视频
     */
    public boolean isVideo(String strPath) {
        //判断是够是视频
        if ("".equals(strPath)) {
            return false;
        }
        // The check ignores case, so "CLIP.MP4" counts, but no other extension does; an empty path
        // returned false above.
        if (strPath.toLowerCase().endsWith(".mp4")) {
            return true;
        }
        return false;
    }

    /**
     * addPhotoOnclick fires for the add tile, and deletePhotoOnclick receives the list size, the
     * tapped row's position and its item.
     */
    public interface SelectPhotoDeleteOnclick {
        void addPhotoOnclick();

        void deletePhotoOnclick(int size, int position, PhotoNormalBean item);
    }
}
