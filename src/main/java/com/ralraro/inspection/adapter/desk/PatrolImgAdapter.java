/*
 * Shows the photo attachments of a patrol detail as rounded thumbnails with the delete icon
 * hidden. Tapping a thumbnail rebuilds the full list of attachment URLs, hands it to the Mango
 * viewer with the tapped position as the start index, and opens the viewer.
 */
package com.ralraro.inspection.adapter.desk;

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
import com.ralraro.commonframe.utils.image.ImageSelectListener;
import com.ralraro.commonframe.utils.image.Mango;
import com.ralraro.commonframe.utils.image.MultiplexImage;
import com.ralraro.inspection.bean.PatrolDetailBean;

import java.util.ArrayList;
import java.util.List;

public class PatrolImgAdapter extends BaseQuickAdapter<PatrolDetailBean.DetailAttachBean, BaseViewHolder> {
    /**
     * Reused for every tap; cleared before refilling so repeated taps do not add the same URLs
     * again.
     */
    private List<MultiplexImage> images = new ArrayList<>();
    public PatrolImgAdapter(int layoutResId, @Nullable List<PatrolDetailBean.DetailAttachBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PatrolDetailBean.DetailAttachBean item) {
        ImageView photo = helper.getView(R.id.niv_photo);
        ImageView ivDelete = helper.getView(R.id.item_photo_img_cha);
        ivDelete.setVisibility(View.GONE);
        // Center-cropped with a 20 px corner radius; the loading image is shown both while loading
        // and when loading fails.
        Glide.with(mContext)
                .load(item.getUrl())//加载地址
                .apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(20)).placeholder(R.drawable.icon_loading).error(R.drawable.icon_loading))
                .into(photo);

        photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                images.clear();
                // Builds from all attachments, not just the tapped one, so the viewer can page
                // through every photo.
                for (int i=0;i< getData().size();i++){
                    images.add(new MultiplexImage(getData().get(i).getUrl(),1));
                }
                // 设置图片资源
                Mango.setImages(images);
                // 设置选中下标
                Mango.setPosition(helper.getPosition());
                // The listener only logs the index the viewer reports.
                Mango.setImageSelectListener(new ImageSelectListener() {
                    @Override
                    public void select(int currentIndex) {
                        Log.d("Mango", "select: "+currentIndex);
                    }
                });
                // 加载
                Mango.open(mContext);
            }
        });
    }
}
