/*
 * Hosts the four main tabs as fragments in one container and keeps exactly one of them visible.
 * initView registers with EventBus, restores or creates the home tab, registers the JPush alias
 * and, when notifications are off, offers a shortcut to the system settings. Tab taps and the
 * sticky GoMesseageEvent both go through onClick, which creates the tab's fragment lazily, shows
 * it through switchFragment and updates the button selection through switchState. The alias is set
 * on the main-thread Handler, and its callback retries a timeout once a minute until it succeeds.
 * A second back press within 2 s asks before exiting.
 */
package com.ralraro.commonframe.activity;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.app.NotificationManagerCompat;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.orhanobut.hawk.Hawk;
import com.ralraro.commonframe.Dialog.BaseDialog;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.activity.device.activity.NewDeviceFragment;
import com.ralraro.commonframe.activity.home.activity.FirstFragment;
import com.ralraro.commonframe.activity.message.activity.MessageFragment;
import com.ralraro.commonframe.activity.mine.activity.MineFragment;
import com.ralraro.commonframe.base.basemvp.BaseActivity;
import com.ralraro.commonframe.utils.GoSystemSetting;
import com.ralraro.commonframe.utils.Logger;
import com.ralraro.commonframe.utils.LoginIn;
import com.ralraro.company.bean.event.GoMesseageEvent;

import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 个人版主页：首页、设备、消息、我的四个 Tab
 */
public class MainActivity extends BaseActivity {

    /**
     * The buttons map to tabs as chat to home, contact to devices, find to messages and mine to
     * the user page.
     */
    @BindView(R.id.btn_tab_chat)
    Button mBtnTabChat;
    @BindView(R.id.btn_tab_contact)
    Button mBtnTabContact;
    @BindView(R.id.btn_tab_find)
    Button mBtnTabFind;
    @BindView(R.id.btn_tab_mine)
    Button mBtnTabMine;

    private FragmentManager mFragmentManager;
    //首页Tab
    private FirstFragment mFirstFragment;
    //设备Tab
    private NewDeviceFragment mNewDeviceFragment;
    //消息Tab
    private MessageFragment mMessageFragment;
    private MineFragment mMineFragment;

    /**
     * Time of the last back press that was only recorded; 0 makes the very first press always
     * count as a first press.
     */
    private long lastTime = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main_personal;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        // A sticky GoMesseageEvent posted before this point is delivered as soon as registration
        // happens. The registration is undone in onDestroy.
        EventBus.getDefault().register(this);
        mFragmentManager = getSupportFragmentManager();
        mBtnTabChat.setSelected(true);
        // After the system recreates the activity, the restored tabs are taken up again and the
        // first tab is shown, instead of a new one being added on top of them.
        mFirstFragment = (FirstFragment) mFragmentManager.findFragmentByTag(FirstFragment.class.getName());
        mNewDeviceFragment = (NewDeviceFragment) mFragmentManager.findFragmentByTag(NewDeviceFragment.class.getName());
        mMessageFragment = (MessageFragment) mFragmentManager.findFragmentByTag(MessageFragment.class.getName());
        mMineFragment = (MineFragment) mFragmentManager.findFragmentByTag(MineFragment.class.getName());
        if (mFirstFragment == null) {
            mFirstFragment = new FirstFragment();
        }
        // Shown without switchState, which matches the chat button selected just above.
        switchFragment(mFirstFragment);
        registerJpush();

        // The dialog's right button opens the system notification settings and the left button
        // only dismisses it.
        if (!NotificationManagerCompat.from(this).areNotificationsEnabled()) {
            BaseDialog.DialogCallBack dialogCallBack = new BaseDialog.DialogCallBack() {
                @Override
                public void rightBtn() {
                    new GoSystemSetting().goSystemNotificationSetting(MainActivity.this);
                }

                @Override
                public void leftBtn() {
                }
            };
            new BaseDialog().BaseDialog(MainActivity.this, "温馨提示:", "您未开启火警推送，如若遇到火警将无法及时的通知到您!", "取消", "去设置", dialogCallBack);
        }
    }

    /**
     * Clears all four buttons first so that only the given one stays selected.
     */
    private void switchState(Button button) {
        mBtnTabChat.setSelected(false);
        mBtnTabContact.setSelected(false);
        mBtnTabFind.setSelected(false);
        mBtnTabMine.setSelected(false);
        button.setSelected(true);
    }

    /**
     * 管理Fragment切换
     */
    private void switchFragment(Fragment fragment) {
        // All changes go into one transaction, so the swap is applied as one step after commit.
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        if (!fragment.isAdded()) {
            // The class name is the tag, which is what initView looks up to reuse fragments
            // restored by the system.
            transaction.add(R.id.fragment_container, fragment, fragment.getClass().getName());
        }
        // Every added tab that is visible is hidden, including the target itself, and the show()
        // call below makes the target visible again.
        if (mFirstFragment != null && mFirstFragment.isAdded() && !mFirstFragment.isHidden()) {
            transaction.hide(mFirstFragment);
        }
        if (mNewDeviceFragment != null && mNewDeviceFragment.isAdded() && !mNewDeviceFragment.isHidden()) {
            transaction.hide(mNewDeviceFragment);
        }
        if (mMessageFragment != null && mMessageFragment.isAdded() && !mMessageFragment.isHidden()) {
            transaction.hide(mMessageFragment);
        }
        if (mMineFragment != null && mMineFragment.isAdded() && !mMineFragment.isHidden()) {
            transaction.hide(mMineFragment);
        }
        transaction.show(fragment);
        transaction.commit();
    }

    @OnClick({R.id.btn_tab_chat, R.id.btn_tab_contact, R.id.btn_tab_find, R.id.btn_tab_mine})
    public void onClick(View v) {
        // Each case creates its fragment only on first use, and the same instance is shown again
        // later, so a tab keeps its state while hidden.
        switch (v.getId()) {
            case R.id.btn_tab_chat:
                if (mFirstFragment == null) {
                    mFirstFragment = new FirstFragment();
                }
                switchFragment(mFirstFragment);
                switchState(mBtnTabChat);
                break;
            case R.id.btn_tab_contact:
                if (mNewDeviceFragment == null) {
                    mNewDeviceFragment = new NewDeviceFragment();
                }
                switchFragment(mNewDeviceFragment);
                switchState(mBtnTabContact);
                break;
            case R.id.btn_tab_find:
                if (mMessageFragment == null) {
                    mMessageFragment = new MessageFragment();
                }
                switchFragment(mMessageFragment);
                switchState(mBtnTabFind);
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

    /**
     * 报警弹窗点"下一步"后转到消息Tab
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(GoMesseageEvent event) {
        // Removing the sticky event keeps it from being delivered again the next time an instance
        // registers, for example after recreation.
        EventBus.getDefault().removeStickyEvent(event);
        if (event.getGoMesseage()) {
            // Goes through the same path as a tap, so both the messages fragment and the button
            // highlight change.
            onClick(mBtnTabFind);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Example: a press at t with more than 2000 ms since the last recorded press only
            // records t; another press at t+1500 shows the exit dialog. lastTime is not updated on
            // that second press, so more presses within 2 s of t each open another dialog.
            if ((System.currentTimeMillis() - lastTime) > 2000) {
                lastTime = System.currentTimeMillis();
            } else {
                BaseDialog.DialogCallBack dialogCallBack = new BaseDialog.DialogCallBack() {
                    @Override
                    public void rightBtn() {
                        System.exit(0);
                    }

                    @Override
                    public void leftBtn() {
                    }
                };
                new BaseDialog().BaseDialog(MainActivity.this, "提示", "你确定要退出系统吗？", "取消", "确定", dialogCallBack);
            }
            // Consuming the back key keeps the default behaviour from finishing the activity.
            return true;
        }
        // Other keys, and the ACTION_UP of the back key, fall through to the default handling.
        return super.onKeyDown(keyCode, event);
    }

    private static final int MSG_SET_ALIAS = 101;
    @SuppressLint("HandlerLeak")
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == MSG_SET_ALIAS) {
                // JPushInterface reports the result to mAliasCallback below.
                JPushInterface.setAlias(MainActivity.this, (String) msg.obj, mAliasCallback);
            }
        }
    };
    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {
        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            switch (code) {
                case 0:
                    // Storing the id as the already-set alias lets registerJpush skip the request
                    // on later starts.
                    Hawk.put("is_jpush_alias", Hawk.get("login_id"));
                    break;
                case 6002:
                    //极光推送设置别名超时，一分钟后重试
                    mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_ALIAS, Hawk.get("login_id") + ""), 1000 * 60);
                    break;
                default:
                    // No retry here, so is_jpush_alias stays unchanged and registerJpush will ask
                    // again on the next start.
                    Logger.e("TAG", "Failed with errorCode = " + code);
            }
        }
    };

    /**
     * 以登录id为极光推送别名，已设置过同一别名时不再设置
     */
    private void registerJpush() {
        if (!Hawk.contains("login_id")) {
            // Without a stored login id the alias step is skipped entirely after the call.
            LoginIn.tokenOut(10002, this);
            return;
        }
        // The stored id is converted to a String with + "" when it is sent, while is_jpush_alias
        // keeps whatever Hawk.get("login_id") returned in the success case, so the two compare
        // equal on later runs.
        if (!Hawk.get("login_id").equals(Hawk.get("is_jpush_alias"))) {
            mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS, Hawk.get("login_id") + ""));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
