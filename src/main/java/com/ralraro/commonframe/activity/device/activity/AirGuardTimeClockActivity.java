/*
 * Shows the phone's current time as HH:mm, refreshed every 500 ms, with a button that asks the
 * presenter to set the device clock. TimeThread posts what=1 messages to mHandler on the main
 * thread, which calls getCurrentTime. onDestroy interrupts the thread, which makes it return from
 * its sleep, and drops queued messages. The presenter reads the device id through getDevId and
 * reports through onSuccess, onError or onFile.
 */
package com.ralraro.commonframe.activity.device.activity;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.ralraro.commonframe.R;
import com.ralraro.commonframe.activity.device.Interface.AirGuardTimeClockListener;
import com.ralraro.commonframe.activity.device.presenter.AirGuardTimeClockPresenter;
import com.ralraro.commonframe.base.basemvp.BaseActivity;

import java.util.Calendar;

/**
 * Timing clock界面逻辑
 */
public class AirGuardTimeClockActivity extends BaseActivity implements AirGuardTimeClockListener.View {

    @BindView(R.id.tv_current_time)
    TextView tvCurrentTime;
    @BindView(R.id.btn_syn_nettime)
    Button btnSynNettime;

    private AirGuardTimeClockPresenter presenter;
    private String deviceId = "";
    /**
     * A Thread can be started only once; initView starts it.
     */
    TimeThread timeThread = new TimeThread();

    @Override
    public void initPresenter() {
        presenter = new AirGuardTimeClockPresenter(this);
    }

    @Override
    public void initView() {
        setTitle(this,getResources().getString(R.string.airguard_timeclock),"",true);
        // Read from the "airDevId" extra and returned by getDevId.
        deviceId = getIntent().getStringExtra("airDevId");
        timeThread.start();
        btnSynNettime.setOnClickListener(view -> {  //界面逻辑
            // stopLoading is called in onSuccess or onError; onFile only shows the message.
            startLoading();
            presenter.setTimeClock();
        });
    }

    /**
     * 获取当前时间
     */
    private void getCurrentTime() {
        //获取当前系统时间
        Calendar calendar = Calendar.getInstance();
        String hour = String.valueOf(calendar.get(Calendar.HOUR_OF_DAY));
        String minute = String.valueOf(calendar.get(Calendar.MINUTE));
        // Pads each part to two digits: 9 and 5 become "09:05".
        hour =  Integer.valueOf(hour)<10?"0"+hour:hour;
        minute =  Integer.valueOf(minute)<10?"0"+minute:minute;
        String currentTime = hour + ":" + minute;
        // The field can be null after the view binding is cleared.
        if(tvCurrentTime!= null){
            tvCurrentTime.setText(currentTime);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_air_guard_time_clock;
    }

    @Override
    public String getDevId() {
        return deviceId;
    }

    @Override
    public void onSuccess() {
        showShortToast("同步成功");
        finish();
        stopLoading();
    }

    @Override
    public void onError() {
        stopLoading();
    }

    @Override
    public void onFile(String msg) {
        showShortToast(msg);
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what == 1){
              getCurrentTime();//获取当前时间方法
            }
        }
    };

    class TimeThread extends Thread{
        @Override
        public void run() {
            // The loop ends only through the InterruptedException branch.
            do {
                try {
                    Thread.sleep(500);
                    Message msg = new Message();
                    msg.what = 1;//消息(一个正整数)
                    mHandler.sendMessage(msg);//每隔500毫秒发送一个msg给mHandler
                } catch (InterruptedException e) {
                    //界面销毁时结束线程
                    return;
                }
            } while (true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        timeThread.interrupt();
        // Clears messages posted before the interrupt, so getCurrentTime does not run after
        // destruction.
        mHandler.removeCallbacksAndMessages(null);
    }
}
