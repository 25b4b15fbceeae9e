/*
 * Binds each message category to a row with an unread-count badge, a relative time, the group
 * name, a description and an icon that Glide loads from the item's URL.
 */
package com.ralraro.company.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralraro.commonframe.R;
import com.ralraro.company.bean.MessageTypeBean;
import com.ralraro.company.util.TimeUtil;

import java.util.List;

public class MessageHomeAdapter extends BaseQuickAdapter<MessageTypeBean, BaseViewHolder> {
    public MessageHomeAdapter(int layoutResId, @Nullable List<MessageTypeBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageTypeBean item) {
        // A count of zero hides the badge; any other count, such as 5, shows it as the text "5".
        // Concatenating with "" selects the String overload, because setText with an int is read
        // as a string resource id.
        if (item.getCount() == 0) {
            helper.setGone(R.id.tv_top_num, false);
        } else {
            helper.setGone(R.id.tv_top_num, true);
            helper.setText(R.id.tv_top_num, "" + item.getCount());
        }
        helper.setText(R.id.tv_time, TimeUtil.formatSomeAgo(item.getAddTime()));
        helper.setText(R.id.tv_title, item.getGroupName());
        helper.setText(R.id.tv_content, item.getMsgDesc());
        // The loading drawable is shown while the image loads and also if the load fails, so a
        // failed URL still leaves an image.
        ImageView ivDevice = helper.getView(R.id.iv_device);
        //给imageview绑定图片
        Glide.with(mContext)
                .load(item.getUrl())
                .apply(new RequestOptions()
                        .placeholder(R.drawable.icon_loading)
                        .error(R.drawable.icon_loading))
                .into(ivDevice);
    }
}
