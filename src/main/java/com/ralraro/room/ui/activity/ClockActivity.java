/*
 * Attendance clock-in screen: it loads today's schedule through ClockPresenter, shows the start
 * and off times, gets location permission, a GPS fix and the connected Wi-Fi, and posts a clock-in
 * as JSON. initView fetches the schedule and starts the permission chain in getPower, whose
 * callbacks lead to getLocation and registerPermission; these fill the coordinate and BSSID fields
 * that putData later reads. onSuccess(ClockBean) fills the labels and picks the start or off panel
 * by comparing hours. Tapping either punch button sends putData to putDataWifi, and the
 * no-argument onSuccess posts a new JSON through putData, with onLastSuccess showing the result.
 * The shared flag isTopShow decides the punch type and changes only when the panel slide ends.
 */
package com.ralraro.room.ui.activity;

import android.Manifest;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextClock;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.google.gson.Gson;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ralraro.commonframe.Dialog.BaseDialog;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.base.basemvp.BaseActivity;
import com.ralraro.commonframe.base.basemvp.TitleBar;
import com.ralraro.commonframe.utils.PowerUtils;
import com.ralraro.commonframe.utils.map.AMapLocationUtils;
import com.ralraro.company.util.TimeUtil;
import com.ralraro.room.bean.CheckSetBtnBean;
import com.ralraro.room.bean.ClockBean;
import com.ralraro.room.bean.PutCheckSetBean;
import com.ralraro.room.bean.PutClockInBean;
import com.ralraro.room.ui.lnterface.ClockListener;
import com.ralraro.room.ui.presenter.ClockPresenter;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ClockActivity extends BaseActivity implements ClockListener.View {
    @BindView(R.id.base_title_bar)
    TitleBar baseTitleBar;
    @BindView(R.id.tv_time_hh)
    TextClock tvTimeHh;
    @BindView(R.id.tv_time_dd)
    TextClock tvTimeDd;
    @BindView(R.id.tv_now_wifi)
    TextView tvNowWifi;
    @BindView(R.id.tv_now_gps)
    TextView tvNowGps;
    @BindView(R.id.tv_work_time)
    TextView tvWorkTime;
    @BindView(R.id.tv_back_work_time)
    TextView tvBackWorkTime;
    @BindView(R.id.tv_back_work_time_a)
    TextView tvBackWorkTimeA;
    @BindView(R.id.tv_click_work_time)
    TextView tvClickWorkTime;
    @BindView(R.id.tv_click_work_time_back)
    TextView tvClickWorkTimeBack;
    @BindView(R.id.tv_click_work_time_back_a)
    TextView tvClickWorkTimeBackA;
    @BindView(R.id.iv_back_work)
    ImageView ivBackWork;
    @BindView(R.id.iv_work)
    ImageView ivWork;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.ll_bottom_a)
    LinearLayout llBottomA;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.ll_foot)
    LinearLayout llFoot;
    @BindView(R.id.iv_refresh)
    ImageView ivRefresh;
    @BindView(R.id.ll_refresh)
    LinearLayout llRefresh;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    /**
     * Stays null until getLocation runs; onActivityResult and onDestroy test it to know whether
     * location updates were started.
     */
    private AMapLocationUtils aMapLocationUtils;
    /**
     * True while the start-of-work panel is open; putData uses it to choose punch type 1 or 2.
     */
    boolean isTopShow = true;
    /**
     * The panel heights are read once, on the first toggle, when the layout has already been
     * measured and getHeight no longer returns 0.
     */
    boolean isFirst = true;
    int contentSize = 0;
    int llTopSize = 0;
    int GPS_CODE = 77;
    int WIFI_CODE = 51;
    ClockPresenter presenter;
    /**
     * Both start empty and are refilled whenever Wi-Fi info is read; only the BSSID goes into the
     * clock-in JSON.
     */
    String mySSID = "";
    String myBSSID = "";
    /**
     * Stays 0 unless the schedule response carries an id of at least 1.
     */
    int schedulingId;
    List<PutCheckSetBean> checkSetBeans = new ArrayList<>();
    String district = "";
    String city = "";
    String province = "";
    String address = "";
    String cityCode = "";
    String AdCode = "";
    String street = "";
    String streetNum = "";
    /**
     * Both stay 0.0 until the first location callback, so a punch sent before a fix carries "0.0"
     * for each.
     */
    double longitude;
    double latitude;
    /**
     * Record id from the schedule response, sent back in every clock-in.
     */
    int id;
    private String isPunchin;

    @Override
    public void initPresenter() {
        // The presenter is created here and used by initView, the refresh listener and the punch
        // handlers.
        presenter = new ClockPresenter(this);
    }

    @Override
    public void initView() {
        clickTitle(this,
                "考勤打卡",
                R.color.blue_5a,
                R.color.white,
                R.mipmap.whiteback,
                true);
        // Loads the schedule once at start; the reply arrives in onSuccess(ClockBean) or onFile.
        presenter.getData();
        srlRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pulling down reloads the schedule and re-checks Wi-Fi: with Wi-Fi off it opens
                // the Wi-Fi settings under WIFI_CODE, otherwise it rereads the connection through
                // registerPermission.
                presenter.getData();
                if (!isWifiOpened()) {
                    startActivityForResult(new Intent(Settings.ACTION_WIFI_SETTINGS), WIFI_CODE);
                } else {
                    registerPermission();
                }
                // The spinner is closed right away and does not wait for the reload to answer.
                refreshLayout.finishRefresh();
            }
        });
        srlRefresh.setEnableLoadMore(false);
        // Starts the permission, GPS and Wi-Fi chain; the loading indicator shown next is hidden
        // by onSuccess, onFile or the permission callbacks.
        getPower();
        startLoading();
    }

    @OnClick({R.id.ll_refresh, R.id.iv_work, R.id.iv_back_work, R.id.ll_top, R.id.ll_bottom_a})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_work:
                // Both punch buttons send the same JSON; whether it is a start or an off punch
                // comes from isTopShow, not from which button was tapped.
                presenter.putDataWifi(putData());
                break;
            case R.id.iv_back_work:
                presenter.putDataWifi(putData());
                break;
            case R.id.ll_top:
                // Opens the start panel, or the off panel below, over 1500 ms; isOpenOrClose
                // ignores a request for the panel already shown.
                isOpenOrClose(true, 1500);
                break;
            case R.id.ll_bottom_a:
                isOpenOrClose(false, 1500);
                break;
            case R.id.ll_refresh:
                // Spins the refresh icon while getPower repeats the permission and location steps.
                Animation rotateAnimation = AnimationUtils.loadAnimation(this, R.anim.rotate_anim);
                LinearInterpolator linearInterpolator = new LinearInterpolator();
                rotateAnimation.setInterpolator(linearInterpolator);
                ivRefresh.startAnimation(rotateAnimation);
                getPower();
                break;
        }
    }

    private String putData() {
        PutClockInBean bean = new PutClockInBean();
        bean.setSchedulingId(schedulingId);
        // Appending "" turns the double into text, for example 31.2304 becomes "31.2304".
        bean.setLatitude(latitude + "");
        bean.setLongitude(longitude + "");
        bean.setWifi(myBSSID);
        bean.setId(id);
        // With the start panel open the current time goes out as startWorkTime with punch type 1,
        // otherwise as offWorkTime with type 2.
        if (isTopShow) {
            bean.setStartWorkTime(TimeUtil.getNowTime());
            bean.setPunchType(1);
        } else {
            bean.setOffWorkTime(TimeUtil.getNowTime());
            bean.setPunchType(2);
        }
        Gson gson = new Gson();
        String json = gson.toJson(bean);
        return json;
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_clock;
    }

    @Override
    public int getSchedulingId() {
        return schedulingId;
    }

    @Override
    public void onBtnSuccess(CheckSetBtnBean bean) {
        // Stored here, but nothing else in this class reads it.
        isPunchin = bean.getIsPunchin();
    }

    @Override
    public void onSuccess(ClockBean bean) {
        // All four Calendars start at the current time, so an empty or unparsable time leaves
        // "now" in place for the hour comparison below.
        id = bean.getId();
        Calendar toStartWorkTime = Calendar.getInstance();
        Calendar toOffWorkTime = Calendar.getInstance();
        Calendar starCalendar = Calendar.getInstance();
        Calendar offCalendar = Calendar.getInstance();
        // An absent start time shows the no-schedule text instead of a time.
        if (bean.getStartTime() == null || TextUtils.isEmpty(bean.getStartTime())) {
            tvWorkTime.setText("上班时间：当天未排班");
        } else {
            try {
                toStartWorkTime = TimeUtil.strToCalendar(bean.getStartTime(), "yyyy-MM-dd HH:mm:ss");
            } catch (ParseException e) {
                e.printStackTrace();
            }
            tvWorkTime.setText("上班时间：" + TimeUtil.getTime(toStartWorkTime, "HH:mm:ss"));
        }
        // The off time is written to both copies of its label, tvBackWorkTime and tvBackWorkTimeA,
        // so they always show the same text.
        if (bean.getOffTime() == null || TextUtils.isEmpty(bean.getOffTime())) {
            tvBackWorkTime.setTextColor(getResources().getColor(R.color.white));
            tvBackWorkTimeA.setTextColor(getResources().getColor(R.color.white));
            tvBackWorkTime.setText("下班时间：当天未排班");
            tvBackWorkTimeA.setText("下班时间：当天未排班");
        } else {
            try {
                toOffWorkTime = TimeUtil.strToCalendar(bean.getOffTime(), "yyyy-MM-dd HH:mm:ss");
            } catch (ParseException e) {
                e.printStackTrace();
            }
            tvBackWorkTime.setTextColor(getResources().getColor(R.color.white));
            tvBackWorkTimeA.setTextColor(getResources().getColor(R.color.white));
            tvBackWorkTime.setText("下班时间：" + TimeUtil.getTime(toOffWorkTime, "HH:mm:ss"));
            tvBackWorkTimeA.setText("下班时间：" + TimeUtil.getTime(toOffWorkTime, "HH:mm:ss"));
        }

        //打卡时间段
        if (TextUtils.isEmpty(bean.getStartWorkTime())) {
            // The recorded start punch label is hidden until the server returns a punch time.
            tvClickWorkTime.setVisibility(View.GONE);
        } else {
            try {
                starCalendar = TimeUtil.strToCalendar(bean.getStartWorkTime(), "yyyy-MM-dd HH:mm:ss");
            } catch (ParseException e) {
                e.printStackTrace();
            }
            tvClickWorkTime.setVisibility(View.VISIBLE);
            tvClickWorkTime.setText("打卡时间：" + TimeUtil.getTime(starCalendar, "HH:mm:ss"));
        }
        // Both copies of the off-punch label are hidden together or shown together with the same
        // text.
        if (TextUtils.isEmpty(bean.getOffWorkTime())) {
            tvClickWorkTimeBack.setTextColor(getResources().getColor(R.color.gray_333));
            tvClickWorkTimeBackA.setTextColor(getResources().getColor(R.color.white));
            tvClickWorkTimeBack.setVisibility(View.GONE);
            tvClickWorkTimeBackA.setVisibility(View.GONE);
        } else {
            try {
                offCalendar = TimeUtil.strToCalendar(bean.getOffWorkTime(), "yyyy-MM-dd HH:mm:ss");
            } catch (ParseException e) {
                e.printStackTrace();
            }
            tvClickWorkTimeBack.setVisibility(View.VISIBLE);
            tvClickWorkTimeBackA.setVisibility(View.VISIBLE);
            tvClickWorkTimeBack.setTextColor(getResources().getColor(R.color.gray_333));
            tvClickWorkTimeBackA.setTextColor(getResources().getColor(R.color.white));
            tvClickWorkTimeBack.setText("打卡时间：" + TimeUtil.getTime(offCalendar, "HH:mm:ss"));
            tvClickWorkTimeBackA.setText("打卡时间：" + TimeUtil.getTime(offCalendar, "HH:mm:ss"));
        }

        // A missing or non-positive id shows the rest-day dialog and leaves schedulingId as it
        // was, 0 on first load.
        if (bean.getSchedulingId() == null || bean.getSchedulingId() < 1) {
            new BaseDialog().BaseDialog(this,
                    "温馨提示:",
                    "您今天休息哟~",
                    "取消",
                    "确定");
        } else {
            schedulingId = bean.getSchedulingId();
        }


        //判断上下班 弹出相应的栏目
        int nowHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        // The panel nearer in hours to the current time opens: with start 09:00, off 18:00 and the
        // hour now 16, the distances are 7 and 2, so the off panel opens with a 10 ms animation;
        // equal distances keep the start panel.
        int startHour = toStartWorkTime.get(Calendar.HOUR_OF_DAY);
        int offHour = toOffWorkTime.get(Calendar.HOUR_OF_DAY);
        int startWorkDis = Math.abs(startHour - nowHour);
        int offWorkDis = Math.abs(offHour - nowHour);
        if (startWorkDis > offWorkDis) {
            isOpenOrClose(false, 10);
        }

        // Hides the loading indicator once the schedule is shown.
        stopLoading();
    }

    @Override
    public void onLastSuccess() {
      showShortToast("打卡成功!");
    }

    @Override
    public void onSuccess() {
        // A fresh JSON is built, so the second post carries a new current time rather than the one
        // from the first.
        presenter.putData(putData());
    }

    @Override
    public void onWifiSuccess(List<PutCheckSetBean> checkSetBeans) {
        // Clearing and refilling keeps the same list object while replacing its contents.
        this.checkSetBeans.clear();
        this.checkSetBeans.addAll(checkSetBeans);
    }

    @Override
    public void onFile(String msg) {
        // Failure path: the message is shown and the loading indicator is closed.
        showShortToast(msg);
        stopLoading();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_CANCELED is the usual result when returning from the location settings screen,
        // so GPS is checked again here, and the activity closes if it is still off.
        if (requestCode == GPS_CODE && resultCode == RESULT_CANCELED) {
            // If GPS is still off after the settings screen, the screen closes, because no
            // position can be taken.
            if (!PowerUtils.isGPSAvailable(this)) {
                showShortToast("GPS定位未开启，请手动开启");
                finish();
            } else {
                // When location was never started, which happens when getPower sent the user to
                // settings first, it starts now; getLocation also does the Wi-Fi step, so the
                // return avoids doing it twice.
                if (aMapLocationUtils == null) {
                    getLocation();
                    return;
                }

                // Location is already running, so only the Wi-Fi details and their label are
                // refreshed.
                mySSID = getConnectWifiSSID();
                myBSSID = getConnectWifiBSSID();
                tvNowWifi.setVisibility(View.VISIBLE);
                tvNowWifi.setText("当前连接Wi-Fi：" + getConnectWifiSSID());

                if (!isWifiOpened()) {
                    startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                } else {
                    registerPermission();
                }
            }
        } else if (requestCode == WIFI_CODE) {
            // Shown for any return from the Wi-Fi settings screen, whatever the result code.
            showShortToast("WIFI未开启，请手动开启");
        }
    }

    private void isOpenOrClose(boolean isTop, int duration) {
        // Only a switch to the other panel acts, so repeated taps on the side already open do
        // nothing.
        if (!isTop) {
            if (isTopShow) {
                if (isFirst) {
                    contentSize = rlTop.getHeight();
                    llTopSize = llTop.getHeight();
                    isFirst = false;
                }
                // llFoot slides from contentSize - llTopSize + 2 pixels down to its place: with
                // rlTop 600 px and llTop 150 px it starts 452 px lower.
                translateAnimation(llFoot, contentSize - llTopSize + 2, 0, duration);
                // The two panels' backgrounds trade colors over the same duration as the slide.
                alphaAnimation(llTop, 0xFFFFFFFF, 0xFF679DFF, duration);

                alphaAnimation(llBottom, 0xFF679DFF, 0xFFFFFFFF, duration);
            }
        } else {
            if (!isTopShow) {
                if (isFirst) {
                    contentSize = rlTop.getHeight();
                    llTopSize = llTop.getHeight();
                    isFirst = false;
                }
                // The reverse slide, from its place down to the same offset, back toward the start
                // panel.
                translateAnimation(llFoot, 0, contentSize - llTopSize + 2, duration);
                alphaAnimation(llTop, 0xFF679DFF, 0xFFFFFFFF, duration);
                alphaAnimation(llBottom, 0xFFFFFFFF, 0xFF679DFF, duration);
            }
        }
    }

    /**
     * The last parameter is the duration in milliseconds.
     */
    private void translateAnimation(View view, int from, int to, int type) {
        Animation animation = new TranslateAnimation(0F, 0F, from, to);
        animation.setDuration(type);
        animation.setFillEnabled(true);
        // Fill-after holds llFoot at its final offset until clearAnimation runs in onAnimationEnd,
        // after the visibility changes have taken its place.
        animation.setFillAfter(true);
        animation.setInterpolator(new DecelerateInterpolator());
        view.setAnimation(animation);
        view.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // isTopShow still holds the value from before the slide here, so this branch tells
                // which direction the move is going.
                if (isTopShow) {
                    llFoot.setVisibility(View.VISIBLE);
                    llBottomA.setVisibility(View.GONE);
                    rlBottom.setVisibility(View.VISIBLE);
                } else {
                    rlTop.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.clearAnimation();
                if (isTopShow) {
                    rlTop.setVisibility(View.GONE);
                    tvWorkTime.setTextColor(getResources().getColor(R.color.white));
                    tvBackWorkTime.setTextColor(getResources().getColor(R.color.gray_333));
                } else {
                    llFoot.setVisibility(View.GONE);
                    llBottomA.setVisibility(View.VISIBLE);
                    tvBackWorkTime.setTextColor(getResources().getColor(R.color.white));
                    tvWorkTime.setTextColor(getResources().getColor(R.color.gray_333));
                }
                // The flag flips only when the slide ends, so a punch tapped mid-animation still
                // uses the old punch type.
                isTopShow = !isTopShow;

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }


    private void alphaAnimation(View view, int from, int to, int type) {
        // The view's backgroundColor is animated through its setter; ArgbEvaluator blends each
        // color channel separately, where plain integer interpolation would pass through unrelated
        // colors.
        ValueAnimator animator = ObjectAnimator.ofInt(view, "backgroundColor", from, to);
        animator.setDuration(type);
        animator.setEvaluator(new ArgbEvaluator());
        animator.start();
    }


    //判断Wifi是否打开
    private boolean isWifiOpened() {
        WifiManager wifimanager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // WifiManager is taken from the application context rather than this activity.
        return wifimanager.isWifiEnabled();
    }

    private void registerPermission() {
        // On Android 6 and later, granted permission leads either to the location settings under
        // GPS_CODE, handled in onActivityResult, or to reading the Wi-Fi details; older versions
        // read them directly.
        if (isAndroid6()) {
            // Both location permissions are requested in a single setPermissions call.
            AcpOptions options = new AcpOptions.Builder().setPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION)
                    .build();
            Acp.getInstance(this).request(options, new AcpListener() {
                @Override
                public void onGranted() {
                    stopLoading();
                    if (!PowerUtils.isGPSAvailable(ClockActivity.this)) {
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivityForResult(intent, GPS_CODE);
                    } else {
                        mySSID = getConnectWifiSSID();
                        myBSSID = getConnectWifiBSSID();
                        tvNowWifi.setVisibility(View.VISIBLE);
                        tvNowWifi.setText("当前连接Wi-Fi：" + getConnectWifiSSID());
                    }
                }

                @Override
                public void onDenied(List<String> permissions) {
                    // A denial only shows the message; the Wi-Fi fields keep their previous
                    // values.
                    showShortToast(getResources().getString(R.string.no_locate_permission_need_open));
                    stopLoading();
                }
            });
        } else {
            mySSID = getConnectWifiSSID();
            myBSSID = getConnectWifiBSSID();
            tvNowWifi.setVisibility(View.VISIBLE);
            tvNowWifi.setText("当前连接Wi-Fi：" + getConnectWifiSSID());
        }
    }


    private String getConnectWifiSSID() {
        try {
            WifiManager wm = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
            // getSSID wraps a readable name in double quotes, so "\"Office\"" becomes "Office";
            // any exception yields an empty string.
            return wm.getConnectionInfo().getSSID().replace("\"", "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    //获取BSSID
    private String getConnectWifiBSSID() {
        try {
            WifiManager wm = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
            // getBSSID can return null when no network is connected; the resulting exception is
            // caught and an empty string is sent as the wifi value.
            return wm.getConnectionInfo().getBSSID().replace("\"", "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    private void getPower() {
        // Requests the same location permissions as registerPermission and is the first step at
        // start and on refresh.
        AcpOptions options = new AcpOptions.Builder().setPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION)
                .build();
        Acp.getInstance(this).request(options, new AcpListener() {
            @Override
            public void onGranted() {
                stopLoading();
                // With GPS on, location starts at once; with it off the location settings open,
                // and onActivityResult picks up from there under GPS_CODE.
                if (PowerUtils.isGPSAvailable(ClockActivity.this)) {
                    getLocation();
                } else {
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivityForResult(intent, GPS_CODE);
                }
            }

            @Override
            public void onDenied(List<String> permissions) {
                showShortToast(getResources().getString(R.string.no_locate_permission_need_open));
                stopLoading();
                // Even after a denial the Wi-Fi check runs, and registerPermission asks for the
                // permissions again on Android 6 and later.
                if (!isWifiOpened()) {
                    startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                } else {
                    registerPermission();
                }
            }
        });
    }

    private void getLocation() {
        // Each location callback overwrites the coordinate and address fields that putData and the
        // label read.
        aMapLocationUtils = new AMapLocationUtils(this, new AMapLocationUtils.MapLocationOnClick() {
            @Override
            public void location(AMapLocation aMapLocation) {
                longitude = aMapLocation.getLongitude();
                latitude = aMapLocation.getLatitude();
                district = aMapLocation.getDistrict();
                // Appending "" turns a null value into the text "null".
                cityCode = aMapLocation.getCityCode() + "";
                AdCode = aMapLocation.getAdCode() + "";
                city = aMapLocation.getCity() + "";
                province = aMapLocation.getProvince() + "";
                address = aMapLocation.getAddress() + "";
                street = aMapLocation.getStreet();
                streetNum = aMapLocation.getStreetNum();
                // The label shows only the district, street and street number.
                tvNowGps.setText("当前位置：" + district + street + streetNum);

            }
        });
        // Wi-Fi is checked right after location starts, without waiting for the first fix.
        aMapLocationUtils.startLocation();
        if (!isWifiOpened()) {
            startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
        } else {
            registerPermission();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A fix still being sought would call back into the closed screen.
        if (aMapLocationUtils != null) {
            aMapLocationUtils.stopLocation();
        }
    }
}
