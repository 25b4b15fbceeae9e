/*
 * Renders inspection records as rows with the create and update times, a response state and a push
 * result. Each state gets its own label text and color.
 */
package com.ralraro.commonframe.adapter.device;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.bean.DtuInspectRecordBean;

import java.util.List;

public class InspectRecordAdapter extends BaseQuickAdapter<DtuInspectRecordBean, BaseViewHolder> {

    public InspectRecordAdapter(int layoutResId, @Nullable List<DtuInspectRecordBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, DtuInspectRecordBean dtuInspectRecordBean) {
        TextView tv_resp_state = holder.getView(R.id.tv_resp_state);
        TextView tv_push_state = holder.getView(R.id.tv_push_state);

        // TextUtils.isEmpty treats null and an empty string alike, so a missing timestamp shows as
        // "--" instead of a blank field.
        if(!TextUtils.isEmpty(dtuInspectRecordBean.getGmtCreate())){
            holder.setText(R.id.tv_gmt_create, dtuInspectRecordBean.getGmtCreate());
        } else {
            holder.setText(R.id.tv_gmt_create, "--");
        }

        if(!TextUtils.isEmpty(dtuInspectRecordBean.getGmtUpdate())){
            holder.setText(R.id.tv_gmt_update, dtuInspectRecordBean.getGmtUpdate());
        }else {
            holder.setText(R.id.tv_gmt_update, "--");
        }

        // Response codes 0, 1 and 2 become awaiting reply (yellow), on post (blue) and off post
        // (red). Any other code sets neither text nor color, so the view keeps what it last held.
        if ("0".equals(dtuInspectRecordBean.getRespState())){
            tv_resp_state.setText("待应答");
            tv_resp_state.setTextColor(mContext.getResources().getColor(R.color.my_yellow));
        }else if ("1".equals(dtuInspectRecordBean.getRespState())){
            tv_resp_state.setText("在岗");
            tv_resp_state.setTextColor(mContext.getResources().getColor(R.color.myblue));
        }else if ("2".equals(dtuInspectRecordBean.getRespState())){
            tv_resp_state.setText("离岗");
            tv_resp_state.setTextColor(mContext.getResources().getColor(R.color.my_red));
        }

        // Only "1" counts as a successful push and is shown in blue. Every other value, null
        // included, is shown as a failure in red.
        if ("1".equals(dtuInspectRecordBean.getPushState())){
            tv_push_state.setText("成功");
            tv_push_state.setTextColor(mContext.getResources().getColor(R.color.myblue));
        }else{
            tv_push_state.setText("失败");
            tv_push_state.setTextColor(mContext.getResources().getColor(R.color.my_red));
        }
    }
}
