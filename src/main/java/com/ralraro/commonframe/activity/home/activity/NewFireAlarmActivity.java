/*
 * Shows one alarm notification passed in as a serialized JushBean.DataBean under the "jushBean"
 * extra. initView fills the header views from it, posts a sticky RefreshEvent, loads the device
 * image with Glide, and builds a looping MediaPlayer and a ChineseToSpeech helper. The helper's
 * callbacks set the sound order: with power it first speaks a sentence built from creatTime and
 * siteLocation and starts the tone when speech reports it has finished; without power it starts
 * the tone at once. For group "000010" with an alarm id, the presenter's getAlarmId is called, and
 * onSuccess turns a DtuRunDataBean into four optional detail rows. onDestroy stops the tone and
 * destroys the speech helper.
 */
package com.ralraro.commonframe.activity.home.activity;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.transition.Transition;
import android.transition.TransitionInflater;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.activity.home.Interface.NewFireAlarmListener;
import com.ralraro.commonframe.activity.home.presenter.NewFireAlarmPresenter;
import com.ralraro.commonframe.base.basemvp.BaseActivity;
import com.ralraro.commonframe.bean.DtuRunDataBean;
import com.ralraro.commonframe.bean.JushBean;
import com.ralraro.commonframe.utils.ChineseToSpeech;
import com.ralraro.company.bean.event.RefreshEvent;
import com.ralraro.company.ui.moni.activity.MessageActivity;

import org.greenrobot.eventbus.EventBus;

public class NewFireAlarmActivity extends BaseActivity implements NewFireAlarmListener.View {

    @BindView(R.id.tv_device_name)
    TextView tvDeviceName;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_site_location)
    TextView tvSiteLocation;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.tv_device_id)
    TextView tvDeviceId;
    @BindView(R.id.tv_site)
    TextView tvSite;
    @BindView(R.id.tv_silencing_now)
    TextView tvSilencingNow;
    @BindView(R.id.iv_down)
    ImageView ivDown;
    @BindView(R.id.iv_device)
    ImageView ivDevice;
    @BindView(R.id.ll_all)
    LinearLayout llAll;
    @BindView(R.id.tv_floor_name)
    TextView tvFloorName;
    @BindView(R.id.tv_alarm_location)
    TextView tvAlarmLocation;
    @BindView(R.id.tv_alarm_code)
    TextView tvAlarmCode;
    @BindView(R.id.tv_device_type)
    TextView tvDeviceType;
    @BindView(R.id.tv_alarm_type)
    TextView tvAlarmType;
    /**
     * Created in initView and set to loop, so once started it keeps playing until onDestroy stops
     * it and drops the reference.
     */
    private MediaPlayer mMediaPlayer;

    NewFireAlarmPresenter presenter;
    /**
     * Both ids default to "" so getDevId returns an empty string rather than null when no push
     * data arrived.
     */
    String groupId = "";
    String deviceId = "";

    JushBean.DataBean jushData;
    /**
     * Copied out of the push data because the speech callback builds its sentence later from these
     * fields; they stay "" when the extra is missing.
     */
    String creatTime = "";
    String siteLocation = "";
    ChineseToSpeech chineseToSpeech;
    /**
     * Holds the last value passed to the speech helper's isHavePower callback.
     */
    boolean isHavePower;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so later getIntent calls see it instead of the one that first
        // launched the activity.
        setIntent(intent);
    }

    @Override
    public void initPresenter() {
        presenter = new NewFireAlarmPresenter(this);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void initTheme() {
        // Window.requestFeature throws if it runs after content has been set, so setTransition
        // depends on this hook running before the layout is applied.
        setTransition();
    }

    @Override
    public void initView() {
        setTitle(this, "报警通知", "", true);
        Log.d("JIGUANG-Example", "[MyReceiver] 弹窗页");
        // The extra may be absent. In that case every view keeps its layout text, and only the
        // sound setup below runs.
        jushData = (JushBean.DataBean) getIntent().getSerializableExtra("jushBean");
        if (jushData != null) {
            // A sticky post is kept by EventBus, so a subscriber that registers later still
            // receives this event.
            EventBus.getDefault().postSticky(new RefreshEvent(22));
            creatTime = jushData.getEventTime();
            siteLocation = jushData.getSiteLocation();
            tvDeviceName.setText(jushData.getDeviceName());
            tvLocation.setText("安装位置:" + jushData.getDeviceLocation());
            tvTime.setText("发生时间:" + jushData.getEventTime());
            tvSiteLocation.setText("场所位置:" + jushData.getSiteLocation());
            tvDeviceId.setText("设备编号:" + jushData.getDeviceId());
            tvSite.setText("所属场所:" + jushData.getSiteName());
            groupId = jushData.getGroupId();
            deviceId = jushData.getDeviceId();
            if ("000001".equals(jushData.getGroupId())) {
                tvSilencingNow.setVisibility(View.GONE);
            } else {
                tvSilencingNow.setVisibility(View.GONE);
            }
            // The image load is skipped for an empty or null url. The placeholder and the error
            // image are the same drawable.
            if (!TextUtils.isEmpty(jushData.getUrl())) {
                Glide.with(mContext).load(jushData.getUrl())
                        .apply(new RequestOptions().placeholder(R.drawable.icon_loading)     //加载成功之前占位图
                                .error(R.drawable.icon_loading))
                        .into(ivDevice);
            }
        }
        // MediaPlayer.create returns an already prepared player, so start() in the callbacks below
        // needs no prepare step.
        mMediaPlayer = MediaPlayer.create(this, R.raw.bj);
        mMediaPlayer.setLooping(true);
        chineseToSpeech = new ChineseToSpeech(this, new ChineseToSpeech.PowerBack() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void isHavePower(boolean power) {
                isHavePower = power;
                if (power) {
                    // The parts are joined with no separator. For example, creatTime "10:05" and
                    // siteLocation "Hall 3" give "...在今天10:05Hall 3您的设备...".
                    chineseToSpeech.speech("警告!尊敬的用户,在今天" + creatTime + siteLocation + "您的设备发生疑似火警,请注意查看!");
                } else {
                    mMediaPlayer.start();
                }
            }

            @Override
            public void isFinish(boolean isFinish) {
                // The tone starts only when the helper reports true. A false report leaves the
                // activity silent.
                if (isFinish) {
                    mMediaPlayer.start();
                }
            }
        });
        // Extra run data is requested only when the group id is "000010" and the alarm id is
        // non-empty. The null check guards against a missing intent extra.
        if (jushData != null && "000010".equals(jushData.getGroupId())) {
            if (!TextUtils.isEmpty(jushData.getAlarmId())) {
                presenter.getAlarmId(jushData.getAlarmId());
            }
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void setTransition() {
        // 申明允许使用Transition
        getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
        // The enter transition comes from top_ani and the exit transition from bottom_ani.
        // finishAfterTransition in onClick plays the exit one.
        Transition explode = TransitionInflater
                .from(this)
                .inflateTransition(R.transition.top_ani);
        getWindow().setEnterTransition(explode);
        Transition fade = TransitionInflater
                .from(this)
                .inflateTransition(R.transition.bottom_ani);
        getWindow().setExitTransition(fade);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @OnClick({R.id.tv_silencing_now, R.id.tv_next, R.id.iv_down})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_silencing_now:
                // Sends the presenter the fixed arguments "2" and 0.
                presenter.setSilencingData("2", 0);
                break;
            case R.id.tv_next:
                startActivity(new Intent().setClass(this, MessageActivity.class));
                break;
            case R.id.iv_down:
                // Plays the window exit transition before finishing. This call needs API 21, which
                // is why the method carries the annotation.
                finishAfterTransition();
                break;
            default:
                break;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player is stopped before its reference is cleared so the looping tone does not keep
        // sounding after the screen is gone.
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
            mMediaPlayer = null;
        }
        if (chineseToSpeech != null) {
            chineseToSpeech.destroy();
            chineseToSpeech = null;
        }
    }

    @Override
    public String getDevId() {
        // Returns the device id taken from the push data, or "" if there was none.
        return deviceId;
    }

    @Override
    public void onSuccess(DtuRunDataBean dtuRunDataBean) {
        // Each of the four rows is handled on its own: a non-empty field shows the row with its
        // label, and an empty or null field hides it. For example, an empty statsDesc with
        // partCode "A1" hides tvAlarmType and shows "报警部件编号：A1".
        if (!TextUtils.isEmpty(dtuRunDataBean.getStatsDesc())) {
            tvAlarmType.setVisibility(View.VISIBLE);
            tvAlarmType.setText("报警类型：" + dtuRunDataBean.getStatsDesc());
        } else {
            tvAlarmType.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(dtuRunDataBean.getPartCode())) {
            tvAlarmCode.setVisibility(View.VISIBLE);
            tvAlarmCode.setText("报警部件编号：" + dtuRunDataBean.getPartCode());
        } else {
            tvAlarmCode.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(dtuRunDataBean.getPartName())) {
            tvDeviceType.setVisibility(View.VISIBLE);
            tvDeviceType.setText("部件名称：" + dtuRunDataBean.getPartName());
        } else {
            tvDeviceType.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(dtuRunDataBean.getPartDesc())) {
            tvAlarmLocation.setVisibility(View.VISIBLE);
            tvAlarmLocation.setText("报警地址：" + dtuRunDataBean.getPartDesc());
        } else {
            tvAlarmLocation.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSilencingSuccess() {
        showShortToast("命令已下发");
    }

    @Override
    public void onFile(String msg) {
        // Shows the presenter's message as a short toast.
        showShortToast(msg);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_fire_alarm;
    }
}
