/*
 * Hosts the screen for adding or editing one scheduled run period, with start and end time wheels,
 * a wind speed counter from 1 to 100, a week range, a text label and an on/off switch. initView
 * reads the intent extras, turns "HHmm" strings into wheel positions and a list of week beans into
 * a range text and code, and sets the title for add or edit mode. The getters at the bottom report
 * the activity's fields to the presenter built in initPresenter. sureToAddTime therefore copies
 * the wheel positions into those fields before it calls the presenter. The presenter's success
 * callbacks close the screen with RESULT_OK. Holding a speed button starts a worker thread that
 * posts a step every 150 ms to myHandler, which clamps the value.
 */
package com.ralraro.commonframe.activity.device.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.view.WheelView;
import com.ralraro.commonframe.Dialog.BaseDialog;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.activity.device.Interface.CurtainNewTimeListener;
import com.ralraro.commonframe.activity.device.presenter.CurtainNewTimePresenter;
import com.ralraro.commonframe.base.basemvp.BaseActivity;
import com.ralraro.commonframe.bean.AirGuardRunTimeListModel;

import java.util.ArrayList;
import java.util.List;

public class CurtainNewTimeActivity extends BaseActivity implements CurtainNewTimeListener.View{

    @BindView(R.id.wv_start_time_hour)
    WheelView wvStartTimeHour;
    @BindView(R.id.wv_start_time_minute)
    WheelView wvStartTimeMinute;
    @BindView(R.id.wv_end_time_hout)
    WheelView wvEndTimeHout;
    @BindView(R.id.wv_end_time_minute)
    WheelView wvEndTimeMinute;
    @BindView(R.id.tv_wind_speed_level)
    TextView tvWindSpeedLevel;
    @BindView(R.id.fl_wind_speed_reduce)
    FrameLayout flWindSpeedReduce;
    @BindView(R.id.fl_wind_speed_increase)
    FrameLayout flWindSpeedIncrease;
    @BindView(R.id.ll_copy)
    LinearLayout llCopy;
    @BindView(R.id.ll_remarks)
    LinearLayout llRemarks;
    @BindView(R.id.tv_remarks)
    TextView tvRemarks;
    @BindView(R.id.tv_week)
    TextView tvWeek;
    @BindView(R.id.tv_out_login)
    TextView tvOutLogin;
    @BindView(R.id.ll_later)
    LinearLayout llLater;
    @BindView(R.id.ll_is_add)
    LinearLayout llIsAdd;
    @BindView(R.id.switch_worktime)
    Switch switchWorkTime;
    @BindView(R.id.view_all)
    View viewAll;
    @BindView(R.id.view_add)
    View viewAdd;

    /**
     * Any value other than "add" shows the edit layout, but sureToAddTime only sends an update
     * when the value is exactly "update".
     */
    private String pageType;
    /**
     * The handler only changes this value while it stays within 1..100. The value read from the
     * intent is shown as it arrives.
     */
    private int wind_speed = 1;
    private String deviceId = "";
    CurtainNewTimePresenter presenter;

    /**
     * What values for myHandler. The worker threads send one of these on each tick.
     */
    public final int ADD_NUMBER = 1;
    public final int REDUEC_NUMBER = 2;

    /**
     * Holds the first and last day codes separated by a comma, and is sent as getWeeks. It keeps
     * "1,7" unless the intent beans or WeekSelectActivity replace it.
     */
    String weekCode = "1,7";
    String week = "";
    String name = "";
    String state = "";
    /**
     * Indices into weeksBeans. A value of -1 means no bean of that type was found.
     */
    int firstPositin = -1;
    int endPositon = -1;
    List<AirGuardRunTimeListModel.DataBean.WeeksBean> weeksBeans = new ArrayList<>();

    @Override
    public void initPresenter() {
        presenter = new CurtainNewTimePresenter(this);
    }

    /**
     * These are also wheel indices, because the hour and minute lists start at "00". Without
     * intent times the wheels open at 00:00 and 12:00.
     */
    int startHour = 0,startMinute = 0,endHour = 12,endMinute = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_air_guard_new_time;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initView() {
        wind_speed = getIntent().getIntExtra("wind_speed",1);
        deviceId = getIntent().getStringExtra("deviceId");
        pageType = getIntent().getStringExtra("type");
        name = getIntent().getStringExtra("name");
        state = getIntent().getStringExtra("state");
        String starTime = getIntent().getStringExtra("startTime");
        String endTime = getIntent().getStringExtra("endTime");
        // Times arrive as four digits "HHmm", for example "0830", which gives startHour 8 and
        // startMinute 30. A shorter non-empty string makes substring throw, and non-digits make
        // Integer.valueOf throw.
        if (!TextUtils.isEmpty(starTime)){
            startHour = Integer.valueOf(starTime.substring(0,2));
            startMinute = Integer.valueOf(starTime.substring(2,4));
        }
        if (!TextUtils.isEmpty(endTime)){
            endHour = Integer.valueOf(endTime.substring(0,2));
            endMinute = Integer.valueOf(endTime.substring(2,4));
        }
        tvWindSpeedLevel.setText(String.valueOf(wind_speed));
        // Only "1" turns the switch on, and null or any other state leaves it off. This runs
        // before the listener is attached at the end of initView, so it does not reach the
        // presenter.
        if ("1".equals(state))
            switchWorkTime.setChecked(true);
        else
            switchWorkTime.setChecked(false);
        weeksBeans = (List<AirGuardRunTimeListModel.DataBean.WeeksBean>) getIntent().getSerializableExtra("weeksBeans");
        if (!TextUtils.isEmpty(name))
            tvRemarks.setText(name);
        // Type "1" marks the first day, "2" the last, and "3" both, for a single day. A later
        // match overwrites an earlier one. For type 1 at index 0 and type 2 at index 4, week is
        // msg0 + "～" + msg4 and weekCode is code0 + "," + code4.
        if (weeksBeans!=null && weeksBeans.size()>0){
            for (int i = 0; i < weeksBeans.size(); i++) {
                if ("1".equals(weeksBeans.get(i).getType()))
                    firstPositin = i;
                else if ("2".equals(weeksBeans.get(i).getType()))
                    endPositon = i;
                else if ("3".equals(weeksBeans.get(i).getType()))
                    firstPositin = endPositon = i;
            }
            // If either end is missing, week stays empty and weekCode keeps its earlier value.
            if(firstPositin != -1 && endPositon != -1) {
                week = weeksBeans.get(firstPositin).getMsg() + "～" + weeksBeans.get(endPositon).getMsg();
                weekCode = weeksBeans.get(firstPositin).getCode() + "," + weeksBeans.get(endPositon).getCode();
            }
        }
        if (!TextUtils.isEmpty(week)){
            tvWeek.setText(week);
        }
        // In both modes the title's confirm button calls sureToAddTime. Add mode hides the rows in
        // llIsAdd and viewAdd and shows viewAll instead.
        if ("add".equals(pageType)){
            llIsAdd.setVisibility(View.GONE);
            viewAdd.setVisibility(View.GONE);
            viewAll.setVisibility(View.VISIBLE);
            clickTitle(this,getResources().getString(R.string.airguard_newtime),getResources().getString(R.string.sure),true).setRightClickListener(view -> sureToAddTime());
        }else {
            llIsAdd.setVisibility(View.VISIBLE);
            viewAdd.setVisibility(View.VISIBLE);
            viewAll.setVisibility(View.GONE);
            clickTitle(this, getResources().getString(R.string.airguard_edittime), getResources().getString(R.string.sure), true).setRightClickListener(view -> sureToAddTime());
        }
        // This must come after the time parsing above, because the wheels are positioned from
        // startHour, startMinute, endHour and endMinute.
        initTimeWheel();
        // On press, a thread loops while longClick is true: it sleeps 150 ms, then sends
        // ADD_NUMBER. Because the check comes before the sleep, even a tap shorter than 150 ms
        // adds one step. Returning true consumes the gesture so that UP or CANCEL reaches this
        // listener and ends the loop.
        flWindSpeedIncrease.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    longClick = true;
                    new Thread() {
                        @Override
                        public void run() {
                            while (longClick) {
                                try {
                                    Thread.sleep(150);
                                    myHandler.sendEmptyMessage(ADD_NUMBER);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }
                            super.run();
                        }
                    }.start();
                }
                // ACTION_UP or ACTION_CANCEL stops the loop.
                if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    longClick = false;
                }
                return true;
            }
        });
        // Works like the increase listener, but sends REDUEC_NUMBER so each tick lowers the speed
        // by one.
        flWindSpeedReduce.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    longClick = true;
                    new Thread() {
                        @Override
                        public void run() {
                            while (longClick) {
                                try {
                                    Thread.sleep(150);
                                    myHandler.sendEmptyMessage(REDUEC_NUMBER);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }
                            super.run();
                        }
                    }.start();
                }
                if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    longClick = false;
                }
                return true;
            }
        });

        // Every toggle calls the presenter, and the new checked value is not passed along.
        switchWorkTime.setOnCheckedChangeListener((buttonView, isChecked) -> presenter.openCloseRunTime());
    }

    @OnClick({R.id.ll_copy, R.id.ll_remarks, R.id.tv_out_login})
    public void onClick(View view) {
        switch (view.getId()) {
            // The current range is handed to the week picker, and its answer comes back through
            // onActivityResult under WEEK_CODE.
            case R.id.ll_copy://选择周
                startActivityForResult(new Intent().
                        putExtra("week",week).
                        putExtra("weekCode",weekCode).
                        setClass(CurtainNewTimeActivity.this,WeekSelectActivity.class),WEEK_CODE);
                break;
            case R.id.ll_remarks:
                BaseDialog.DialogVideoCallBack dialogVideoCallBack = new BaseDialog.DialogVideoCallBack() {
                    @Override
                    public void rightBtn(String content) {
                        // Empty dialog input leaves the existing label unchanged.
                        if (!TextUtils.isEmpty(content))
                            tvRemarks.setText(content);
                    }

                    @Override
                    public void leftBtn() {

                    }
                };
                new BaseDialog().editDialog(this,"请输入标签","请输入标签名称",10,false,dialogVideoCallBack);
                break;
            case R.id.tv_out_login:
                BaseDialog.DialogCallBack dialogCallBack = new BaseDialog.DialogCallBack() {
                    @Override
                    public void rightBtn() {
                        // Deletion is requested only after the dialog's right button is pressed,
                        // and the result arrives in onDeleteSuccess or onFile.
                        presenter.delRunTime();
                    }

                    @Override
                    public void leftBtn() {

                    }
                };
                new BaseDialog().BaseDialog(this,"提示","你确定要删除该时间段吗？","取消","确定",dialogCallBack);
                break;
        }
    }

    /**
     * The getters read these fields rather than the wheels, so they must be updated before the
     * presenter call. startLoading is paired with stopLoading in the success and failure
     * callbacks.
     */
    private void sureToAddTime(){
        startHour = wvStartTimeHour.getCurrentItem();
        startMinute = wvStartTimeMinute.getCurrentItem();
        endHour = wvEndTimeHout.getCurrentItem();
        endMinute = wvEndTimeMinute.getCurrentItem();
        startLoading();
        if ("add".equals(pageType))
            presenter.addTime();
        else if ("update".equals(pageType))
            presenter.updateTime();
    }

    /**
     * Each wheel gets its own adapter, and setCurrentItem takes the numeric value directly because
     * list index equals hour or minute.
     */
    private void initTimeWheel() {
        wvStartTimeHour.setDividerType(WheelView.DividerType.WRAP);
        ArrayWheelAdapter startTimeHour = new ArrayWheelAdapter(getHourData());
        wvStartTimeHour.setAdapter(startTimeHour);
        wvStartTimeHour.setCurrentItem(startHour);

        wvEndTimeHout.setDividerType(WheelView.DividerType.WRAP);
        ArrayWheelAdapter endTimeHour = new ArrayWheelAdapter(getHourData());
        wvEndTimeHout.setAdapter(endTimeHour);
        wvEndTimeHout.setCurrentItem(endHour);

        wvStartTimeMinute.setDividerType(WheelView.DividerType.WRAP);
        ArrayWheelAdapter startTimeMinute = new ArrayWheelAdapter(getMinuteData());
        wvStartTimeMinute.setAdapter(startTimeMinute);
        wvStartTimeMinute.setCurrentItem(startMinute);

        wvEndTimeMinute.setDividerType(WheelView.DividerType.WRAP);
        ArrayWheelAdapter endTimeMinute = new ArrayWheelAdapter(getMinuteData());
        wvEndTimeMinute.setAdapter(endTimeMinute);
        wvEndTimeMinute.setCurrentItem(endMinute);
    }

    /**
     * Returns 24 zero-padded entries "00".."23", so index 7 gives "07".
     */
    private ArrayList<String> getHourData(){
        ArrayList<String> hourList = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            String hour = String.valueOf(i);
            if (i<10)
                hourList.add("0"+hour);
            else
                hourList.add(hour);
        }
        return hourList;
    }

    /**
     * Returns 60 zero-padded entries "00".."59", so the minute wheels and getStartTime/getEndTime
     * can index it by minute value.
     */
    private ArrayList<String> getMinuteData(){
        ArrayList<String> minuteList = new ArrayList<>();
        for (int i = 0; i < 60; i++) {
            String minute = String.valueOf(i);
            if (i<10)
                minuteList.add("0"+minute);
            else
                minuteList.add(minute);
        }
        return minuteList;
    }

    private final int WEEK_CODE = 102;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both week fields are overwritten from the result, but the label is only refreshed when
        // the new text is non-empty.
        if (resultCode == RESULT_OK && requestCode==WEEK_CODE){
            weekCode = data.getStringExtra("weekCode");
            week = data.getStringExtra("week");
            if (!TextUtils.isEmpty(week)){
                tvWeek.setText(week);
            }
        }
    }

    /**
     * Written on the UI thread by the touch listeners and read by the worker threads' loops.
     */
    Boolean longClick;
    @SuppressLint("HandlerLeak")
    Handler myHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case ADD_NUMBER:
                    // At 100 the value stays at 100 and a toast is shown instead.
                    if (wind_speed<100){
                        wind_speed++;
                    }else {
                        showShortToast("已加至最高风速");
                    }
                    // A worker can still post after the views have been cleared by unbind, so the
                    // view is checked first.
                    if (tvWindSpeedLevel!=null)
                        tvWindSpeedLevel.setText(String.valueOf(wind_speed));
                    break;
                case REDUEC_NUMBER:
                    // At 1 the value stays at 1 and a toast is shown instead.
                    if (wind_speed>1){
                        wind_speed--;
                    }else{
                        showShortToast("已减至最低风速");
                    }
                    if (tvWindSpeedLevel!=null)
                        tvWindSpeedLevel.setText(String.valueOf(wind_speed));
                    break;
            }
        }
    };



    @Override
    public String getDevId() {
        return deviceId;
    }

    @Override
    public String getStartTime() {
        // Builds "HHmm" in the same format initView parses, so startHour 8 and startMinute 5 give
        // "0805".
        return getHourData().get(startHour)+""+getMinuteData().get(startMinute);
    }

    @Override
    public String getEndTime() {
        return getHourData().get(endHour)+""+getMinuteData().get(endMinute);
    }

    @Override
    public String getWeeks() {
        return weekCode;
    }

    @Override
    public String getName() {
        return tvRemarks.getText().toString();
    }

    @Override
    public int getSpeedType() {
        return wind_speed;
    }

    /**
     * Does not stop loading, because the delete path never started it.
     */
    @Override
    public void onDeleteSuccess() {
        showShortToast("删除成功");
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onAddTimeSuccess() {
        stopLoading();
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onUpdateTimeSuccess() {
        stopLoading();
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Shows the error and stops loading, but leaves the screen open so the user can retry.
     */
    @Override
    public void onFile(String error) {
        showShortToast(error);
        stopLoading();
    }
}
