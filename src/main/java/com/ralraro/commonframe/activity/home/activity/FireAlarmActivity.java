/*
 * Shows an alarm screen for one pushed event, filling its labels from the JushBean.DataBean passed
 * as the jushBeanData extra. It plays a looping alarm sound from creation until the user taps next
 * or the activity is destroyed. Tapping next clears the stored jpush_message value, stops the
 * sound and finishes. Depending on the login type and whether both ids are present, it first
 * either opens FireListActivity for the event's group and device, or posts a sticky
 * GoMesseageEvent.
 */
package com.ralraro.commonframe.activity.home.activity;

import android.content.Intent;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.orhanobut.hawk.Hawk;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.activity.message.activity.FireListActivity;
import com.ralraro.commonframe.base.basemvp.BaseActivity;
import com.ralraro.commonframe.bean.JushBean;
import com.ralraro.company.bean.event.GoMesseageEvent;

import org.greenrobot.eventbus.EventBus;

public class FireAlarmActivity extends BaseActivity {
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

    private MediaPlayer mMediaPlayer;
    JushBean.DataBean jushData;
    /**
     * These start empty, so with no extra the next-button check falls through to the event branch.
     */
    String groupId = "";
    String deviceId = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_fire_alarm;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        // A touch outside the window does not close the screen, so the alarm cannot be dismissed
        // by a stray tap while the sound plays.
        setFinishOnTouchOutside(false);
        Log.d("JIGUANG-Example", "[MyReceiver] 弹窗页");
        jushData = (JushBean.DataBean) getIntent().getSerializableExtra("jushBeanData");
        if (jushData != null) {
            // Each label is a fixed prefix followed by the event's value.
            tvDeviceName.setText("设备名称:" + jushData.getDeviceName());
            tvLocation.setText("安装位置:" + jushData.getSiteName());
            tvTime.setText("发生时间:" + jushData.getEventTime());
            tvSiteLocation.setText("场所位置:" + jushData.getSiteLocation());
            tvDeviceId.setText("设备号:" + jushData.getDeviceId());
            groupId = jushData.getGroupId();
            deviceId = jushData.getDeviceId();
        }

        // With looping on, the sound repeats until stop is called from the next button or
        // onDestroy.
        mMediaPlayer = MediaPlayer.create(this, R.raw.bj);
        mMediaPlayer.setLooping(true);
        mMediaPlayer.start();
        tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The list screen opens only for the company login type when groupId and deviceId
                // are both non-empty; every other case takes the event branch.
                if ("/app/company".equals(Hawk.get("login_type")) && groupId != null && !TextUtils.isEmpty(groupId) && deviceId != null && !TextUtils.isEmpty(deviceId)) {
                    Hawk.put("jpush_message", "");
                    startActivity(new Intent().putExtra("groupId", groupId).putExtra("deviceId", deviceId).setClass(FireAlarmActivity.this, FireListActivity.class));
                    mMediaPlayer.stop();
                    finish();
                } else {
                    Hawk.put("jpush_message", "");
                    // A sticky post keeps the event for a subscriber that registers after this
                    // screen has finished.
                    EventBus.getDefault().postSticky(new GoMesseageEvent(true));
                    mMediaPlayer.stop();
                    finish();
                }
            }
        });
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 停止MediaPlayer
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
        }
    }
}
