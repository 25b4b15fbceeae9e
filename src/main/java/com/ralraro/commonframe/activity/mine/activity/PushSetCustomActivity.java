/*
 * Lets the user choose, for one notification type, either all-day delivery or a custom start and
 * end time, plus a set of weekdays, and then hands the choice back to the caller or submits it.
 * initView reads the intent extras and asks the presenter for data; onCycleSuccess fills
 * cycleListBeans and pre-ticks the days named in the incoming pushDay. A custom time goes through
 * two chained pickers: the start picker keeps its value in pendingStart and opens the end picker,
 * which commits both only when the end is later. On "next" the ticked days are joined into pushDay
 * and a form is built and serialized with Gson. With isBack set the form goes straight back
 * through setResult; otherwise the presenter is called, and onSuccess returns the values as
 * extras.
 */
package com.ralraro.commonframe.activity.mine.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.Gson;
import com.ralraro.commonframe.Dialog.WeekPopwindow;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.activity.mine.Interface.PushSetListener;
import com.ralraro.commonframe.activity.mine.presenter.PushSetPresenter;
import com.ralraro.commonframe.base.basemvp.BaseActivity;
import com.ralraro.commonframe.base.basemvp.TitleBar;
import com.ralraro.commonframe.bean.CycleListBean;
import com.ralraro.commonframe.bean.MessageSetForm;
import com.ralraro.commonframe.bean.MessageSetupDataForm;
import com.ralraro.company.util.TimeUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * 消息推送——设置自定义时间
 */
public class PushSetCustomActivity extends BaseActivity implements PushSetListener.View {


    /**
     * Created in initPresenter; initView calls presenter.getData(), so it must exist before
     * initView runs.
     */
    PushSetPresenter presenter;
    @BindView(R.id.base_title_bar)
    TitleBar baseTitleBar;
    @BindView(R.id.rb_all_time)
    RadioButton rbAllTime;
    @BindView(R.id.ll_all_time)
    LinearLayout llAllTime;
    @BindView(R.id.rb_custom_time)
    RadioButton rbCustomTime;
    @BindView(R.id.ll_custom_time)
    LinearLayout llCustomTime;
    @BindView(R.id.tv_week)
    TextView tvWeek;
    @BindView(R.id.tv_custom_time)
    TextView tvCustomTime;
    @BindView(R.id.ll_week)
    LinearLayout llWeek;
    @BindView(R.id.tv_next)
    TextView tvNext;

    /**
     * End-time picker; pvTime below is the start-time picker. Both are built in initEven, which
     * must run before ll_custom_time is clicked.
     */
    TimePickerView pvTime1;
    TimePickerView pvTime;
    WeekPopwindow weekPopwindow;
    String notifyType;
    String notifyMethod;
    /**
     * Last committed custom window as "HH:mm" strings; both stay null until a valid start and end
     * pair is chosen.
     */
    String startTime;
    /**
     * Start time picked but not yet paired with a valid end time; it becomes startTime only when
     * the end picker accepts a later end.
     */
    String pendingStart;
    String endTime;
    /**
     * Comma-joined sort values of the ticked days. The intent value pre-ticks days, and it is
     * rebuilt from the ticked beans when "next" is pressed.
     */
    String pushDay;

    int position;
    String areaId;
    String siteId;

    /**
     * When true, "next" returns the form to the caller and never calls the presenter.
     */
    boolean isBack = false;

    /**
     * Refilled in place by onCycleSuccess rather than replaced, so the reference given to
     * WeekPopwindow stays the same list object.
     */
    List<CycleListBean> cycleListBeans = new ArrayList<>();

    @Override
    public void initPresenter() {
        presenter = new PushSetPresenter(this);
    }

    @Override
    public void initView() {
        setTitle(this, "自定义通知", "", true);
        areaId = getIntent().getStringExtra("areaId");
        siteId = getIntent().getStringExtra("siteId");
        notifyType = getIntent().getStringExtra("notifyType");
        notifyMethod = getIntent().getStringExtra("notifyMethod");
        pushDay = getIntent().getStringExtra("pushDay");
        // Defaults to 0 when absent; onSuccess echoes it back unchanged.
        position = getIntent().getIntExtra("position", 0);
        isBack = getIntent().getBooleanExtra("isBack", false);
        presenter.getData();
        initEven();
    }


    @RequiresApi(api = Build.VERSION_CODES.N)
    @OnClick({R.id.ll_all_time, R.id.ll_custom_time, R.id.ll_week, R.id.tv_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_all_time:
                rbAllTime.setChecked(true);
                rbCustomTime.setChecked(false);
                // Hides the weekday row. Any chosen start and end times are kept but not sent,
                // because the form then says isDIY "0".
                llWeek.setVisibility(View.GONE);
                break;
            case R.id.ll_custom_time:
                rbAllTime.setChecked(false);
                rbCustomTime.setChecked(true);
                // Shows the weekday row and opens the start picker at once; the end picker follows
                // from the start picker's callback.
                llWeek.setVisibility(View.VISIBLE);
                pvTime.show();
                break;
            case R.id.ll_week:
                showWeek();
                break;
            case R.id.tv_next:
                // Only custom mode needs both times; all-day mode can continue with none.
                if (rbCustomTime.isChecked() && (TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime))) {
                    showShortToast("自定义通知得选择开始时间与结束时间");
                    return;
                }
                MessageSetForm form = new MessageSetForm();
                form.setAreaId(areaId);
                form.setSiteId(siteId);
                MessageSetupDataForm setupDataForm = new MessageSetupDataForm();
                setupDataForm.setNotifyMethod(notifyMethod);
                setupDataForm.setNotifyType(notifyType);
                setupDataForm.setIsPush("1");
                // Reset before rebuilding, so days unticked since the screen opened are dropped.
                // For example, beans with sort "1" and "3" ticked give "1,3", and no ticked bean
                // gives "".
                pushDay = "";
                for (CycleListBean bean : cycleListBeans) {
                    if (bean.getIsClick()) {
                        if (TextUtils.isEmpty(pushDay)) {
                            pushDay = bean.getSort();
                        } else {
                            pushDay += "," + bean.getSort();
                        }
                    }
                }
                setupDataForm.setPushDay(pushDay);

                // Start and end times are sent only in custom mode.
                if (rbCustomTime.isChecked()) {
                    setupDataForm.setIsDIY("1");
                    setupDataForm.setPushStartTime(startTime);
                    setupDataForm.setPushEndTime(endTime);
                } else {
                    setupDataForm.setIsDIY("0");
                }

                List<MessageSetupDataForm> list = new ArrayList<>();
                list.add(setupDataForm);
                form.setData(list);
                String json = new Gson().toJson(form);
                // Returns the MessageSetupDataForm itself as the Serializable extra "dataForm";
                // the JSON built above is used only on the presenter path.
                if(isBack){
                    Intent intet = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("dataForm", setupDataForm);
                    intet.putExtras(bundle);
                    setResult(RESULT_OK, intet);
                    finish();
                    return;
                }
                // Area and site are checked on their own. With both ids set, two requests are
                // made; with neither set, nothing is sent and the screen stays open.
                if (!TextUtils.isEmpty(form.getAreaId())) {
                    presenter.putData(json);
                }
                if (!TextUtils.isEmpty(form.getSiteId())) {
                    presenter.putSiteData(json);
                }

                break;
        }
    }

    protected void initEven() {

        // The flags follow the picker library's order year, month, day, hours, minutes, seconds,
        // so only the hour and minute wheels are shown.
        boolean[] type = new boolean[]{false, false, false, true, true, false};
        // 时间选择器
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The chosen time is formatted as zero-padded "HH:mm", the form the string compare
                // in the end picker relies on.
                String starttime = TimeUtil.getTime(date, "HH:mm");
                pendingStart = starttime;
                // The start is only staged here; if the end picker is cancelled, startTime and
                // endTime keep their earlier values.
                pvTime1.show();
            }

        }).setType(type)
                .setTitleText("选择开始时间").build();

        pvTime1 = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String endTemp = TimeUtil.getTime(date, "HH:mm");
                // A plain string compare is valid because both values are zero-padded "HH:mm", so
                // "09:30" sorts before "10:00". An equal or earlier end time is rejected and the
                // old start and end times are kept.
                if (pendingStart.compareTo(endTemp) >= 0) {
                    showShortToast("结束时间要大于开始时间");
                    return;
                }
                // Start and end are committed together, so the label and the form never mix a new
                // start with an old end.
                startTime = pendingStart;
                endTime = endTemp;
                tvCustomTime.setText(startTime + "--" + endTime);

            }

        }).setType(type)
                .setTitleText("选择结束时间").build();

    }


    /**
     * The popup is created lazily on the first open. Each opening sets the listener again, so a
     * day pick refreshes the weekday label and closes the popup.
     */
    private void showWeek() {
        if (weekPopwindow == null) {
            weekPopwindow = new WeekPopwindow(this, cycleListBeans);
        }

        // The freshly inflated view only serves as the anchor for showAtLocation; it is never
        // added to the screen.
        View parent = LayoutInflater.from(this).inflate(R.layout.fragment_parameter, null);
        weekPopwindow.showAtLocation(parent, Gravity.CENTER, 0, 0);

        weekPopwindow.setOnItemClick(new WeekPopwindow.selectOnclick() {
            @Override
            public void OnItemClick() {
                refreshText();
                weekPopwindow.dismiss();
            }
        });
    }


    @Override
    public int getLayoutId() {

        return R.layout.activity_push_set_custom;
    }

    @Override
    public void onSuccess(String string) {
        // Returns the settings to the caller. The extras mirror the submitted form, and pushDay is
        // the value rebuilt by the last "next".
        showShortToast(string);
        Intent intet = new Intent();
        Bundle bundle = new Bundle();
        if (rbCustomTime.isChecked()) {
            bundle.putString("isDIY", "1");
            bundle.putString("startTime", startTime);
            bundle.putString("endTime", endTime);
        } else {
            bundle.putString("isDIY", "0");
        }
        bundle.putInt("position", position);
        bundle.putString("notifyType", notifyType);
        bundle.putString("notifyMethod", notifyMethod);
        bundle.putString("pushDay", pushDay);
        intet.putExtras(bundle);
        setResult(RESULT_OK, intet);
        finish();

    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void onCycleSuccess(List<CycleListBean> beans) {
        // Cleared and refilled rather than reassigned, keeping the list instance shared with the
        // popup.
        cycleListBeans.clear();
        cycleListBeans.addAll(beans);

        if (!TextUtils.isEmpty(pushDay)) {
            // Ticks beans by exact string match on the sort value. For example, pushDay "2,5"
            // ticks the beans whose sort is "2" and "5"; values with no matching bean are ignored.
            List<String> asList = Arrays.asList(pushDay.split(","));
            for (String str : asList) {
                for (CycleListBean bean : cycleListBeans) {
                    if (str.equals(bean.getSort())) {
                        bean.setIsClick(true);
                    }
                }
            }
        }

        refreshText();
        // Creates the popup if showWeek has not already done so.
        if (weekPopwindow == null) {
            weekPopwindow = new WeekPopwindow(this, cycleListBeans);
        }

    }

    @Override
    public void onFile(String string) {
        showShortToast(string);
    }

    /**
     * Builds the weekday label from the ticked beans' names joined with "、", e.g. "Mon、Wed". No
     * ticked bean gives an empty label.
     */
    private void refreshText() {
        String tempString = "";
        for (CycleListBean bean : cycleListBeans) {
            if (bean.getIsClick()) {
                if (TextUtils.isEmpty(tempString)) {
                    tempString = bean.getCycleName();
                } else {
                    tempString += "、" + bean.getCycleName();
                }
            }
        }
        tvWeek.setText(tempString);
    }
}
