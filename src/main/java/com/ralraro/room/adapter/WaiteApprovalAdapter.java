/*
 * Fills approval cards for two kinds of request. A type of "0" is a shift swap, shown with both
 * the applicant's and the counterpart's name, shift and time; any other type is a leave request,
 * labelled from its leave-type code, with the counterpart lines hidden. When the viewer has
 * permission, the agree and disagree buttons are shown and their taps go with the row position to
 * the BtnBack supplied at construction; otherwise the buttons are hidden and a stamp image shows a
 * recorded decision.
 */
package com.ralraro.room.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.bean.WaiteApprovalBean;

import java.util.List;

public class WaiteApprovalAdapter extends BaseQuickAdapter<WaiteApprovalBean.DataListBean, BaseViewHolder> {
    /**
     * Set once in the constructor and used by the button listeners, so it must be non-null
     * whenever a row with permission 1 is tapped.
     */
    BtnBack btnBack;

    public WaiteApprovalAdapter(int layoutResId, @Nullable List<WaiteApprovalBean.DataListBean> data, BtnBack btnBack) {
        super(layoutResId, data);
        this.btnBack = btnBack;
    }

    @Override
    protected void convert(BaseViewHolder helper, WaiteApprovalBean.DataListBean item) {
        // Hiding the stamp first resets a recycled holder; it is shown again below only for a
        // finished decision.
        helper.setGone(R.id.iv_is_agree, false);
        ImageView iv_is_agree = helper.getView(R.id.iv_is_agree);
        if ("0".equals(item.getType())) {
            // Shift-swap rows turn on the three tv_be_* counterpart lines that leave rows turn off
            // at the end of the else branch, so every bind sets their visibility whichever kind of
            // row comes.
            helper.setText(R.id.tv_title, "调班审批")
                    .setText(R.id.tv_content, item.getUserName() + "提交的调班需要你审批")
                    .setText(R.id.tv_type_name, "调班申请人：" + item.getUserName())
                    .setText(R.id.tv_start_time, "调班类型：" + item.getShiftName())
                    .setText(R.id.tv_end_time, "调班时间：" + item.getShiftTime())
                    .setGone(R.id.tv_be_user_name, true)
                    .setGone(R.id.tv_be_shift_name, true)
                    .setGone(R.id.tv_be_shift_time, true)
                    .setText(R.id.tv_be_user_name, "调班申请人：" + item.getBeUserName())
                    .setText(R.id.tv_be_shift_name, "调班类型：" + item.getBeShiftName())
                    .setText(R.id.tv_be_shift_time, "调班时间：" + item.getBeShiftTime());
        } else {
            helper.setText(R.id.tv_title, "请假审批")
                    .setText(R.id.tv_content, item.getUserName() + "提交的请假需要你审批");
            // Codes "01" to "10" each map to a fixed leave label; any other code sets no text
            // here.
            if ("01".equals(item.getLeaveType())) {
                helper.setText(R.id.tv_type_name, "请假类型 : 年假");
            } else if ("02".equals(item.getLeaveType())) {
                helper.setText(R.id.tv_type_name, "请假类型 : 事假");
            } else if ("03".equals(item.getLeaveType())) {
                helper.setText(R.id.tv_type_name, "请假类型 : 病假");
            } else if ("04".equals(item.getLeaveType())) {
                helper.setText(R.id.tv_type_name, "请假类型 : 调休");
            } else if ("05".equals(item.getLeaveType())) {
                helper.setText(R.id.tv_type_name, "请假类型 : 产假");
            } else if ("06".equals(item.getLeaveType())) {
                helper.setText(R.id.tv_type_name, "请假类型 : 陪产假");
            } else if ("07".equals(item.getLeaveType())) {
                helper.setText(R.id.tv_type_name, "请假类型 : 婚假");
            } else if ("08".equals(item.getLeaveType())) {
                helper.setText(R.id.tv_type_name, "请假类型 : 例假");
            } else if ("09".equals(item.getLeaveType())) {
                helper.setText(R.id.tv_type_name, "请假类型 : 丧假");
            } else if ("10".equals(item.getLeaveType())) {
                helper.setText(R.id.tv_type_name, "请假类型 : 哺乳假");
            }


            helper.setText(R.id.tv_start_time, "请假班次 : " + item.getShiftName())
                    .setText(R.id.tv_end_time, "请假时间 : " + item.getShiftTime())
                    .setGone(R.id.tv_be_user_name, false)
                    .setGone(R.id.tv_be_shift_name, false)
                    .setGone(R.id.tv_be_shift_time, false);
        }

        // Only a permission value of exactly 1 shows the buttons; any other value takes the
        // read-only branch.
        if (1 == item.getIsPermission()) {
            helper.setGone(R.id.ll_btn, true);
            helper.setGone(R.id.view, true);
            helper.getView(R.id.tv_disagree).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read from the holder when tapped, not captured at bind time,
                    // so it reflects the row's place at the moment of the click.
                    btnBack.disAgree(helper.getPosition());
                }
            });
            helper.getView(R.id.tv_agree).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    btnBack.agree(helper.getPosition());
                }
            });
        } else {
            helper.setGone(R.id.ll_btn, false);
            helper.setGone(R.id.view, false);
            // Status 2 shows the agree stamp and 3 the disagree stamp; for any other status the
            // stamp stays hidden from the reset at the top.
            if (2 == item.getCheckStatus()) {
                helper.setGone(R.id.iv_is_agree, true);
                iv_is_agree.setImageResource(R.drawable.icon_agree);
            } else if (3 == item.getCheckStatus()) {
                helper.setGone(R.id.iv_is_agree, true);
                iv_is_agree.setImageResource(R.drawable.icon_disagree);
            }
        }

    }

    /**
     * Lets the hosting screen act on an approval decision; both methods receive the tapped row's
     * holder position.
     */
    public interface BtnBack {
        void disAgree(int position);

        void agree(int position);
    }
}
