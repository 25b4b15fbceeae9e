/*
 * Binds each pending item's group name, device id and location into a card. It shows a state label
 * and colour chosen from the trouble type. The card is then measured at its natural size and
 * widened to half the screen width when narrower.
 */
package com.ralraro.commonframe.adapter.mine;

import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.bean.SiteWaitBean;
import com.ralraro.commonframe.utils.BaseUtil;
import com.zyp.cardview.YcCardView;

import java.util.List;

public class SiteWaitAdapter extends BaseQuickAdapter<SiteWaitBean.DataListBean, BaseViewHolder> {


    public SiteWaitAdapter(int layoutResId, @Nullable List<SiteWaitBean.DataListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SiteWaitBean.DataListBean item) {
        YcCardView   mcContentView =  helper.getView(R.id.ycv_all);
        helper.setText(R.id.tv_device_name,item.getGroupName()+"");
        // Id and location carry their labels; a null value prints as null through concatenation.
        helper.setText(R.id.tv_device_id,"编号:"+item.getDeviceId()+"");
        helper.setText(R.id.tv_device_location,"位置:"+item.getDeployment()+"");
        TextView tv_device_state =  helper.getView(R.id.tv_device_state);
        // equals is called on the constant, so a null troubleType falls to the else branch and
        // shows the suspected-alarm text in red.
        if ("0".equals(item.getTroubleType())){//0：设备异常 其他：疑似告警
            tv_device_state.setText("设备异常");
            tv_device_state.setTextColor(mContext.getResources().getColor(R.color.my_yellow));
        }else {
            tv_device_state.setText("疑似告警");
            tv_device_state.setTextColor(mContext.getResources().getColor(R.color.my_red));
        }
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
