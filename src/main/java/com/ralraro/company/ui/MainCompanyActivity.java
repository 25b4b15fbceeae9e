package com.ralraro.company.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.app.NotificationManagerCompat;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.orhanobut.hawk.Hawk;
import com.ralraro.commonframe.Dialog.BaseDialog;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.activity.device.activity.NewNewDeviceFragment;
import com.ralraro.commonframe.activity.mine.activity.MineFragment;
import com.ralraro.commonframe.base.basemvp.BaseActivity;
import com.ralraro.commonframe.service.SuspendService;
import com.ralraro.commonframe.utils.GoSystemSetting;
import com.ralraro.commonframe.utils.Logger;
import com.ralraro.commonframe.utils.LoginIn;
import com.ralraro.company.bean.event.RefreshEvent;
import com.ralraro.company.ui.moni.activity.MonitorFragment;
import com.ralraro.company.ui.server.Interface.ServiceListener;
import com.ralraro.company.ui.server.activity.ServerFragment;
import com.ralraro.company.ui.server.presenter.ServicePresenter;

import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainCompanyActivity extends BaseActivity implements ServiceListener.View {

    @BindView(R.id.btn_tab_moni)
    Button mBtnTabMoni;
    @BindView(R.id.btn_tab_contact)
    Button mBtnTabContact;
    @BindView(R.id.btn_tab_files)
    Button mBtnTabFiles;
    @BindView(R.id.btn_tab_mine)
    Button mBtnTabMine;
    @BindView(R.id.tv_count)
    TextView tvCount;

    private FragmentManager mFragmentManager;
    private MonitorFragment mMonitorFragment;
    //中间设备Tab
    private NewNewDeviceFragment mDeviceTechFragment;
    private ServerFragment mServerFragment;
    private MineFragment mMineFragment;

    private long lastTime = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main_company;
    }

    ServicePresenter presenter;

    @Override
    public void initPresenter() {
        presenter = new ServicePresenter(this);

    }

    @Override
    public void initView() {
        // Registration must happen before any RefreshEvent is posted, and onDestroy unregisters it
        // to avoid leaking this activity.
        EventBus.getDefault().register(this);
        mFragmentManager = getSupportFragmentManager();
        mBtnTabMoni.setSelected(true);
        setTitle(getString(R.string.text_tab_chat));
        // After the system recreates the activity, the restored tabs are taken up again and the
        // first tab is shown, instead of a new one being added on top of them.
        mMonitorFragment = (MonitorFragment) mFragmentManager.findFragmentByTag(MonitorFragment.class.getName());
        mDeviceTechFragment = (NewNewDeviceFragment) mFragmentManager.findFragmentByTag(NewNewDeviceFragment.class.getName());
        mServerFragment = (ServerFragment) mFragmentManager.findFragmentByTag(ServerFragment.class.getName());
        mMineFragment = (MineFragment) mFragmentManager.findFragmentByTag(MineFragment.class.getName());
        if (mMonitorFragment == null) {
            mMonitorFragment = new MonitorFragment();
        }
        switchFragment(mMonitorFragment);
        // The push alias is skipped for this one phone number, so that account never receives
        // pushes.
        if (!"13800000000".equals(Hawk.get("phone"))) {
            registerJpush();
        }

        // When notifications are disabled, a dialog offers to open the system notification
        // settings.
        if (!NotificationManagerCompat.from(this).areNotificationsEnabled()) {
            BaseDialog.DialogCallBack dialogCallBack = new BaseDialog.DialogCallBack() {
                @Override
                public void rightBtn() {
                    new GoSystemSetting().goSystemNotificationSetting(MainCompanyActivity.this);
                }

                @Override
                public void leftBtn() {
                }
            };
            new BaseDialog().BaseDialog(MainCompanyActivity.this, "温馨提示:", "您未开启火警推送，如若遇到火警将无法及时的通知到您!", "取消", "去设置",dialogCallBack);

        }

        // This fetches the unread count that onSuccess shows on the badge.
        presenter.getData();
    }

    /**
     * All four tab buttons are cleared first, so exactly one stays selected.
     */
    private void switchState(Button button) {
        mBtnTabMoni.setSelected(false);
        mBtnTabContact.setSelected(false);
        mBtnTabFiles.setSelected(false);
        mBtnTabMine.setSelected(false);
        button.setSelected(true);
    }

    /**
     * 管理Fragment切换
     */
    private void switchFragment(Fragment fragment) {
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        if (!fragment.isAdded()) {
            transaction.add(R.id.fragment_container, fragment, fragment.getClass().getName());
        }
        if (mMonitorFragment != null && mMonitorFragment.isAdded() && !mMonitorFragment.isHidden()) {
            transaction.hide(mMonitorFragment);
        }
        if (mDeviceTechFragment != null && mDeviceTechFragment.isAdded() && !mDeviceTechFragment.isHidden()) {
            transaction.hide(mDeviceTechFragment);
        }
        if (mServerFragment != null && mServerFragment.isAdded() && !mServerFragment.isHidden()) {
            transaction.hide(mServerFragment);
        }
        if (mMineFragment != null && mMineFragment.isAdded() && !mMineFragment.isHidden()) {
            transaction.hide(mMineFragment);
        }
        transaction.show(fragment);
        transaction.commit();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // The first back press only records the time; a second press within 2000 ms opens the
            // exit dialog. Either way the event is consumed, so back never closes the activity
            // directly.
            if ((System.currentTimeMillis() - lastTime) > 2000) {
                lastTime = System.currentTimeMillis();
            } else {
                BaseDialog.DialogCallBack dialogCallBack = new BaseDialog.DialogCallBack() {
                    @Override
                    public void rightBtn() {
                        // Confirming exit ends the whole process, not just this activity.
                        System.exit(0);

                    }

                    @Override
                    public void leftBtn() {
                    }
                };
                new BaseDialog().BaseDialog(MainCompanyActivity.this, "提示", "你确定要退出系统吗？", "取消", "确定",dialogCallBack);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.btn_tab_moni, R.id.btn_tab_contact, R.id.btn_tab_files, R.id.btn_tab_mine})
    public void onClick(View v) {
        // Each fragment is created lazily on its first tap and reused after that.
        switch (v.getId()) {
            case R.id.btn_tab_moni:
                if (mMonitorFragment == null) {
                    mMonitorFragment = new MonitorFragment();
                }
                switchFragment(mMonitorFragment);
                switchState(mBtnTabMoni);
                break;
            case R.id.btn_tab_contact:
                if (mDeviceTechFragment == null) {
                    mDeviceTechFragment = new NewNewDeviceFragment();
                }
                switchFragment(mDeviceTechFragment);
                switchState(mBtnTabContact);
                break;
            case R.id.btn_tab_files:
                if (mServerFragment == null) {
                    mServerFragment = new ServerFragment();
                }
                switchFragment(mServerFragment);
                switchState(mBtnTabFiles);
                break;
            case R.id.btn_tab_mine:
                if (mMineFragment == null) {
                    mMineFragment = new MineFragment();
                }
                switchFragment(mMineFragment);
                switchState(mBtnTabMine);
                break;
            default:
                break;
        }
    }

    private static final int MSG_SET_ALIAS = 101;
    @SuppressLint("HandlerLeak")
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SET_ALIAS:
                    Logger.d("TAGG", (String) msg.obj);
                    JPushInterface.setAlias(MainCompanyActivity.this, (String) msg.obj, mAliasCallback);
                    break;
                default:
            }
        }
    };
    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {
        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            // Code 0 records the alias as set. Code 6002 retries after 60,000 ms (1000 * 60), and
            // this repeats for as long as it keeps timing out. Any other code is only logged.
            switch (code) {
                case 0:
                    Hawk.put("is_jpush_alias", Hawk.get("login_id"));
                    break;
                case 6002:
                    //极光推送设置别名超时，一分钟后重试
                    mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_ALIAS, Hawk.get("login_id") + ""), 1000 * 60);
                    break;
                default:
                    Logger.e("TAG", "Failed with errorCode = " + code);
            }
        }
    };

    /**
     * The alias is requested when none has been stored, or when the stored alias differs from the
     * current login id. When none is stored, both checks pass and two requests are queued.
     */
    private void registerJpush() {
        // A missing login id triggers a token-out with code 10002, but the method then continues;
        // Hawk.get("login_id") may then be null, and calling equals on it would throw.
        if (!Hawk.contains("login_id")) {
            LoginIn.tokenOut(10002, this);
        }
        if (!Hawk.contains("is_jpush_alias")) {
            mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS, Hawk.get("login_id") + ""));
        }
        if (!Hawk.get("login_id").equals(Hawk.get("is_jpush_alias"))) {
            mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS, Hawk.get("login_id") + ""));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The hosting activity receives these results and forwards them by request code: 5447 goes
        // to the device tab, and 56 or MONITOR_BACK_CODE go to the monitor tab.
        if (mDeviceTechFragment != null && requestCode == 5447) {
            mDeviceTechFragment.onActivityResult(requestCode, resultCode, data);
        }
        if (mMonitorFragment != null && (requestCode == 56 || requestCode == MonitorFragment.MONITOR_BACK_CODE)) {
            mMonitorFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onSuccess(Integer data) {
        // A null or non-positive count hides the badge. Counts of 100 or more show 99, so 150
        // displays as 99 while 42 displays as 42.
        if (null != data && data > 0) {
            tvCount.setVisibility(View.VISIBLE);
            if (data < 100) {
                tvCount.setText(data + "");
            } else {
                tvCount.setText("99");
            }
        } else {
            tvCount.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshEvent event) {
        // Only code 95 triggers a recount; every other RefreshEvent is ignored here.
        if (event.getIsRefresh() == 95) {
            if (presenter != null) presenter.getData();
        }
    }

    @Override
    public void onFile(String data) {
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void getPowerSuspend() {
        // From API 23 (M) the overlay permission must be granted before the floating service can
        // start. Without it, the settings screen opens with request code 100, and this activity
        // does not handle that result.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(this)) {
                //启动Activity让用户授权
                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
                intent.setData(Uri.parse("package:" + getPackageName()));
                startActivityForResult(intent, 100);
            } else {
                startService(new Intent(this, SuspendService.class));
            }
        } else {
            startService(new Intent(this, SuspendService.class));
        }
    }
}
