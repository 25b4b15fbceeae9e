/*
 * Shows in-memory bitmaps as rows, each with a delete icon. Glide draws each bitmap into the row's
 * image view. A tap on the delete icon reports the row's position to an optional DeleteClick
 * callback. The adapter never removes the item itself, so the owner must change the list and
 * refresh the adapter.
 */
package com.ralraro.commonframe.adapter.device;

import android.graphics.Bitmap;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralraro.commonframe.R;

import java.util.List;

public class FullImageAdapter extends BaseQuickAdapter<Bitmap, com.chad.library.adapter.base.BaseViewHolder> {
    public FullImageAdapter(int layoutResId, @Nullable List<Bitmap> data) {
        super(layoutResId, data);
    }

    public FullImageAdapter(int layoutResId, @Nullable List<Bitmap> data, DeleteClick deleteClick) {
        super(layoutResId, data);
        this.deleteClick = deleteClick;
    }
    DeleteClick deleteClick;
    @Override
    protected void convert( BaseViewHolder helper, Bitmap bitmap) {
        ImageView iv_full = helper.getView(R.id.iv_full);
        ImageView iv_cha =  helper.getView(R.id.iv_cha);
        Glide.with(mContext)
                .load(bitmap)
                .apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(20)).placeholder(R.drawable.icon_loading).error(R.drawable.icon_loading))
                .into(iv_full);

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        iv_cha.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // deleteClick is only set by the three-argument constructor; with the two-argument
                // one, tapping the delete icon does nothing.
                if (deleteClick != null) {
                    // The position is read when the icon is tapped, not captured at bind time, so
                    // it stays current after earlier items are removed.
                    deleteClick.delete(helper.getPosition());
                }
            }
        });
    }

    /**
     * Implemented by the owner to act on a delete tap; position is the tapped row's place in the
     * list.
     */
    public interface DeleteClick{
        void delete(int position);
    }
}
