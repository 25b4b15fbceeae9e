/*
 * Shows each string in the list as an image source, centre-cropped with rounded corners, and hands
 * the whole set to Mango on tap. On each tap the current data list is wrapped into MultiplexImage
 * entries. These go to Mango together with the tapped position and a select listener, and only
 * then is Mango.open called, so all settings are in place before it opens.
 */
package com.ralraro.commonframe.adapter.device;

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

import java.util.ArrayList;
import java.util.List;

public class PictureAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Reused across taps: it is cleared and refilled on every click, so it mirrors getData() at
     * the moment of the tap.
     */
    private List<MultiplexImage> images = new ArrayList<MultiplexImage>();
    List<String> listData = new ArrayList<>();

    public PictureAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
        listData = data;
    }

    @Override
    protected void convert(final BaseViewHolder helper, String item) {
        ImageView imageView = helper.getView(R.id.niv_photo);

        // CenterCrop runs before RoundedCorners(20) in the transform chain, so the corners are cut
        // on the already cropped image.
        Glide.with(mContext)
                .load(item)
                .apply(new RequestOptions()
                        .transforms(new CenterCrop(), new RoundedCorners(20))
                        .placeholder(R.drawable.icon_loading)
                        .error(R.drawable.icon_loading))
                .into(imageView);

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                images.clear();
                for (int i = 0; i < getData().size(); i++) {
                    images.add(new MultiplexImage(getData().get(i), 1));
                }
                Mango.setImages(images);
                Mango.setPosition(helper.getPosition());
                Mango.setImageSelectListener(new ImageSelectListener() {
                    @Override
                    public void select(int position) {
                        // The selection callback only logs the chosen index.
                        Log.d("Mango", "select: " + position);
                    }
                });
                Mango.open(mContext);
            }
        });
    }
}
