/*
 * Shows a grid of picked photos and videos, each cell with a delete badge, loading every path with
 * Glide. A badge tap hands its position out through SelectPhotoDeleteOnclick and leaves the
 * removal to the owner. A picture tap fills the Mango viewer with every path in the list and opens
 * it at the tapped position. Paths ending in .mp4 are not opened. The viewer is configured through
 * static setters, which must run before open is called.
 */
package com.ralraro.inspection.adapter.desk;

import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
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

public class PatrolWriteDetailAdapter extends BaseQuickAdapter<PhotoNormalBean, BaseViewHolder> {
    SelectPhotoDeleteOnclick onclick;
    /**
     * Viewer list reused across taps, cleared and refilled on each picture tap.
     */
    private List<MultiplexImage> images = new ArrayList<>();
    /**
     * Holds the list reference given to the constructor, so paths are read from that list as it
     * stands at tap time.
     */
    List<PhotoNormalBean> listData = new ArrayList<>();
    public PatrolWriteDetailAdapter(int layoutResId, @Nullable List<PhotoNormalBean> data, SelectPhotoDeleteOnclick onclick) {
        super(layoutResId, data);
        this.onclick = onclick;
        this.listData = data;
    }

    @Override
    protected void convert(final BaseViewHolder holder, PhotoNormalBean item) {
        ImageView item_photo_img_icon = holder.getView(R.id.niv_photo);
        ImageView item_photo_img_cha = holder.itemView.findViewById(R.id.item_photo_img_cha);
        ImageView item_photo_img_play = holder.itemView.findViewById(R.id.item_photo_img_play);
        // The play overlay is made visible only for items flagged as video.
        if(item.getIsVideo())
        {
            item_photo_img_play.setVisibility(View.VISIBLE);
        }
        item_photo_img_cha.setVisibility(View.VISIBLE);

        // Cells get 30-pixel rounded corners; the loading icon is shown while loading and when the
        // load fails.
        Glide.with(mContext).load(item.getStrPath())
                .apply(new RequestOptions().placeholder(R.drawable.icon_loading).error(R.drawable.icon_loading).transform(new RoundedCorners(30)))
                .into(item_photo_img_icon);


        item_photo_img_cha.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the holder's position when tapped rather than when bound.
                onclick.deletePhotoOnclick(holder.getPosition());
            }
        });

        // 图片点击放大
        item_photo_img_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Adapter positions equal indices in listData, which also holds the add-button
                // entry when the first entry's flag is true.
                // Videos are not opened in the image viewer.
                if(isVideo(listData.get(holder.getPosition()).getStrPath()))
                {
                    return;
                }
                images.clear();
                // Every path, videos included, goes into the viewer list, so its indices stay
                // aligned with the position passed to setPosition.
                for (int i = 0;i < listData.size();i++) {
                    images.add(new MultiplexImage(listData.get(i).getStrPath(), 1));
                }

                Mango.setImages(images);
                Mango.setPosition(holder.getPosition());
                Mango.setImageSelectListener(new ImageSelectListener() {
                    @Override
                    public void select(int position) {
                        Log.d("Mango", "select: " + position);
                    }
                });
                Mango.open(mContext);

            }
        });

    }

    /**
     * Lowercases the path and checks for an .mp4 ending, so "clip.MP4" gives true while "clip.mov"
     * and "" give false.
     */
    public boolean isVideo(String strPath)
    {
        if (!"".equals(strPath)) {
            String str = strPath.toLowerCase();
            if (str.endsWith(".mp4")) {
                return true;
            }
        }
        return false;
    }




    public interface SelectPhotoDeleteOnclick {
        void deletePhotoOnclick(int position);
    }
}
