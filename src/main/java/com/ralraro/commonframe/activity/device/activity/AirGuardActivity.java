/*
 * Shows and controls one air-series device whose id comes from the launching intent's "airDevId"
 * extra. initView shows loading and asks the presenter for state, and results come back through
 * the AirGuardListener.View callbacks: onSuccess(AirSearchStateBean) redraws the whole state,
 * onSuccess() reports a buzzer change, onSuccess(String) a power change, and onBuzzerError or
 * onFile report failures. A click on the power or buzzer row disables that row and shows loading
 * until one of these callbacks re-enables it. While the fan reads "1", a background thread
 * animates the water level views and then, once a second, posts messages to myHandle, which adds
 * bubbles on the main thread; onDestroy sets stopThread to end that thread.
 */
package com.ralraro.commonframe.activity.device.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.activity.device.Interface.AirGuardListener;
import com.ralraro.commonframe.activity.device.presenter.AirGuardPresenter;
import com.ralraro.commonframe.base.basemvp.BaseActivity;
import com.ralraro.commonframe.bean.AirSearchStateBean;
import com.ralraro.commonframe.utils.ChristmasView;
import com.ralraro.commonframe.utils.HorizontalChristmasView;
import com.ralraro.commonframe.utils.SinkingBolangView;
import com.ralraro.commonframe.utils.SinkingView;
import com.ralraro.commonframe.utils.TitlePopupMenu;

/**
 * description：空气系列
 */

public class AirGuardActivity extends BaseActivity implements AirGuardListener.View {

    @BindView(R.id.rl_air_time_clock)
    RelativeLayout rlAirTimeClock;
    @BindView(R.id.rl_air_work_time)
    RelativeLayout rlAirWorkTime;
    @BindView(R.id.rl_air_buzzer)
    RelativeLayout rlAirBuzzer;
    @BindView(R.id.rl_air_power)
    RelativeLayout rlAirPower;
    @BindView(R.id.switch_buzzer)
    Switch switchBuzzer;
    @BindView(R.id.iv_power)
    ImageView ivPower;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    /**
     * Created in initPresenter; it reads the device id back through getDevId.
     */
    AirGuardPresenter presenter;
    /**
     * Empty until initView copies the intent extra; getStringExtra gives null when the extra is
     * absent.
     */
    String airDevId = "";
    /**
     * Last reported fan state, "0" meaning off; both state callbacks overwrite it, and a power
     * click passes it unchanged to presenter.setIsOpen.
     */
    String isOpen = "0";
    /**
     * Serves as both the request code and the result code the detail screen must return before the
     * state is reloaded.
     */
    int DETAIL_CODE = 555;
    @BindView(R.id.iv_wind_speed)
    ImageView ivWindSpeed;
    @BindView(R.id.tv_wind_speed)
    TextView tvWindSpeed;
    @BindView(R.id.sinking_view)
    SinkingView mSinkingView;
    @BindView(R.id.sinking_view_wave)
    SinkingBolangView mSinkingViewWave;
    @BindView(R.id.rl_water)
    RelativeLayout rlWater;

    /**
     * Stays null until a fan speed of 1 to 4 has been shown, so the clearAnimation branches below
     * do nothing before then.
     */
    RotateAnimation rotateAnimation;
    @BindView(R.id.christmas_view)
    ChristmasView mChristmasView;
    @BindView(R.id.horizontal_christmas_view)
    HorizontalChristmasView mHorizontalChristmasView;

    private TitlePopupMenu titlePopupMenu;

    @Override
    public void initPresenter() {
        presenter = new AirGuardPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_air_guard;
    }

    @Override
    public void initView() {
        startLoading();
        // The title's right button opens the detail screen for a result, so onActivityResult can
        // reload the state when it closes.
        clickTitle(this, getResources().getString(R.string.device_airguard), getResources().getString(R.string.more), true).setRightClickListener(view -> {
            Intent intent = new Intent(AirGuardActivity.this, NewAirGuardDetailActivity.class);
            intent.putExtra("airDevId", airDevId);
            startActivityForResult(intent, DETAIL_CODE);
        });
        // Must be set before presenter.getData so that getDevId already returns the real id.
        airDevId = getIntent().getStringExtra("airDevId");
        presenter.getData();
        switchBuzzer.setClickable(false);
        // Pull-to-refresh reloads the state; onSuccess(AirSearchStateBean) and onFile end the
        // refresh animation.
        srlRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                presenter.getData();
            }
        });
        srlRefresh.setEnableLoadMore(false);
    }

    @OnClick({R.id.rl_air_time_clock, R.id.rl_air_work_time, R.id.rl_air_buzzer, R.id.rl_air_power, R.id.switch_buzzer})
    public void onClick(View view) {
        avoidDoubleClick(view);
        switch (view.getId()) {
            case R.id.rl_air_time_clock:
                startActivity(new Intent().putExtra("airDevId", airDevId).setClass(this, AirGuardTimeClockActivity.class));
                break;
            case R.id.rl_air_work_time:
                startActivity(new Intent().putExtra("airDevId", airDevId).putExtra("groupId", "000005").setClass(this, AirGuardWordTimeActivity.class));
                break;
            case R.id.rl_air_buzzer:
                buzzerSwitch();
                break;
            case R.id.rl_air_power:
                // The power row stays unclickable until onSuccess(String) or onFile; the request
                // carries the current state, not the wanted one.
                startLoading();
                rlAirPower.setClickable(false);
                presenter.setIsOpen(isOpen);
                break;
            case R.id.switch_buzzer:
                // A click on the switch itself calls setBuzzer without flipping the switch,
                // disabling the row or showing loading.
                presenter.setBuzzer();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must equal DETAIL_CODE (555); any other result leaves the shown state as it
        // is.
        if (requestCode == DETAIL_CODE && resultCode == DETAIL_CODE) {
            presenter.getData();
        }
    }

    /**
     * Flips the switch before the request is sent; onBuzzerError flips it back, and onSuccess()
     * re-enables the row and toasts whatever the switch now shows.
     */
    private void buzzerSwitch() {
        if (switchBuzzer.isChecked()) {
            switchBuzzer.setChecked(false);
        } else {
            switchBuzzer.setChecked(true);
        }
        rlAirBuzzer.setClickable(false);
        startLoading();
        presenter.setBuzzer();
    }


    @Override
    public String getDevId() {
        return airDevId;
    }

    @Override
    public void onSuccess(AirSearchStateBean airSearchStateBean) {
        // Any buzzer value other than "0", null included, shows the switch as on.
        if ("0".equals(airSearchStateBean.getBuzzerState())) {
            switchBuzzer.setChecked(false);
        } else {
            switchBuzzer.setChecked(true);
        }
        if ("0".equals(airSearchStateBean.getFanState())) {
            ivPower.setImageResource(R.mipmap.power_off);
        } else {
            ivPower.setImageResource(R.mipmap.power_on);
        }
        isOpen = airSearchStateBean.getFanState();
        stopLoading();
        if (null != srlRefresh) {
            srlRefresh.finishRefresh();
        }
        // Only a fan state of exactly "1" shows the speed and water views; a value that is neither
        // "0" nor "1" shows the power-on icon but hides these views.
        if ("1".equals(airSearchStateBean.getFanState())) {
            ivWindSpeed.setVisibility(View.VISIBLE);
            tvWindSpeed.setVisibility(View.VISIBLE);
            mSinkingView.setVisibility(View.VISIBLE);
            mSinkingViewWave.setVisibility(View.VISIBLE);
            mChristmasView.setVisibility(View.VISIBLE);
            mHorizontalChristmasView.setVisibility(View.VISIBLE);
            rlWater.setVisibility(View.VISIBLE);
            // Speeds "1" to "4" set an icon and a level label and restart the rotation; any other
            // value shows the stop label and clears the rotation.
            if ("1".equals(airSearchStateBean.getFanSpeed())) {
                ivWindSpeed.setImageResource(R.mipmap.icon_wind_one);
                tvWindSpeed.setText("一级");
                rotateAnimation();
            } else if ("2".equals(airSearchStateBean.getFanSpeed())) {
                ivWindSpeed.setImageResource(R.mipmap.icon_wind_two);
                tvWindSpeed.setText("二级");
                rotateAnimation();
            } else if ("3".equals(airSearchStateBean.getFanSpeed())) {
                ivWindSpeed.setImageResource(R.mipmap.icon_wind_three);
                tvWindSpeed.setText("三级");
                rotateAnimation();
            } else if ("4".equals(airSearchStateBean.getFanSpeed())) {
                ivWindSpeed.setImageResource(R.mipmap.icon_wind_four);
                tvWindSpeed.setText("四级");
                rotateAnimation();
            } else {
                ivWindSpeed.setImageResource(R.mipmap.icon_wind_one);
                tvWindSpeed.setText("停止");
                if (ivWindSpeed != null && rotateAnimation != null) {
                    ivWindSpeed.clearAnimation();
                }
            }
            // Maps water level "1" to "4" onto 0.25 to 1, e.g. "3" gives 0.75, and any other value
            // to 0. Each refresh that reaches this line starts another updateProgress thread.
            updateProgress("1".equals(airSearchStateBean.getWaterLevel()) ? 0.25f : "2".equals(airSearchStateBean.getWaterLevel()) ? 0.50f : "3".equals(airSearchStateBean.getWaterLevel()) ? 0.75f : "4".equals(airSearchStateBean.getWaterLevel()) ? 1f : 0);
        } else {
            if (ivWindSpeed != null && rotateAnimation != null) {
                ivWindSpeed.clearAnimation();
            }
            ivWindSpeed.setVisibility(View.GONE);
            tvWindSpeed.setVisibility(View.GONE);
            mSinkingView.setVisibility(View.GONE);
            mSinkingViewWave.setVisibility(View.GONE);
            mChristmasView.setVisibility(View.GONE);
            mHorizontalChristmasView.setVisibility(View.GONE);
            rlWater.setVisibility(View.GONE);
        }
    }


    @Override
    public void onSuccess() {
        rlAirBuzzer.setClickable(true);
        stopLoading();
        if (switchBuzzer.isChecked()) {
            showShortToast("蜂鸣器开");
        } else {
            showShortToast("蜂鸣器关");
        }
    }

    @Override
    public void onSuccess(String str) {
        isOpen = str;
        stopLoading();
        rlAirPower.setClickable(true);
        if ("0".equals(str)) {
            ivPower.setImageResource(R.mipmap.power_off);
            showShortToast("电源关");
        } else {
            ivPower.setImageResource(R.mipmap.power_on);
            showShortToast("电源开");
        }
    }

    @Override
    public void onBuzzerError() {
        switchBuzzer.setChecked(!switchBuzzer.isChecked());
        rlAirBuzzer.setClickable(true);
        stopLoading();
    }

    @Override
    public void onFile(String str) {
        rlAirPower.setClickable(true);
        stopLoading();
        showShortToast("" + str);
        if (null != srlRefresh) {
            srlRefresh.finishRefresh();
        }
    }

    /**
     * Builds a new animation each time: one full turn about the view's centre every 600 ms at
     * constant speed, repeating forever; startAnimation replaces any rotation already running.
     */
    private void rotateAnimation(){
        rotateAnimation = new RotateAnimation(0, 360,//360 旋转角度
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(600);//匀速旋转的时间
        rotateAnimation.setFillAfter(true);//设置保持动画最后的状态
        rotateAnimation.setRepeatMode(Animation.RESTART);//设置动画重复模式 从头开始
        rotateAnimation.setInterpolator(new LinearInterpolator());//动画特效 匀速
        rotateAnimation.setRepeatCount(Animation.INFINITE);//设置旋转次数  无限次
        ivWindSpeed.startAnimation(rotateAnimation);//开始动画
    }

    /**
     * Shared by all updateProgress threads: percent rises toward the target level while
     * percentWave falls from 2 to 1.
     */
    private float percent = 0, percentWave = 0;
    private boolean stopThread = false;

    /**
     * First loop: every 50 ms percent rises by 0.01 until it passes c and percentWave falls by
     * 0.01 until it reaches 1, so for c = 0.5 it runs about 100 steps, roughly 5 seconds. Second
     * loop: once a second it posts one message for each bubble view.
     */
    private void updateProgress(final float c) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                percent = 0;
                percentWave = 2;
                while ((percent <= c || percentWave > 1) && !stopThread) {
                    if (percent <= c) {
                        mSinkingView.setPercent(percent);
                        percent = percent + 0.01f;
                    }
                    if (percentWave > 1) {
                        mSinkingViewWave.setPercent(percentWave);
                        percentWave = percentWave - 0.01f;
                    }
                    try {
                        Thread.sleep(50);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                // Snaps to the exact target because the summed 0.01 steps drift, and the bubble
                // loop below tests percent == c.
                if (!stopThread) {
                    percent = c;
                    mSinkingView.setPercent(percent);
                    percentWave = 1;
                    mSinkingViewWave.setPercent(percentWave);
                }
                // Ends when stopThread is set, or when percent no longer equals c, as happens once
                // a later call resets the shared field.
                while (percent == c && !stopThread) {
                    // The view updates go through myHandle so that they run on the thread that
                    // created the handler, the main thread.
                    myHandle.sendEmptyMessage(CHRISTMAS_BUBBLE_MSG);
                    myHandle.sendEmptyMessage(HORIZONTAL_BUBBLE_MSG);
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }

    /**
     * Builds a popup with a single item; choosing an item goes through showToast.
     */
    private void init() {
        //实例化标题栏弹窗
        titlePopupMenu = new TitlePopupMenu(this, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        //设置弹窗条目点击事件并添加条目
        titlePopupMenu.setItemOnClickListener(new TitlePopupMenu.OnItemOnClickListener() {
            @Override
            public void onItemClick(String content) {
                showToast(content);
            }
        });
        titlePopupMenu.addItem(getResources().getDrawable(R.mipmap.camera_setup), "设备详情");
    }

    /**
     * Shows no toast; only the item text "设备详情" acts, opening the detail screen for a result just
     * as the title button does.
     */
    private void showToast(String msg) {
        if (msg.equals("设备详情")) {
            Intent intent = new Intent(AirGuardActivity.this, NewAirGuardDetailActivity.class);
            intent.putExtra("airDevId", airDevId);
            startActivityForResult(intent, DETAIL_CODE);
        }
    }

    /**
     * stopThread is only checked between sleeps, so the progress thread may still run for up to 50
     * ms or 1 s after this.
     */
    @Override
    protected void onDestroy() {
        //在onDestroy中让进度线程停止
        stopThread = true;
        super.onDestroy();
    }

    /**
     * Each bubble message adds one bubble to its view. The null checks cover views that unbind has
     * already cleared.
     */
    @SuppressLint("HandlerLeak")
    private Handler myHandle = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case CHRISTMAS_BUBBLE_MSG:
                    if (mChristmasView != null) {
                        mChristmasView.addBubble();
                    }
                    break;
                case HORIZONTAL_BUBBLE_MSG:
                    if (mHorizontalChristmasView != null) {
                        mHorizontalChristmasView.addBubble();
                    }
                    break;
            }
        }
    };
    /**
     * Only used as message codes between the progress thread and myHandle; they just have to
     * differ.
     */
    private static final int CHRISTMAS_BUBBLE_MSG = 0x21;
    private static final int HORIZONTAL_BUBBLE_MSG = 0x22;
}
