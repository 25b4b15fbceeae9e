/*
 * Runs the splash screen. It stores the app version name in Hawk, asks WelcomePresenter for update
 * information, and gets the answer back through the WelcomeListener.View callbacks. Each result
 * either opens UpdateDialogFragment for a full package or a patch, or goes straight to goGuide.
 * goGuide picks the next screen from the token and login type stored in Hawk and then finishes
 * this activity. The activity stays registered with the default EventBus from initView until
 * onDestroy. Patch-install and dialog-dismiss events therefore reach it on the main thread and end
 * in either a restart or goGuide.
 */
package com.ralraro.commonframe.activity.login.activity;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.orhanobut.hawk.Hawk;
import com.ralraro.commonframe.Dialog.BaseDialog;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.activity.MainActivity;
import com.ralraro.commonframe.activity.login.Interface.WelcomeListener;
import com.ralraro.commonframe.activity.login.presenface.WelcomePresenter;
import com.ralraro.commonframe.activity.update.activity.UpdateDialogFragment;
import com.ralraro.commonframe.base.basemvp.BaseActivity;
import com.ralraro.commonframe.bean.UpdateBean;
import com.ralraro.commonframe.utils.base.BaseUtil;
import com.ralraro.company.bean.event.TinkerEvent;
import com.ralraro.company.bean.event.UpdateDismissEvent;
import com.ralraro.company.ui.MainCompanyActivity;
import com.ralraro.inspection.ui.home.activity.MainInspectionActivity;

import java.text.SimpleDateFormat;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WelcomeActivity extends BaseActivity implements WelcomeListener.View {
    private static final int GO_GUIDE = 1001;
    private static final int TIME = 100;
    /**
     * Key under which showDialogFragment puts the UpdateBean into the dialog's argument bundle; it
     * is package-private, so other classes in this package can see it.
     */
    static final String INTENT_KEY = "update_dialog_values";

    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.iv_welcome)
    ImageView ivWelcome;

    WelcomePresenter presenter;

    @Override
    public void initPresenter() {
        presenter = new WelcomePresenter(this);
    }

    @Override
    public void initView() {
        // Registration comes before presenter.getData, so the subscriber is in place before any
        // update dialog can be shown; onDestroy pairs it with unregister.
        EventBus.getDefault().register(this);
        // Together with the time-AEnd log in onSuccess and onFile, these timestamps bracket the
        // update check to the second.
        Log.v("time-AStart", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(System.currentTimeMillis()));
        // If the package lookup throws, any versionName stored earlier stays unchanged.
        try {
            // the settings screen shows this as the app's version
            Hawk.put("versionName", getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        // The result arrives later through onSuccess or onFile, and each of those ends in either
        // an update dialog or goGuide.
        presenter.getData();
        ivWelcome.setImageResource(R.drawable.icon_welcome);
    }

    @Override
    public int getLayoutId() {
        return R.layout.welcome_acticity;
    }

    @Override
    public void onSuccess(UpdateBean bean) {
        // Branch order matters: the full-package check runs first, so a patch is only offered when
        // the server's versionNum equals the local code exactly. With a local code of 5:
        // versionNum 6 with a URL shows the package dialog; versionNum 5 with a patch number above
        // the constant and a patch URL shows the patch dialog; versionNum 4 falls to goGuide.
        Log.v("time-AEnd", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(System.currentTimeMillis()));
        // A newer version or patch without a download address goes on like an up-to-date one.
        if (bean.getVersionNum() > BaseUtil.getVerCode(this) && !TextUtils.isEmpty(bean.getDownloadUrl())) {
            tvContent.setText("安装包更新中");
            // goGuide is not called on this path; the activity waits for a TinkerEvent or
            // UpdateDismissEvent.
            showDialogFragment(bean, false);
        } else if (bean.getPatch() != null && bean.getVersionNum() == BaseUtil.getVerCode(this) && bean.getPatch().getPatchVersionNum() > 20112701
                && !TextUtils.isEmpty(bean.getPatch().getPatchDownloadUrl())) {
            //服务端补丁版本高于本地补丁版本时更新补丁
            tvContent.setText("补丁包更新中");
            showDialogFragment(bean, true);
        } else {
            tvContent.setText("登陆中...");
            goGuide();
        }
    }

    @Override
    public void onFile(String msg) {
        // A failed update check is handled like an up-to-date app, so login still goes ahead; msg
        // is not used.
        Log.v("time-AEnd", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(System.currentTimeMillis()));
        tvContent.setText("登陆中...");
        goGuide();
    }

    /**
     * Puts the whole UpdateBean under INTENT_KEY, which requires it to be Serializable, and shows
     * the fragment with the tag "dialog"; isPatch is handed to the fragment unchanged.
     */
    public void showDialogFragment(UpdateBean bean, boolean isPatch) {
        final Bundle bundle = new Bundle();
        bundle.putSerializable(INTENT_KEY, bean);     //传递要显示的数据
        UpdateDialogFragment.newInstance(bundle, isPatch).show(getSupportFragmentManager(), "dialog");//显示更新提示框
    }

    /**
     * Install code 0 means success, and both dialog buttons then end the process through
     * BaseUtil.killMyself, so the user has to reopen the app either way. Any other code is shown
     * in a toast, and startup carries on to goGuide with the current code.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TinkerEvent event) {
        //在主线程处理消息
        if (event.getInstallCode() == 0) {
            showShortToast("补丁安装成功");
            tvContent.setText("补丁安装成功");
            new BaseDialog().BaseDialog(WelcomeActivity.this, "提示", "补丁包安装成功，请重新启动App？", "取消", "确定", new BaseDialog.DialogCallBack() {
                @Override
                public void leftBtn() {
                    BaseUtil.killMyself(WelcomeActivity.this);

                }

                @Override
                public void rightBtn() {
                    BaseUtil.killMyself(WelcomeActivity.this);
                }
            });
        } else {
            showShortToast("补丁安装失败失败码：" + event.getInstallCode());
            tvContent.setText("补丁安装失败");
            goGuide();
        }
    }

    /**
     * Dismissing a forced update kills this process and exits instead of continuing; dismissing an
     * optional one carries on to goGuide.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UpdateDismissEvent event) {
        if (event.isIsForce()) {
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(0);
            ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
            am.killBackgroundProcesses(getPackageName());
        } else {
            goGuide();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Routing: no token goes to LoginActivity. A token with login_type "/app" goes to
     * MainActivity. "/app/company" with company_system_type "0" goes to MainCompanyActivity, with
     * "4" to MainInspectionActivity, and with anything else to LoginActivity. The contains checks
     * come first so equals is never called on a missing Hawk value.
     */
    private void goGuide() {
        if (Hawk.contains("token")) {
            if (Hawk.contains("login_type") && "/app".equals(Hawk.get("login_type"))) {
                startActivity(new Intent(this, MainActivity.class));
            } else if (Hawk.contains("login_type") && "/app/company".equals(Hawk.get("login_type"))) {
                // The two company screens start with NEW_TASK | CLEAR_TASK, which clears the whole
                // task; the other targets rely on the finish call below.
                if (Hawk.contains("company_system_type") && Hawk.get("company_system_type").equals("0")) {
                    startActivity(new Intent(this, MainCompanyActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                } else  if (Hawk.contains("company_system_type") && Hawk.get("company_system_type").equals("4")) {
                    startActivity(new Intent(this, MainInspectionActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
            } else {
                startActivity(new Intent(this, LoginActivity.class));
            }
        } else {
            startActivity(new Intent(this, LoginActivity.class));
        }

        // Finishing on every path keeps the splash screen out of the back stack; calling goGuide
        // twice would start two activities.
        finish();
    }
}
