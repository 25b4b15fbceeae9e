/*
 * Controls a single curtain device. A SeekBar position from 0 to 100 drives the on-screen picture:
 * the margins of two side images, a darkening overlay, a moving percentage label and a brightness
 * icon. Buttons send open, stop, close and rail commands through CurtainPresenter, which reads the
 * device id via getDeviceId_2. On start, getOpenState is requested, and onSuccess(CurtainBean)
 * replaces deviceId and moves the bar. The title's "manage" button and the work-time button open
 * other screens with the same device id.
 */
package com.ralraro.commonframe.activity.device.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralraro.commonframe.R;
import com.ralraro.commonframe.activity.device.Interface.CurtainsListener;
import com.ralraro.commonframe.activity.device.presenter.CurtainPresenter;
import com.ralraro.commonframe.base.basemvp.BaseActivity;
import com.ralraro.commonframe.base.basemvp.TitleBar;
import com.ralraro.commonframe.bean.CurtainBean;
import com.ralraro.commonframe.utils.base.BaseUtil;

/**
 * @description 窗帘操作
 */
public class CurtainsDetailActivity extends BaseActivity implements SeekBar.OnSeekBarChangeListener, CurtainsListener.View {
    /**
     * This width and the indicator width below start at 0 and are only filled in when the
     * BaseUtil.getViewWidth callbacks run. Until then, the indicator offset computed in
     * setBarProgress is 0.
     */
    int llSeekbarTopWidth;//LinearLayout的宽度
    int tvIndicatorWidth;//tvIndicator的宽度
    @BindView(R.id.seekbar)
    SeekBar mseekbar;
    @BindView(R.id.tv_indicator)
    TextView tvIndicator;
    @BindView(R.id.ll_seekbar_top)
    LinearLayout llSeekbarTop;
    @BindView(R.id.base_title_bar)
    TitleBar baseTitleBar;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.iv_brightness)
    ImageView ivBrightness;

    /**
     * These are the layout-param objects held by the views, captured once in initView and mutated
     * on every progress change.
     */
    RelativeLayout.LayoutParams linearParamsR;
    RelativeLayout.LayoutParams linearParamsL;
    LinearLayout.LayoutParams linearParamsSeek;
    @BindView(R.id.view_black)
    View viewBlack;
    CurtainPresenter presenter;
    String deviceId = "";

    @Override
    public void initPresenter() {
        presenter = new CurtainPresenter(this);
    }

    @Override
    public void initView() {
        clickTitle(this, "设备详情", "管理", true).setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent().putExtra("deviceId", deviceId).
                        setClass(CurtainsDetailActivity.this, NewCurtainsDetailActivity.class), 4);
            }
        });
        deviceId = getIntent().getStringExtra("deviceId");
        BaseUtil.getViewWidth(llSeekbarTop, new BaseUtil.OnViewListener() {
            @Override
            public void onView(int width, int height) {
                llSeekbarTopWidth = width;
            }
        });

        BaseUtil.getViewWidth(tvIndicator, new BaseUtil.OnViewListener() {
            @Override
            public void onView(int width, int height) {
                tvIndicatorWidth = width;
            }
        });
        linearParamsL = (RelativeLayout.LayoutParams) ivLeft.getLayoutParams();
        linearParamsR = (RelativeLayout.LayoutParams) ivRight.getLayoutParams();
        // The cast requires tvIndicator's parent to be a LinearLayout.
        linearParamsSeek = (LinearLayout.LayoutParams) tvIndicator.getLayoutParams();
        // Drags update only the visuals through onProgressChanged. The tracking callbacks are
        // empty, so releasing the bar sends nothing to the presenter.
        mseekbar.setOnSeekBarChangeListener(this);
        presenter.getOpenState();

    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_curtains_detail;
    }

    @OnClick({R.id.tv_open, R.id.tv_stop, R.id.tv_close, R.id.tv_turn_off, R.id.tv_trajectory, R.id.tv_work_time})
    public void onClick(View view) {
        avoidDoubleClick(view);
        switch (view.getId()) {
            case R.id.tv_open:
                presenter.getStart();//获取打开状态
                break;
            case R.id.tv_stop:
                presenter.getStop();//获取停止状态
                break;
            case R.id.tv_close:
                presenter.getOpenOrClose();//获取关闭状态
                break;
            case R.id.tv_turn_off:
                presenter.getTurnRail();//关闭校轨状态
                break;
            case R.id.tv_trajectory:
                presenter.getCorrectRail();//矫正轨迹
                break;
            case R.id.tv_work_time:
                startActivity(new Intent().putExtra("deviceId", deviceId).setClass(CurtainsDetailActivity.this, CurtainWordTimeActivity.class));
                break;
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        setBarProgress(progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public String getDeviceId_2() {
        return deviceId;
    }

    @Override
    public void onSuccess(CurtainBean data) {
        // The device id from the response replaces the one received in the intent, and later
        // commands use it.
        deviceId = data.getDeviceId();
        int int_data = 0;
        try {
            // A missing or non-numeric stateCount throws NumberFormatException (null included),
            // which leaves the position at 0.
            int_data = Integer.valueOf(data.getStateCount());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        mseekbar.setProgress(int_data);
        // setProgress only calls onProgressChanged when the value actually changes. The explicit
        // call here makes sure the layout is drawn even when the state equals the current
        // progress, for example 0 at start.
        setBarProgress(int_data);
    }

    @Override
    public void onSuccess(String message) {
        showShortToast(message);
    }

    @Override
    public void onFile(String message) {
        showShortToast(message);

    }

    /**
     * 设置布局 确定seekbar本身指向 同时ivLeft与ivRight联动
     */
    private void setBarProgress(int progress) {
        // The side-image margin shrinks as progress grows: at 0 it is 95dp, at 50 it is 45dp, and
        // at 100 it is -5dp.
        int right = 95 - progress;
        linearParamsL.setMargins(0, 0, BaseUtil.dip2px(CurtainsDetailActivity.this, right), 0);
        linearParamsR.setMargins(BaseUtil.dip2px(CurtainsDetailActivity.this, right), 0, 0, 0);
        ivLeft.setLayoutParams(linearParamsL);
        ivRight.setLayoutParams(linearParamsR);
        // The overlay alpha reaches at most 0.5. For example, progress 50 gives 0.25.
        viewBlack.setAlpha((float) progress / 200);


        // The indicator moves across the space left after two indicator widths, using integer
        // math. For example, a 600px row and a 60px label at 50% give (600-120)*50/100 = 240px.
        linearParamsSeek.setMargins((llSeekbarTopWidth - tvIndicatorWidth * 2) * progress / 100, 0, 0, 0);
        tvIndicator.setText(progress + "%");
        // The icon bands are: below 25, then 25 to 50, then 51 to 75, then above 75.
        if (progress < 25) {
            ivBrightness.setImageResource(R.drawable.icon_brightness_all);
        } else if (25 <= progress && progress <= 50) {
            ivBrightness.setImageResource(R.drawable.icon_brightness_more);
        } else if (50 < progress && progress <= 75) {
            ivBrightness.setImageResource(R.drawable.icon_brightness_less);
        } else {
            ivBrightness.setImageResource(R.drawable.icon_brightness_no);
        }
    }
}
