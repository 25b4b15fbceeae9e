/*
 * Binds each alarm message to a card with device, site, location and reason lines. The title is
 * styled by message type code, and the review button is labelled by whether the alarm has been
 * checked. Taps on the more icon and on the review button are passed to ClickBack with the row's
 * position; the review button call also carries the item's check flag and its ids.
 */
package com.ralraro.company.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralraro.commonframe.R;
import com.ralraro.company.bean.MessageDetailBean;

import java.util.List;

/**
 * Describe:消息中心，某一个报警页面。如火警页面
 */
public class MessageDeviceAdapter extends BaseQuickAdapter<MessageDetailBean, BaseViewHolder> {

    ClickBack clickBack;

    public MessageDeviceAdapter(int layoutResId, @Nullable List<MessageDetailBean> data, ClickBack clickBack) {
        super(layoutResId, data);
        this.clickBack = clickBack;
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageDetailBean item) {
        ImageView ivRightMore = helper.getView(R.id.iv_right_more);
        ivRightMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the icon view itself along with the position read at tap time.
                clickBack.ivRightClick(helper.getPosition(), ivRightMore);
            }
        });
        helper.setText(R.id.tv_time, item.getGmtCreate());
        // Only codes "01" (red, with button and divider shown) and "02" (orange, with both hidden)
        // are styled; any other code sets no title, color or visibility.
        if ("01".equals(item.getMsgTypeCode())) {
            //火警
            helper.setTextColor(R.id.tv_title, mContext.getResources().getColor(R.color.my_red));
            helper.setTextColor(R.id.tv_alarm_type, mContext.getResources().getColor(R.color.my_red));
            // setGone(id, true) makes the view visible and false hides it.
            helper.setGone(R.id.tv_next, true);//这里让按钮显示
            helper.setGone(R.id.view_bottom, true);//这里让竖线显示
            helper.setText(R.id.tv_title,"报警通知");
        } else if ("02".equals(item.getMsgTypeCode())) {
            //异常
            helper.setTextColor(R.id.tv_title, mContext.getResources().getColor(R.color.my_orange));
            helper.setTextColor(R.id.tv_alarm_type, mContext.getResources().getColor(R.color.my_orange));
            helper.setGone(R.id.tv_next, false);//这里让按钮不显示
            helper.setGone(R.id.view_bottom, false);//这里让竖线不显示
            helper.setText(R.id.tv_title,"异常通知");
            }
        helper.setText(R.id.tv_alarm_type, item.getAlarmType());
        helper.setText(R.id.tv_device_id, "设备编号：" + item.getDeviceName());
        helper.setText(R.id.tv_site_name, "报警场所：" + item.getDeployment());
        helper.setText(R.id.tv_site_location, "场所位置：" + item.getLocation());
        helper.setText(R.id.tv_install_location, "安装位置：" + item.getDeviceLocation());
        helper.setText(R.id.tv_reason, "报警原因：" + item.getTroubleDetail());
        // isCheck 1 shows "复核详情" (review details); any other value, such as 0, shows "立即复核"
        // (review now).
        if (item.getIsCheck() == 1) {
            helper.setText(R.id.tv_next, "复核详情");
        } else {
            helper.setText(R.id.tv_next, "立即复核");
        }
        helper.getView(R.id.tv_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The ids and device name come from the item bound to this row, while the position
                // is read at click time; the device name is passed as the code argument.
                clickBack.nextClick(helper.getPosition(), item.getIsCheck(),item.getAlarmId(),item.getRecheckId(),item.getDeviceName(),item.getSiteId());
            }
        });
    }

    public interface ClickBack {
        void nextClick(int position, int isCheck,String alarmId,String checkId,String code,String siteId);

        void ivRightClick(int position, View ivRight);
    }
}
