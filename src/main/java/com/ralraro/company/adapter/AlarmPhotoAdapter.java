/*
 * Lists camera alarm photos with their creation time and a thumbnail loaded by Glide, and opens a
 * full-screen viewer when a row is tapped. A tap rebuilds the viewer's image list from every photo
 * that has a URL. It works out where the tapped photo sits among those photos and hands the list
 * and the position to Mango. setImages and setPosition run before open.
 */
package com.ralraro.company.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.utils.image.Mango;
import com.ralraro.commonframe.utils.image.MultiplexImage;
import com.ralraro.company.bean.CamareAlarmPhoto;

import java.util.ArrayList;
import java.util.List;

public class AlarmPhotoAdapter extends BaseQuickAdapter<CamareAlarmPhoto, BaseViewHolder> {
    /**
     * Holds the list given to the constructor, so a tap reads the photos as they stand at that
     * moment.
     */
    List<CamareAlarmPhoto> camareAlarmPhotos = new ArrayList<>();
    /**
     * Reused across taps: it is cleared and refilled each time a row is tapped.
     */
    List<MultiplexImage> images = new ArrayList<>();

    public AlarmPhotoAdapter(int layoutResId, @Nullable List<CamareAlarmPhoto> data) {
        super(layoutResId, data);
        this.camareAlarmPhotos = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, CamareAlarmPhoto item) {
        helper.setText(R.id.tv_time, item.getGmtCreate());
        ImageView imageView = helper.getView(R.id.iv_photo);
        // A load starts only for a non-empty URL; otherwise the image view keeps whatever it
        // already shows.
        if (!TextUtils.isEmpty(item.getAttachFileVos().getUrl())) {
            Glide.with(mContext).load(item.getAttachFileVos().getUrl()).apply(new RequestOptions().placeholder(R.drawable.icon_loading).error(R.drawable.icon_loading)).into(imageView);
        }

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (camareAlarmPhotos.size() > 0) {
                    images.clear();
                    int position = 0;
                    for (int i = 0; i < camareAlarmPhotos.size(); i++) {
                        // The check reads the photo at index i, so photos with no attachment or
                        // an empty URL are left out.
                        if (camareAlarmPhotos.get(i).getAttachFileVos() != null
                                && !TextUtils.isEmpty(camareAlarmPhotos.get(i).getAttachFileVos().getUrl())) {
                            // Example: with rows 0 to 3 where row 1 has no URL, tapping row 3
                            // keeps rows 0, 2 and 3 and gives position 2, the tapped photo's index
                            // among them.
                            if (i < helper.getPosition()) {
                                position++;
                            }
                            images.add(new MultiplexImage(camareAlarmPhotos.get(i).getAttachFileVos().getUrl(), 1));
                        }

                    }
                    images.add(new MultiplexImage(item.getAttachFileVos().getUrl(), 1));

                    Mango.setImages(images);
                    // The viewer position counts the photos kept before the tapped row, so it
                    // still matches when earlier photos were left out.
                    Mango.setPosition(position);
                    Mango.open(mContext);
                }
            }
        });
    }
}
