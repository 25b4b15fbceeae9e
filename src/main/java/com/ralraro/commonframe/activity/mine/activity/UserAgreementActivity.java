/*
 * Shows the user agreement page in a WebView, with the loading indicator running from initView
 * until the page reports full progress.
 */
package com.ralraro.commonframe.activity.mine.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import butterknife.BindView;

import com.ralraro.commonframe.R;
import com.ralraro.commonframe.base.basemvp.BaseActivity;

public class UserAgreementActivity extends BaseActivity {
    @BindView(R.id.webview)
    WebView webview;

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_agreement;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView() {
        startLoading();
        setTitle(this, getResources().getString(R.string.user_agreement), "", true);
        webview.loadUrl("https://www.app-vendor.example/app_page/agreement.html");
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Progress runs from 0 to 100, and only the final report hides the loading
                // indicator.
                if (newProgress == 100) {
                    stopLoading();
                }
            }
        });
    }
}
