/*
 * Binds history entries into cards that show the group name with its device count, the alarm count
 * and a device image loaded by Glide. After binding, each card is measured at its natural size and
 * widened to half the screen width when it comes out narrower.
 */
package com.ralraro.commonframe.adapter.mine;

import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.bean.SiteHistoryBean;
import com.ralraro.commonframe.utils.BaseUtil;
import com.zyp.cardview.YcCardView;

import java.util.List;

public class SiteHistoryAdapter extends BaseQuickAdapter<SiteHistoryBean.DataListBean, BaseViewHolder> {


    public SiteHistoryAdapter(int layoutResId, @Nullable List<SiteHistoryBean.DataListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SiteHistoryBean.DataListBean item) {
        YcCardView mcContentView = helper.getView(R.id.ycv_all);
        // For example, a group named A with 3 devices is shown as A(3)个.
        helper.setText(R.id.tv_device_name,item.getGroupName()+"("+item.getDeviceQuantity()+")"+"个");
        helper.setText(R.id.tv_count,item.getAlarmTimes()+"");
        ImageView   iv_device= helper.getView(R.id.iv_device);
        // The loading icon serves as both placeholder and error image, so a failed load still
        // shows it.
        Glide.with(mContext).load(item.getDeviceImage()).apply(new RequestOptions().placeholder(R.drawable.icon_loading).error(R.drawable.icon_loading)).into(iv_device);

        //不限制尺寸测量卡片，宽度不足屏幕一半时设为屏幕一半
        mcContentView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

        //然后通过代码设置
        if (mcContentView.getMeasuredWidth()<BaseUtil.getScreenWidth(mContext)/2){
            ViewGroup.LayoutParams itemParams = mcContentView.getLayoutParams();
            itemParams.width = BaseUtil.getScreenWidth(mContext)/2;
            mcContentView.setLayoutParams(itemParams);
        }
    }
}
