/*
 * Drives a form for requesting a shift swap between the signed-in user and a chosen colleague. The
 * user's id and name come from Hawk storage. Picking a date in the picker, or choosing the
 * colleague in PhoneListActivity, asks the presenter for that person's shift on that date, and
 * onSuccess(type, bean) stores the returned shift and scheduling ids, with type 1 for the user's
 * side and any other type for the colleague's. Submitting checks that every piece is set, turns a
 * PutChangeClassBean into JSON for the presenter, and on success shows a dialog whose confirm
 * button closes the screen with RESULT_OK.
 */
package com.ralraro.room.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.Gson;
import com.orhanobut.hawk.Hawk;
import com.ralraro.commonframe.Dialog.BaseDialog;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.base.basemvp.BaseActivity;
import com.ralraro.commonframe.base.basemvp.TitleBar;
import com.ralraro.company.util.TimeUtil;
import com.ralraro.room.bean.PutChangeClassBean;
import com.ralraro.room.bean.SetClassBean;
import com.ralraro.room.ui.lnterface.ChangeClassDetailListener;
import com.ralraro.room.ui.presenter.ChangeClassDetailPresenter;

import java.util.Calendar;
import java.util.Date;

public class ChangeClassDetailActivity extends BaseActivity implements ChangeClassDetailListener.View {


    @BindView(R.id.base_title_bar)
    TitleBar baseTitleBar;
    @BindView(R.id.tv_my_time)
    TextView tvMyTime;
    @BindView(R.id.tv_he_time)
    TextView tvHeTime;
    @BindView(R.id.tv_my_name)
    TextView tvMyName;
    @BindView(R.id.tv_he_name)
    TextView tvHeName;
    @BindView(R.id.tv_shift_name_my)
    TextView tvShiftNameMy;
    @BindView(R.id.tv_shift_name_he)
    TextView tvShiftNameHe;
    @BindView(R.id.tv_next)
    TextView tvNext;


    ChangeClassDetailPresenter presenter;
    private TimePickerView pvTime;

    String myUserId;
    String heUserId;
    Date myTime;
    Date heTime;
    String heUserName;

    /**
     * Shift and scheduling ids are filled by onSuccess(type, bean) and stay 0 until a lookup
     * succeeds; the submit check and the colleague-picker check treat any value of 0 or less as
     * not yet loaded.
     */
    int myShiftId;
    int heShiftId;
    int mySchedulingId;
    int heSchedulingId;
    /**
     * Request code for the colleague picker; onActivityResult reads only results that carry this
     * code.
     */
    final int BACK_CODE = 321;

    @Override
    public void initPresenter() {
        presenter = new ChangeClassDetailPresenter(this);
    }

    @Override
    public void initView() {
        setTitle(this, "调班记录", "", true);
        if (Hawk.get("user_name") != null) {
            tvMyName.setText(Hawk.get("user_name").toString());
        }
        if (Hawk.get("user_id") != null) {
            myUserId = Hawk.get("user_id");
            // Today's date is shown and looked up here, but myTime is left null, so the submit
            // check still asks the user to pick their date before sending.
            tvMyTime.setText(TimeUtil.getNowYear() + "-" + TimeUtil.getNowMonth() + "-" + TimeUtil.getNowDay());
            presenter.getData(1, myUserId, TimeUtil.getNowYear() + "-" + TimeUtil.getNowMonth() + "-" + TimeUtil.getNowDay());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_class_detail;
    }

    @OnClick({R.id.tv_he_name, R.id.tv_my_time, R.id.tv_he_time, R.id.tv_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_my_time:
                showPV(1);
                break;
            case R.id.tv_he_time:
                showPV(2);
                break;
            case R.id.tv_he_name:
                // The colleague list is opened with the user's own scheduling id, so it can only
                // open after a type-1 lookup has returned a positive mySchedulingId.
                if (mySchedulingId <= 0) {
                    showShortToast("请先选择我的调班时间");
                    return;
                }
                startActivityForResult(new Intent().putExtra("schedulingId", mySchedulingId).putExtra("type", "select_ordinary").setClass(this, PhoneListActivity.class), BACK_CODE);
                break;
            case R.id.tv_next:
                // The checks run in a fixed order and stop at the first gap, so each tap shows one
                // toast: colleague, own date, colleague date, own id, then both shift ids.
                if (TextUtils.isEmpty(heUserId)) {
                    showShortToast("请选择被调班人");
                    return;
                } else if (null == myTime) {
                    showShortToast("请选择我的调班时间");
                    return;
                } else if (null == heTime) {
                    showShortToast("请选择被调班人的时间");
                    return;
                } else {
                    if (TextUtils.isEmpty(myUserId)) {
                        showShortToast("我的信息获取失败");
                        return;
                    }
                    if (myShiftId <= 0 || heShiftId <= 0) {
                        showShortToast("调班班次为空");
                        return;
                    }
                    PutChangeClassBean bean = new PutChangeClassBean();
                    bean.setSchedulingId(mySchedulingId);
                    bean.setShiftId(myShiftId);
                    bean.setBeShiftId(heShiftId);
                    bean.setUserId(myUserId);
                    bean.setBeUserId(heUserId);
                    // The names sent are read from the labels rather than from fields, so they are
                    // whatever the TextViews show at submit time.
                    bean.setBeUserName(tvHeName.getText().toString());
                    bean.setUserName(tvMyName.getText().toString());
                    // Both dates use the same yyyy-MM-dd pattern as the shift lookups, so the
                    // request names the same days the shifts were fetched for.
                    bean.setUserDate(TimeUtil.getTime(myTime, "yyyy-MM-dd"));
                    bean.setBeUserDate(TimeUtil.getTime(heTime, "yyyy-MM-dd"));
                    String json = new Gson().toJson(bean);
                    presenter.putData(json);

                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or empty return gives a null intent, and the method returns before changing
        // any state.
        if (data == null) {
            return;
        }
        if (requestCode == BACK_CODE && resultCode == Activity.RESULT_OK) {
            heUserId = data.getStringExtra("userId");
            heUserName = data.getStringExtra("userName");
            tvHeName.setText(heUserName);
            // If the colleague's date was picked before the colleague, the lookup for that date
            // was skipped in showPV, so it runs here; otherwise it waits for the date pick.
            if (heTime != null) {
                presenter.getData(2, heUserId, TimeUtil.getTime(heTime, "yyyy-MM-dd"));
            }

        }
    }


    @Override
    public int getSchedulingId() {
        return 0;
    }

    @Override
    public void onSuccess() {
        BaseDialog.DialogCallBack callBack=new BaseDialog.DialogCallBack() {
            @Override
            public void rightBtn() {
                // RESULT_OK is what makes ChangeClassListActivity reload its first page.
                setResult(Activity.RESULT_OK);
                finish();
            }

            @Override
            public void leftBtn() {

            }
        };
        BaseDialog dialog=new BaseDialog();
        dialog.BaseDialog(this,"提示","调班申请已发送，请耐心等待结果~","取消","确定",callBack);
    }

    @Override
    public void onSuccess(int type, SetClassBean bean) {
        // Any type other than 1 fills the colleague's side.
        if (type == 1) {
            myShiftId = bean.getId();
            tvShiftNameMy.setText(bean.getShiftName());
            mySchedulingId = bean.getSchedulingId();
        } else {
            heShiftId = bean.getId();
            tvShiftNameHe.setText(bean.getShiftName());
            heSchedulingId = bean.getSchedulingId();
        }
    }

    @Override
    public void onFile(String message) {
        showShortToast(message);
    }

    /**
     * Builds a new date-only picker on each call, preset to today; typeTitle 1 edits the user's
     * date and any other value edits the colleague's. A chosen date is stored and shown, and once
     * that side's user id is known it is used to fetch that side's shift.
     */
    private void showPV(int typeTitle) {
        Calendar calendar = Calendar.getInstance();
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {

                if (typeTitle == 1) {
                    myTime = date;
                    tvMyTime.setText(TimeUtil.getTime(myTime, "yyyy-MM-dd"));
                    // myUserId stays null when Hawk held no user id, and then no lookup is made
                    // for the user's side.
                    if (myUserId != null) {
                        presenter.getData(1, myUserId, TimeUtil.getTime(myTime, "yyyy-MM-dd"));
                    }
                } else {
                    heTime = date;
                    tvHeTime.setText(TimeUtil.getTime(heTime, "yyyy-MM-dd"));
                    if (heUserId != null ) {

                        presenter.getData(2, heUserId, TimeUtil.getTime(heTime, "yyyy-MM-dd"));
                    }
                }
            }
        }).setType(new boolean[]{true, true, true, false, false, false}).setDate(calendar).build();
        pvTime.setTitleText(typeTitle == 1 ? "我的时间" : "他的时间");
        pvTime.show();
    }
}
