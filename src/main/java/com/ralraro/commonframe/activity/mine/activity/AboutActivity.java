/*
 * Shows the installed version name and whether a newer release exists, and opens the user
 * agreement and privacy policy pages. AboutPresenter fetches the version information once in
 * initView and again on every tap of the check row. Both requests report through onSuccess or
 * onFile, which update the new-version text or show a toast.
 */
package com.ralraro.commonframe.activity.mine.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralraro.commonframe.R;
import com.ralraro.commonframe.activity.mine.Interface.AboutListener;
import com.ralraro.commonframe.activity.mine.presenter.AboutPresenter;
import com.ralraro.commonframe.base.basemvp.BaseActivity;
import com.ralraro.commonframe.base.basemvp.TitleBar;
import com.ralraro.commonframe.bean.VersionBean;
import com.ralraro.commonframe.utils.base.BaseUtil;

/**
 * 关于我们：当前版本、检查更新、用户协议与隐私政策
 */
public class AboutActivity extends BaseActivity implements AboutListener.View {

    @BindView(R.id.base_title_bar)
    TitleBar baseTitleBar;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.tv_new_version)
    TextView tvNewVersion;
    @BindView(R.id.ll_check_version)
    LinearLayout llCheckVersion;

    AboutPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    public void initPresenter() {
        presenter = new AboutPresenter(this);
    }

    @Override
    public void initView() {
        setTitle(this, "关于我们", "", true);
        try {
            // Reads this app's own versionName from the package manager; if the lookup throws,
            // only the label is shown.
            tvVersion.setText("当前版本：v" + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            tvVersion.setText("当前版本：");
        }
        // No loading view is shown for this automatic check, unlike the manual check in onClick.
        presenter.getVersionMsg();
    }

    @OnClick({R.id.ll_check_version, R.id.ll_user_agreement, R.id.ll_privacy_agreement})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_check_version:
                //检查更新
                startLoading();
                presenter.getVersionMsg();
                break;
            case R.id.ll_user_agreement:
                startActivity(new Intent(this, UserAgreementActivity.class));
                break;
            case R.id.ll_privacy_agreement:
                startActivity(new Intent(this, PrivacyPolicyActivity.class));
                break;
        }
    }

    @Override
    public void onSuccess(VersionBean versionBean) {
        stopLoading();
        // Compares getVersionNum with BaseUtil.getVerCode but displays getVersionCode. With
        // versionNum 12 and a local value of 11, the new-version text appears; an equal or lower
        // value, or a null response, shows the up-to-date text.
        if (versionBean != null && versionBean.getVersionNum() > BaseUtil.getVerCode(this)) {
            tvNewVersion.setText("发现新版本：v" + versionBean.getVersionCode());
        } else {
            tvNewVersion.setText("已是最新版本");
        }
    }

    @Override
    public void onFile(String msg) {
        stopLoading();
        // The new-version text keeps its previous value when the check fails.
        showShortToast(msg);
    }
}
