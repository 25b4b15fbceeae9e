/*
 * Screen for creating or editing one timed run period of a device: a start and end time, a wind
 * speed level, a weekday range, a label and an on/off switch. initView reads the starting values
 * from the launching Intent, fills four wheel pickers and wires the speed buttons, whose touch
 * listeners start background threads that post repeat messages to myHandler. The title's confirm
 * button calls sureToAddTime, which copies the wheel positions into the hour and minute fields and
 * asks the presenter to add or update. The presenter reads everything back through the getter
 * methods and answers through the success callbacks or onFile. The weekday range comes from the
 * Intent's weeksBeans list, or from the result of WeekSelectActivity.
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
import com.ralraro.commonframe.activity.device.Interface.AirGuardNewTimeListener;
import com.ralraro.commonframe.activity.device.presenter.AirGuardNewTimePresenter;
import com.ralraro.commonframe.base.basemvp.BaseActivity;
import com.ralraro.commonframe.bean.AirGuardRunTimeListModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Function : 时间设置界面
 */
public class AirGuardNewTimeActivity extends BaseActivity implements AirGuardNewTimeListener.View {
    @BindView(R.id.wv_start_time_hour)
    WheelView wvStartTimeHour;
    @BindView(R.id.wv_start_time_minute)
    WheelView wvStartTimeMinute;
    @BindView(R.id.wv_end_time_hout)
    WheelView wvEndTimeHout;
    @BindView(R.id.wv_end_time_minute)
    WheelView wvEndTimeMinute;
    @BindView(R.id.tv_wind_speed_level)
    TextView tvWindSpeedLevel;//风速等级
    @BindView(R.id.fl_wind_speed_reduce)
    FrameLayout flWindSpeedReduce;//降低风速
    @BindView(R.id.fl_wind_speed_increase)
    FrameLayout flWindSpeedIncrease;//提高风速
    @BindView(R.id.ll_copy)
    LinearLayout llCopy;//复制
    @BindView(R.id.ll_remarks)
    LinearLayout llRemarks;//设置备注
    @BindView(R.id.tv_remarks)
    TextView tvRemarks;//备注
    @BindView(R.id.tv_week)
    TextView tvWeek;
    @BindView(R.id.tv_out_login)
    TextView tvOutLogin;//删除
    @BindView(R.id.ll_later)
    LinearLayout llLater;//稍后设置
    @BindView(R.id.ll_is_add)
    LinearLayout llIsAdd;//当为编辑时才有删除
    @BindView(R.id.switch_worktime)
    Switch switchWorkTime;//定时开关状态
    @BindView(R.id.view_all)
    View viewAll;
    @BindView(R.id.view_add)
    View viewAdd;


    AirGuardNewTimePresenter presenter;
    /**
     * myHandler never raises this past 4 or lowers it below 1; the presenter reads it through
     * getSpeedType.
     */
    private int wind_speed = 1;//风速等级1~4，当前风速
    private String deviceId = "";//当前设备id
    /**
     * "add" and "update" choose the presenter call in sureToAddTime; any value other than "add"
     * gets the edit title and shows the delete row.
     */
    private String pageType; //add 添加界面//update 修改界面
    /**
     * Message codes handled by myHandler; the repeat threads post them every 150 ms while a speed
     * button is held.
     */
    public final int ADD_NUMBER = 1;//风速增加消息码
    public final int REDUEC_NUMBER = 2;//风速减小消息码
    /**
     * Set true on ACTION_DOWN and false on ACTION_UP, ACTION_CANCEL or onDestroy; each repeat
     * thread loops only while it is true. Both speed buttons share this one flag.
     */
    Boolean longClick;
    /**
     * Format is "firstCode,lastCode"; the presenter reads it through getWeeks, and it is replaced
     * from weeksBeans or from the WeekSelectActivity result.
     */
    String weekCode = "1,7";//周期的代码
    String week = "";//周期
    String name = "";//备注
    String state = "";//当前时间段状态
    /**
     * -1 means no matching entry was found; the week text is built only when both are found.
     */
    int firstPositin = -1,endPositon = -1;//周期起止在weeksBeans中的角标
    List<AirGuardRunTimeListModel.DataBean.WeeksBean> weeksBeans = new ArrayList<>();

    /**
     * Wheel indexes that equal the hour and minute values, because the wheel lists start at "00";
     * the defaults give 00:00 to 12:00.
     */
    int startHour = 0,startMinute = 0,endHour = 12,endMinute = 0;
    /**
     * Request code that onActivityResult uses to recognise the weekday selection result.
     */
    private final int WEEK_CODE = 102;

    @Override
    public void initPresenter() {
        presenter = new AirGuardNewTimePresenter(this);
    }


    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initView() {
        // Falls back to level 1 when the Intent has no "wind_speed" extra.
        wind_speed = this.getIntent().getIntExtra("wind_speed",1);
        tvWindSpeedLevel.setText(String.valueOf(wind_speed));
        deviceId = this.getIntent().getStringExtra("deviceId");
        pageType = this.getIntent().getStringExtra("type");
        name = this.getIntent().getStringExtra("name");
        state = this.getIntent().getStringExtra("state");
        String startTime  = this.getIntent().getStringExtra("startTime");
        String endTime  = this.getIntent().getStringExtra("endTime");

        // startTime is read as "HHmm": for example "0830" gives startHour 8 and startMinute 30.
        if(!TextUtils.isEmpty(startTime)){

            startHour = Integer.valueOf(startTime.substring(0,2));
            startMinute = Integer.valueOf(startTime.substring(2,4));
        }

        if(!TextUtils.isEmpty(endTime)){
            endHour = Integer.valueOf(endTime.substring(0,2));
            endMinute = Integer.valueOf(endTime.substring(2,4));
        }

        // Only "1" turns the switch on. This runs before the change listener is attached further
        // down, so setting the starting state makes no presenter call.
        if("1".equals(state)){//设置开关状态，打开或关闭
            switchWorkTime.setChecked(true);
        }else{
            switchWorkTime.setChecked(false);
        }

        // Unchecked cast of the Serializable extra; the result may be null, which the check below
        // handles.
        weeksBeans = (List<AirGuardRunTimeListModel.DataBean.WeeksBean>) this.getIntent().getSerializableExtra("weeksBeans");
        if(!TextUtils.isEmpty(name)){
            tvRemarks.setText(name);
        }
        /**
         *  设置取的周期码
         */
        if(weeksBeans != null && weeksBeans.size() > 0){
            // Later matches overwrite earlier ones, so each index ends up at the last entry of its
            // type. Type "1" marks the range start, "2" the end and "3" both. For example, types
            // "1" at index 0 and "2" at index 4 give firstPositin 0 and endPositon 4.
            for (int i = 0; i < weeksBeans.size(); i++) {
                if("1".equals(weeksBeans.get(i).getType())){ //取code 个数的第一个角标
                    firstPositin = i;
                }else if("2".equals(weeksBeans.get(i).getType())){ //取Type 个数的第二个角标
                    endPositon = i;
                }else if("3".equals(weeksBeans.get(i).getType())){ //取code 个数的第一个角标和第二个角标
                    firstPositin = i;
                    endPositon = i;
                }
            }
            /**
             * 设置具体星期和具体的代码
             */
            if(firstPositin != -1 && endPositon != -1){
                // With a type "3" entry both indexes point at the same item, so the text repeats
                // its msg and the code becomes "c,c".
                week = weeksBeans.get(firstPositin).getMsg() + "～" + weeksBeans.get(endPositon).getMsg();
                weekCode = weeksBeans.get(firstPositin).getCode() + "," + weeksBeans.get(endPositon).getCode();
            }
        }
        /**
         *设置显示
         */
        if(!TextUtils.isEmpty(week)){
            tvWeek.setText(week);
        }
        // Add mode hides the delete row (llIsAdd) and viewAdd, and shows viewAll. Both modes
        // confirm through sureToAddTime.
        if("add".equals(pageType)){
            llIsAdd.setVisibility(View.GONE);
            viewAdd.setVisibility(View.GONE);
            viewAll.setVisibility(View.VISIBLE);
            clickTitle(AirGuardNewTimeActivity.this,getResources().getString(R.string.airguard_newtime),getResources().getString(R.string.sure),true).
                    setRightClickListener(view -> sureToAddTime());
        }else{
            llIsAdd.setVisibility(View.VISIBLE);
            viewAdd.setVisibility(View.VISIBLE);
            viewAll.setVisibility(View.GONE);
            clickTitle(AirGuardNewTimeActivity.this,getResources().getString(R.string.airguard_edittime),getResources().getString(R.string.sure),true).
                    setRightClickListener(view -> sureToAddTime());
        }

        // Runs after the Intent times are parsed, so each wheel opens on the passed start and end
        // values.
        initTimeWheel();

        /**
         * 风速增加监听
         */
        flWindSpeedIncrease.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Each ACTION_DOWN starts a new thread. It sleeps 150 ms and then posts
                // ADD_NUMBER, so holding the button steps the speed up about every 150 ms. A tap
                // released within 150 ms still posts exactly one step, because the flag is checked
                // only after the post.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    longClick=true;
                    Thread thread=new Thread(){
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
                    };
                    thread.start();
                }
                // ACTION_UP or ACTION_CANCEL clears the flag and ends the repeats.
                if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    longClick=false;
                }
                // Returning true consumes the gesture, so the later ACTION_UP or ACTION_CANCEL
                // that stops the repeats is delivered to this listener.
                return true;
            }

        });

        /**
         * 风速减小监听
         */
        flWindSpeedReduce.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Works like the increase listener, but posts REDUEC_NUMBER, so a tap lowers the
                // speed one step and a hold keeps lowering it.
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

        // Fires on each later toggle; the presenter is called without the new checked value.
        switchWorkTime.setOnCheckedChangeListener((buttonView, isChecked) -> {
            presenter.openCloseRunTime();
        });
    }

    /**
     * ViewBinding attaches debounced click listeners for these three ids that call this method.
     */
    @OnClick({R.id.ll_copy, R.id.ll_remarks,R.id.tv_out_login})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_copy://选择星期
                // Passes the current range so WeekSelectActivity can show it; its answer comes
                // back in onActivityResult under WEEK_CODE.
                startActivityForResult(new Intent().putExtra("week",week).putExtra("weekCode",weekCode).setClass(this, WeekSelectActivity.class),WEEK_CODE);
                break;
            case R.id.ll_remarks://设置标签
                // An empty entry leaves the previous label on screen; the cancel button does
                // nothing.
                new BaseDialog().editDialog(this, "请输入标签", "请输入标签名称", 10, false, new BaseDialog.DialogVideoCallBack() {
                    @Override
                    public void rightBtn(String s) {
                        if(!TextUtils.isEmpty(s)){
                            tvRemarks.setText(s);
                        }
                    }

                    @Override
                    public void leftBtn() {

                    }
                });
                break;
            case R.id.tv_out_login://删除时间段
                // Only the confirm button deletes; onDeleteSuccess then closes the screen.
                BaseDialog.DialogCallBack callBack = new BaseDialog.DialogCallBack() {
                    @Override
                    public void rightBtn() {//确定 ，去删除
                        presenter.delRunTime();
                    }

                    @Override
                    public void leftBtn() {

                    }
                };
                BaseDialog baseDialog = new BaseDialog();
                baseDialog.BaseDialog(this, "提示", "你确定要删除该时间段吗？", "取消", "确定", callBack);
                break;
        }
    }



    /**
     * 确定设置时间点
     */
    private void sureToAddTime() {
        // These must be copied before the presenter call, because getStartTime and getEndTime read
        // the fields and not the wheels.
        startHour = wvStartTimeHour.getCurrentItem();
        startMinute = wvStartTimeMinute.getCurrentItem();
        endHour = wvEndTimeHout.getCurrentItem();
        endMinute = wvEndTimeMinute.getCurrentItem();
        // stopLoading is called in onAddTimeSuccess, onUpdateTimeSuccess and onFile.
        startLoading(); //添加时间段
        if("add".equals(pageType)){
            presenter.addTime();
        }else if("update".equals(pageType)){
            presenter.updateTime();
        }
    }



    /**
     * 初始化时间转轮数据
     */
    private void initTimeWheel() {
        //开始小时
        wvStartTimeHour.setDividerType(WheelView.DividerType.WRAP);
        // The index selects the matching label: startHour 8 selects "08".
        wvStartTimeHour.setAdapter(new ArrayWheelAdapter(getHourData()));
        wvStartTimeHour.setCurrentItem(startHour);
        //结束小时
        wvEndTimeHout.setDividerType(WheelView.DividerType.WRAP);
        wvEndTimeHout.setAdapter(new ArrayWheelAdapter(getHourData()));
        wvEndTimeHout.setCurrentItem(endHour);
        //开始分钟
        wvStartTimeMinute.setDividerType(WheelView.DividerType.WRAP);
        wvStartTimeMinute.setAdapter(new ArrayWheelAdapter(getMinuteData()));
        wvStartTimeMinute.setCurrentItem(startMinute);
        //结束分钟
        wvEndTimeMinute.setDividerType(WheelView.DividerType.WRAP);
        wvEndTimeMinute.setAdapter(new ArrayWheelAdapter(getMinuteData()));
        wvEndTimeMinute.setCurrentItem(endMinute);
    }


    /** 获取小时数据 */
    private ArrayList<String> getHourData() {
        // Builds 24 labels, "00" to "23". The zero padding keeps each index equal to its hour and
        // gives getStartTime its two digits.
        ArrayList<String> itemArr = new ArrayList<>();

        for (int i = 0;i<24 ;i++){
            String  item = String.valueOf(i);
            if(i<10){
                itemArr.add("0"+item);
            }else{
                itemArr.add(item);
            }
        }
        return itemArr;
    }

    /** 获取分钟数据 */
    private ArrayList<String> getMinuteData() {
        // Builds 60 labels, "00" to "59", indexed the same way as the hours.
        ArrayList<String> itemArr = new ArrayList<>();

        for (int i = 0;i<60 ;i++){
            String  item = String.valueOf(i);
            if(i<10){
                itemArr.add("0"+item);
            }else{
                itemArr.add(item);
            }
        }
        return itemArr;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_air_guard_new_time;
    }

    /**
     * 设置降低/增加风速
     *
     */
    @SuppressLint("HandlerLeak")
    Handler myHandler = new Handler() {
        // The handler was created on the main thread, so wind_speed and the TextView are changed
        // here and not on the repeat threads.
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case ADD_NUMBER: //增加风速
                    // For example, from 3 the first step gives 4. Each later tick while the button
                    // is held shows the toast again instead of raising the level.
                    if (wind_speed < 4) {
                        wind_speed = wind_speed + 1;
                    } else {
                        showShortToast("已加至最高风速");
                    }
                    // The view fields can be set to null by the binding's unbind while a message
                    // is still queued.
                    if(tvWindSpeedLevel != null){
                        tvWindSpeedLevel.setText(String.valueOf(wind_speed));
                    }
                    break;
                case REDUEC_NUMBER: //减小风速
                    if (wind_speed > 1) {
                        wind_speed = wind_speed - 1;
                    } else {
                        showShortToast("已减至最低风速");
                    }
                    if(tvWindSpeedLevel != null){

                        tvWindSpeedLevel.setText(String.valueOf(wind_speed));
                    }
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
        // The same "HHmm" form initView parses: startHour 8 and startMinute 5 give "08" + "05" =
        // "0805".
        String startHours = getHourData().get(startHour);
        String startMinutes = getMinuteData().get(startMinute);
        return startHours+startMinutes;
    }

    @Override
    public String getEndTime() {
        String endHours = getHourData().get(endHour);
        String endMinutes = getMinuteData().get(endMinute);
        return endHours+endMinutes;
    }

    @Override
    public String getWeeks() {
        return weekCode;
    }

    @Override
    public String getName() {
        // Returns the label currently on screen: the Intent's name, a label typed in the dialog,
        // or the layout's own text.
        return tvRemarks.getText().toString();
    }

    @Override
    public int getSpeedType() {
        return wind_speed;
    }

    /**
     * 当删除成功结束该Activity
     */
    @Override
    public void onDeleteSuccess() {
        showShortToast("删除成功");
        // RESULT_OK reports the change to the activity that started this screen.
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
        Intent intent = new Intent();
        // Sends back the list position the caller passed in, or -1 if it passed none.
        intent.putExtra("position",getIntent().getIntExtra("position", -1));
        setResult(RESULT_OK,intent);
        finish();
    }

    /**
     * Failure path: shows the message and keeps the screen open, so the user can retry.
     */
    @Override
    public void onFile(String msg) {
        showShortToast(msg);
        stopLoading();
    }

    @Override
    protected void onDestroy() {
        // Lets any running repeat thread leave its loop after its current 150 ms sleep.
        longClick = false;
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled selection leaves week and weekCode unchanged.
        if(resultCode == RESULT_OK){
            switch (requestCode){
                case WEEK_CODE:
                    weekCode = data.getStringExtra("weekCode");
                    week = data.getStringExtra("week");
                    if(!TextUtils.isEmpty(week)){
                        tvWeek.setText(week);
                    }
                    break;
            }
        }
    }
}
