/*
 * Lets the user edit temperature and humidity alarm thresholds for the device whose id arrives in
 * the intent extra "deviceId", then saves them after a phone verification step. Six int progress
 * fields hold the current values, and every input path (seek bars, tap or press-and-hold on the
 * plus and minus icons, and loaded server data) writes those fields and refreshes the label and
 * seek bar through changeTv. The presenter loads the current settings into onSuccess(AHDSetBean).
 * The save button opens a popup that first requests an SMS code and then submits the converted
 * values as JSON through the presenter.
 */
package com.ralraro.commonframe.activity.device.activity;

import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.google.gson.Gson;
import com.ralraro.commonframe.Dialog.RemmotePopwindow;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.activity.device.Interface.TempAndHSetListener;
import com.ralraro.commonframe.activity.device.presenter.TempAndHSetPresenter;
import com.ralraro.commonframe.base.basemvp.BaseActivity;
import com.ralraro.commonframe.base.basemvp.TitleBar;
import com.ralraro.commonframe.bean.AHDSetBean;
import com.ralraro.commonframe.bean.PutAHDSetBean;
import com.ralraro.commonframe.utils.BaseUtil;

/**
 * Acts as its own SeekBar listener for all six bars and as the presenter's View, so the presenter
 * reports results back through the onSuccess, onFile and onCodeSuccess overrides below.
 */
public class TempAndHSetActivity extends BaseActivity implements SeekBar.OnSeekBarChangeListener, TempAndHSetListener.View {
    @BindView(R.id.base_title_bar)
    TitleBar baseTitleBar;
    @BindView(R.id.tv_temp_max)
    TextView tvTempMax;
    @BindView(R.id.tv_temp_min)
    TextView tvTempMin;
    @BindView(R.id.tv_temp_change)
    TextView tvTempChange;
    @BindView(R.id.tv_h_max)
    TextView tvHMax;
    @BindView(R.id.tv_h_min)
    TextView tvHMin;
    @BindView(R.id.tv_h_change)
    TextView tvHChange;
    @BindView(R.id.sb_temp_max)
    SeekBar sbTempMax;
    @BindView(R.id.sb_temp_min)
    SeekBar sbTempMin;
    @BindView(R.id.sb_temp_change)
    SeekBar sbTempChange;
    @BindView(R.id.sb_h_max)
    SeekBar sbHMax;
    @BindView(R.id.sb_h_min)
    SeekBar sbHMin;
    @BindView(R.id.sb_h_change)
    SeekBar sbHChange;
    @BindView(R.id.iv_temp_reduce_max)
    ImageView ivTempReduceMax;
    @BindView(R.id.iv_temp_add_max)
    ImageView ivTempAddMax;
    @BindView(R.id.iv_temp_reduce_min)
    ImageView ivTempReduceMin;
    @BindView(R.id.iv_temp_add_min)
    ImageView ivTempAddMin;
    @BindView(R.id.iv_temp_change_reduce)
    ImageView ivTempChangeReduce;
    @BindView(R.id.iv_temp_change_add)
    ImageView ivTempChangeAdd;
    @BindView(R.id.iv_h_reduce_max)
    ImageView ivHReduceMax;
    @BindView(R.id.iv_h_add_max)
    ImageView ivHAddMax;
    @BindView(R.id.iv_h_reduce_min)
    ImageView ivHReduceMin;
    @BindView(R.id.iv_h_add_min)
    ImageView ivHAddMin;
    @BindView(R.id.iv_h_change_reduce)
    ImageView ivHChangeReduce;
    @BindView(R.id.iv_h_change_add)
    ImageView ivHChangeAdd;
    /**
     * Read once in initView; returned to the presenter through getDeviceId_2 and copied into the
     * save request.
     */
    String deviceId = "";
    /**
     * Created on the first save and then reused. onCodeSuccess dereferences it without a null
     * check, which holds because a code request can only start from inside this window.
     */
    RemmotePopwindow popwindow;

    TempAndHSetPresenter presenter;
    /**
     * Drives the press-and-hold repeat; a single instance is shared by all twelve plus/minus
     * icons, so only one value steps at a time.
     */
    private TimeCount time;

    /**
     * Progress units are offsets from the real values: temperature progress is degrees plus 30 (0
     * is -30℃), change-rate progress is the rate minus 1, and humidity progress is the percent
     * itself. These encodings are undone on display in changeTv and on save in showPopupWindow.
     */
    int tempMaxProgress = 0;
    int tempMinProgress = 0;
    int tempChangeProgress = 1;
    int hMaxProgress;
    int hMinProgress;
    int hChangeProgress = 1;

    @Override
    public void initPresenter() {
        presenter = new TempAndHSetPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_temp_and_h_set;
    }

    @Override
    public void initView() {
        deviceId = getIntent().getStringExtra("deviceId");
        clickTitle(this, "报警设置", "保存", true).setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both sides carry the same +30 offset, so comparing progress values gives the
                // same result as comparing real temperatures.
                if (tempMinProgress > tempMaxProgress) {
                    showShortToast("最低温度大于最高温度");
                    return;
                }
                if (hMinProgress > hMaxProgress) {
                    showShortToast("最低湿度大于最高湿度");
                    return;
                }
                showPopupWindow();
            }
        });
        // 60000 ms total with a 90 ms tick means holding a button steps the value roughly eleven
        // times a second, for at most one minute.
        time = new TimeCount(60000, 90);
        sbTempMax.setOnSeekBarChangeListener(this);
        sbTempMin.setOnSeekBarChangeListener(this);
        sbTempChange.setOnSeekBarChangeListener(this);
        sbHMax.setOnSeekBarChangeListener(this);
        sbHMin.setOnSeekBarChangeListener(this);
        sbHChange.setOnSeekBarChangeListener(this);
        // Loads the stored thresholds; the result arrives in onSuccess(AHDSetBean) and overwrites
        // the defaults above.
        presenter.getData();
    }

    @OnTouch({
            R.id.iv_temp_reduce_max, R.id.iv_temp_add_max, R.id.iv_temp_reduce_min
            , R.id.iv_temp_add_min, R.id.iv_temp_change_reduce, R.id.iv_temp_change_add
            , R.id.iv_h_reduce_max, R.id.iv_h_add_max, R.id.iv_h_reduce_min
            , R.id.iv_h_add_min, R.id.iv_h_change_reduce, R.id.iv_h_change_add
    })
    public boolean onTouch(View view, MotionEvent event) {
        // ACTION_DOWN starts the repeat for the touched button and ACTION_UP or ACTION_CANCEL
        // stops it.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Recreates the timer only if it is missing, so the same instance is reused across
                // presses.
                if (null == time) {
                    time = new TimeCount(60000, 90);
                }
                // The tick handler reads this id to decide which value to step, so it must be set
                // before start.
                time.setView(view.getId());
                time.start();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (null != time) {
                    // onFinish is overridden to cancel the timer, so calling it here stops the
                    // repeat on release.
                    time.onFinish();
                }
                break;
        }
        // Returning true consumes the whole touch sequence, so UP and CANCEL reach this handler
        // after DOWN.
        return true;
    }


    @OnClick({
            R.id.iv_temp_reduce_max, R.id.iv_temp_add_max, R.id.iv_temp_reduce_min
            , R.id.iv_temp_add_min, R.id.iv_temp_change_reduce, R.id.iv_temp_change_add
            , R.id.iv_h_reduce_max, R.id.iv_h_add_max, R.id.iv_h_reduce_min
            , R.id.iv_h_add_min, R.id.iv_h_change_reduce, R.id.iv_h_change_add
    })
    public void onClick(View view) {
        // Passes isClick true, so reaching a limit only shows the toast and leaves the timer
        // alone.
        btnClickListener(view.getId(), true);
    }

    /**
     * Steps the value tied to the given icon by one, refusing to go past its limit. When called
     * from the timer (isClick false) and a limit is hit, it also cancels the timer so the toast is
     * not repeated on every tick.
     */
    private void btnClickListener(int viewId, boolean isClick) {
        switch (viewId) {
            case R.id.iv_temp_reduce_max:
                // Progress 0 is the floor, which displays as -30℃.
                if (tempMaxProgress > 0) {
                    tempMaxProgress = tempMaxProgress - 1;
                    changeTv(tvTempMax, tempMaxProgress);
                } else {
                    showShortToast("温度范围-30-100℃");
                    if (!isClick) {
                        if (null != time) {
                            time.onFinish();
                        }
                    }
                }
                break;
            case R.id.iv_temp_add_max:
                // Caps at progress 130, which displays as 100℃.
                if (tempMaxProgress < 130) {
                    tempMaxProgress = tempMaxProgress + 1;
                    changeTv(tvTempMax, tempMaxProgress);
                } else {
                    showShortToast("温度范围-30-100℃");
                    if (!isClick) {
                        if (null != time) {
                            time.onFinish();
                        }
                    }
                }
                break;
            case R.id.iv_temp_reduce_min:
                if (tempMinProgress > 0) {
                    tempMinProgress = tempMinProgress - 1;
                    changeTv(tvTempMin, tempMinProgress);
                } else {
                    showShortToast("温度范围-30-100℃");
                    if (!isClick) {
                        if (null != time) {
                            time.onFinish();
                        }
                    }
                }
                break;
            case R.id.iv_temp_add_min:
                // Caps at progress 100, which displays as 70℃.
                if (tempMinProgress < 100) {
                    tempMinProgress = tempMinProgress + 1;
                    changeTv(tvTempMin, tempMinProgress);
                } else {
                    showShortToast("温度范围-30-100℃");
                    if (!isClick) {
                        if (null != time) {
                            time.onFinish();
                        }
                    }
                }
                break;
            case R.id.iv_temp_change_reduce:
                // Rate progress stays in 1 to 99, so the displayed rate runs from 2 to 100 ℃/min.
                if (tempChangeProgress > 1) {
                    tempChangeProgress = tempChangeProgress - 1;
                    changeTv(tvTempChange, tempChangeProgress);
                } else {
                    showShortToast("温度变化率范围 1-100℃");
                    if (!isClick) {
                        if (null != time) {
                            time.onFinish();
                        }
                    }
                }
                break;
            case R.id.iv_temp_change_add:
                if (tempChangeProgress < 99) {
                    tempChangeProgress = tempChangeProgress + 1;
                    changeTv(tvTempChange, tempChangeProgress);
                } else {
                    showShortToast("温度范围 1-100℃");
                    if (!isClick) {
                        if (null != time) {
                            time.onFinish();
                        }
                    }
                }
                break;
            case R.id.iv_h_reduce_max:
                // Humidity progress equals the percent, so this floor is 0%.
                if (hMaxProgress > 0) {
                    hMaxProgress = hMaxProgress - 1;
                    changeTv(tvHMax, hMaxProgress);
                } else {
                    showShortToast("湿度范围 0-100%");
                    if (!isClick) {
                        if (null != time) {
                            time.onFinish();
                        }
                    }
                }
                break;
            case R.id.iv_h_add_max:
                // Caps at progress 99, shown as 99%.
                if (hMaxProgress < 99) {
                    hMaxProgress = hMaxProgress + 1;
                    changeTv(tvHMax, hMaxProgress);
                } else {
                    showShortToast("湿度范围 0-100%");
                    if (!isClick) {
                        if (null != time) {
                            time.onFinish();
                        }
                    }
                }
                break;
            case R.id.iv_h_reduce_min:
                if (hMinProgress > 0) {
                    hMinProgress = hMinProgress - 1;
                    changeTv(tvHMin, hMinProgress);
                } else {
                    showShortToast("湿度范围 0-100%");
                    if (!isClick) {
                        if (null != time) {
                            time.onFinish();
                        }
                    }
                }
                break;
            case R.id.iv_h_add_min:
                // Same 0 to 99 range as the humidity maximum.
                if (hMinProgress < 99) {
                    hMinProgress = hMinProgress + 1;
                    changeTv(tvHMin, hMinProgress);
                } else {
                    showShortToast("湿度范围 0-100%");
                    if (!isClick) {
                        if (null != time) {
                            time.onFinish();
                        }
                    }
                }
                break;
            case R.id.iv_h_change_reduce:
                if (hChangeProgress > 1) {
                    hChangeProgress = hChangeProgress - 1;
                    changeTv(tvHChange, hChangeProgress);
                } else {
                    showShortToast("湿度变化率范围 1-100%");
                    if (!isClick) {
                        if (null != time) {
                            time.onFinish();
                        }
                    }
                }
                break;
            case R.id.iv_h_change_add:
                // Rate progress 1 to 99 shows as 2 to 100 %/min.
                if (hChangeProgress < 99) {
                    hChangeProgress = hChangeProgress + 1;
                    changeTv(tvHChange, hChangeProgress);
                } else {
                    showShortToast("湿度变化率范围 1-100%");
                    if (!isClick) {
                        if (null != time) {
                            time.onFinish();
                        }
                    }
                }
                break;
        }
    }


    @Override
    public String getDeviceId_2() {
        // Supplies the id from the intent so the presenter can build its load and save requests.
        return deviceId;
    }

    @Override
    public void onSuccess(AHDSetBean bean) {
        // Converts server values into progress units; for example a low threshold of -5 becomes
        // progress 25, shown as "-5℃", and a variation of 3 becomes progress 2, shown as 3 ℃/min.
        tempMinProgress = bean.getTempThresholdLow() + 30;
        tempMaxProgress = bean.getTempThresholdHigh() + 30;
        tempChangeProgress = bean.getTempThresholdVariation() - 1;
        hMaxProgress = bean.getHumidityThresholdHigh();
        hMinProgress = bean.getHumidityThresholdLow();
        hChangeProgress = bean.getHumidityThresholdVariation() - 1;
        // Each call also moves the matching seek bar, so all labels and bars match the loaded
        // values.
        changeTv(tvTempMax, tempMaxProgress);
        changeTv(tvTempMin, tempMinProgress);
        changeTv(tvTempChange, tempChangeProgress);
        changeTv(tvHMax, hMaxProgress);
        changeTv(tvHMin, hMinProgress);
        changeTv(tvHChange, hChangeProgress);
    }

    @Override
    public void onSuccess() {
        showShortToast("温湿度报警配置成功");
        // The save succeeded, so the screen closes.
        finish();
    }

    @Override
    public void onFile(String result) {
        // Shows the failure message and hides the loading indicator; the screen stays open so the
        // user can retry.
        showShortToast(result);
        stopLoading();
    }

    @Override
    public void onCodeSuccess(String message) {
        showShortToast("短信发送成功");
        // After a code is sent, the popup shows its countdown.
        popwindow.showTime();
    }

    /**
     * Inner class so onTick can call the activity's btnClickListener with the stored view id.
     */
    public class TimeCount extends CountDownTimer {
        int viewId;

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        public void setView(int viewId) {
            this.viewId = viewId;
        }

        @Override
        public void onFinish() {
            // Cancels through the outer field; this is the same object, since the timer is only
            // ever assigned to that field.
            time.cancel();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Each 90 ms tick acts like one tap on the held button, with isClick false so limits
            // can stop the repeat.
            btnClickListener(viewId, false);
        }
    }

    public void showPopupWindow() {
        // Reuses the existing window across saves instead of building a new one each time.
        if (popwindow == null) {
            popwindow = new RemmotePopwindow(this);
        }
        //得到视图
        View view = LayoutInflater.from(this).inflate(R.layout.fragment_parameter, null);
        //设置位置
        popwindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        // The listener is set on every show; each call replaces the previous one.
        popwindow.setOnItemClick(new RemmotePopwindow.OnItemClickListener() {
            @Override
            public void onItemClick(int type, String phone, String code) {
                // Type 1 asks the presenter to send a verification code; type 2 submits the
                // settings with the entered code.
                if (type == 1) {
                    // Only the length is checked: any 11-character input passes.
                    if (phone.length() != 11) {
                        showShortToast("请输入正确的手机号");
                        return;
                    }
                    presenter.getCode(phone);
                } else if (type == 2) {
                    if (phone.length() != 11) {
                        showShortToast("请输入正确的手机号");
                        return;
                    }
                    if (code.length() < 1) {
                        showShortToast("请输入正确的验证码");
                        return;
                    }
                    // Closes the keyboard before sending the request and closing the popup.
                    BaseUtil.closeKeyboard(TempAndHSetActivity.this);
                    PutAHDSetBean bean = new PutAHDSetBean();
                    bean.setDeviceId(deviceId);
                    bean.setCode(code);
                    bean.setPhone(phone);
                    // Reverses the progress offsets: temperatures minus 30 and rates plus 1. For
                    // example progress 25 is sent as -5 and rate progress 2 as 3.
                    bean.setTempThresholdHigh(tempMaxProgress - 30);
                    bean.setTempThresholdLow(tempMinProgress - 30);
                    bean.setTempThresholdVariation(tempChangeProgress + 1);
                    bean.setHumidityThresholdHigh(hMaxProgress);
                    bean.setHumidityThresholdLow(hMinProgress);
                    bean.setHumidityThresholdVariation(hChangeProgress + 1);
                    // The bean is sent as a JSON string; the presenter's onSuccess() or onFile
                    // reports the outcome.
                    presenter.putData(new Gson().toJson(bean));
                    popwindow.dismiss();
                }
            }
        });
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Maps each bar to its field and label. Because changeTv sets the bar's progress too, a
        // change made from code can call back here, which just stores the same value again.
        switch (seekBar.getId()) {
            case R.id.sb_temp_max:
                tempMaxProgress = progress;
                changeTv(tvTempMax, progress);
                break;
            case R.id.sb_temp_min:
                tempMinProgress = progress;
                changeTv(tvTempMin, progress);
                break;
            case R.id.sb_temp_change:
                tempChangeProgress = progress;
                changeTv(tvTempChange, progress);
                break;
            case R.id.sb_h_max:
                hMaxProgress = progress;
                changeTv(tvHMax, progress);
                break;
            case R.id.sb_h_min:
                hMinProgress = progress;
                changeTv(tvHMin, progress);
                break;
            case R.id.sb_h_change:
                hChangeProgress = progress;
                changeTv(tvHChange, progress);
                break;
        }

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    /**
     * The single place that turns progress into display text and keeps the seek bar in step. It
     * matches on the label's id, so it must be passed one of the six threshold TextViews; any
     * other view is ignored.
     */
    private void changeTv(View tvView, int progress) {
        switch (tvView.getId()) {
            case R.id.tv_temp_max:
                // Temperature labels subtract the 30 offset; progress 0 reads "-30℃".
                tvTempMax.setText("最大：" + (progress - 30) + "℃");
                sbTempMax.setProgress(progress);
                break;
            case R.id.tv_temp_min:
                tvTempMin.setText("最小：" + (progress - 30) + "℃");
                sbTempMin.setProgress(progress);
                break;
            case R.id.tv_temp_change:
                // Rate labels add 1; progress 1 reads 2 ℃/min.
                tvTempChange.setText("变化率：" + (progress + 1) + "℃/min");
                sbTempChange.setProgress(progress);
                break;
            case R.id.tv_h_max:
                // Humidity needs no offset; the progress is the percent.
                tvHMax.setText("最大：" + progress + "%");
                sbHMax.setProgress(progress);
                break;
            case R.id.tv_h_min:
                tvHMin.setText("最小：" + progress + "%");
                sbHMin.setProgress(progress);
                break;
            case R.id.tv_h_change:
                tvHChange.setText("变化率：" + (progress + 1) + "%/min");
                sbHChange.setProgress(progress);
                break;
        }

    }
}
