/*
 * Shows one leave request whose id arrives in the launching intent under "leaveId". initView reads
 * that id and asks the presenter to load the request, so the presenter must already exist from
 * initPresenter by then. The presenter reads the id back through getLeaveId and answers through
 * either onSuccess or onFile. onSuccess copies the bean's fields into the bound views, chooses the
 * status text and icon from the check status, and fills the round "head" views with the first
 * character of a name.
 */
package com.ralraro.room.ui.activity;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ralraro.commonframe.R;
import com.ralraro.commonframe.base.basemvp.BaseActivity;
import com.ralraro.commonframe.base.basemvp.TitleBar;
import com.ralraro.room.bean.LeaveDetailBean;
import com.ralraro.room.ui.lnterface.LeaveDetailListener;
import com.ralraro.room.ui.presenter.LeaveDetailPresenter;

public class LeaveDetailActivity extends BaseActivity implements LeaveDetailListener.View {
    /**
     * Created in initPresenter and used by initView, so initPresenter has to run before initView.
     */
    LeaveDetailPresenter presenter;

    /**
     * Holds 0 when the intent carries no "leaveId" extra.
     */
    int leaveId;

    @BindView(R.id.base_title_bar)
    TitleBar baseTitleBar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.iv_state)
    ImageView ivState;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.tv_leave_name)
    TextView tvLeaveName;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_shift_name)
    TextView tvShiftName;
    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.tv_my_name)
    TextView tvMyName;
    @BindView(R.id.tv_my_time)
    TextView tvMyTime;
    @BindView(R.id.tv_he_name)
    TextView tvHeName;
    @BindView(R.id.tv_he_time)
    TextView tvHeTime;
    @BindView(R.id.tv_head)
    TextView tvHead;
    @BindView(R.id.tv_my_head)
    TextView tvMyHead;
    @BindView(R.id.tv_he_head)
    TextView tvHeHead;

    @Override
    public void initPresenter() {
        presenter = new LeaveDetailPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_leave_detail;
    }

    @Override
    public void initView() {
        setTitle(this,"请假详情","",true);
        // Stored before getData so that getLeaveId already returns the real id when the presenter
        // asks for it.
        leaveId = getIntent().getIntExtra("leaveId",0);
        presenter.getData();
    }

    /**
     * Lets the presenter pull the id that initView stored, instead of taking it as a parameter.
     */
    @Override
    public int getLeaveId() {
        return leaveId;
    }

    /**
     * Fills every detail view from the loaded bean; it is the only place besides the layout that
     * sets their text.
     */
    @Override
    public void onSuccess(LeaveDetailBean leaveDetailBean) {
        tvName.setText(leaveDetailBean.getUserName());
        // Statuses 0 and 1 share the pending icon and differ only in the label; 2, 3 and 4 each
        // have their own icon and suffix. For example, status 3 puts the approver name plus the
        // refusal suffix into tvHeName. A status outside 0–4 sets none of the three, so those
        // views keep their layout content.
        if(leaveDetailBean.getCheckStatus() == 0){
            tvState.setText("管理员审核中");
            tvHeName.setText(leaveDetailBean.getApproverName()+"(审核中)");
            ivState.setImageDrawable(getResources().getDrawable(R.drawable.icon_state_doing));
        }else if(leaveDetailBean.getCheckStatus() == 1){
            tvState.setText("被申请人审核中");
            tvHeName.setText(leaveDetailBean.getApproverName()+"(审核中)");
            ivState.setImageDrawable(getResources().getDrawable(R.drawable.icon_state_doing));
        }else if(leaveDetailBean.getCheckStatus() == 2){
            tvState.setText("同意");
            tvHeName.setText(leaveDetailBean.getApproverName()+"(同意)");
            ivState.setImageDrawable(getResources().getDrawable(R.drawable.icon_state_agree));
        }else if(leaveDetailBean.getCheckStatus() == 3){
            tvState.setText("拒绝");
            tvHeName.setText(leaveDetailBean.getApproverName()+"(拒绝)");
            ivState.setImageDrawable(getResources().getDrawable(R.drawable.icon_state_disagree));
        }else if(leaveDetailBean.getCheckStatus() == 4){
            tvState.setText("编辑中");
            tvHeName.setText(leaveDetailBean.getApproverName()+"(编辑中)");
            ivState.setImageDrawable(getResources().getDrawable(R.drawable.icon_state_edit));
        }
        tvCode.setText(leaveDetailBean.getApproverId());
        tvCompany.setText(leaveDetailBean.getCorpName());
        tvLeaveName.setText(leaveDetailBean.getLeaveTypeName());
        tvStartTime.setText(leaveDetailBean.getStartTime());
        tvEndTime.setText(leaveDetailBean.getEndTime());
        tvShiftName.setText(leaveDetailBean.getShiftName());
        tvReason.setText(leaveDetailBean.getReason());
        tvMyName.setText(leaveDetailBean.getUserName());
        // The applicant row shows the creation time, and the approver row on the next line shows
        // the last update time.
        tvMyTime.setText(leaveDetailBean.getGmtCreate());
        tvHeTime.setText(leaveDetailBean.getGmtUpdate());
        // Each head view takes the first character of its name, so "Anna" shows "A". For a null or
        // empty name the view is left unchanged, which keeps substring from throwing.
        if(!TextUtils.isEmpty(leaveDetailBean.getUserName()) &&leaveDetailBean.getUserName().length() > 0){
            tvHead.setText(leaveDetailBean.getUserName().substring(0,1));
        }
        if(!TextUtils.isEmpty(leaveDetailBean.getUserName()) &&leaveDetailBean.getUserName().length() > 0){
            tvMyHead.setText(leaveDetailBean.getUserName().substring(0,1));
        }
        // The approver's head view is checked against the approver name, not the user name as in
        // the two checks above.
        if(!TextUtils.isEmpty(leaveDetailBean.getApproverName()) &&leaveDetailBean.getApproverName().length() > 0){
            tvHeHead.setText(leaveDetailBean.getApproverName().substring(0,1));
        }
    }

    /**
     * Failure callback from the presenter: the message appears only as a short toast, and the
     * views keep whatever they showed before.
     */
    @Override
    public void onFile(String message) {
        showShortToast(message);
    }
}
