/*
 * Shows a fixed web page in a WebView under a titled bar. A loading indicator stays up until the
 * page reports full progress.
 */
package com.ralraro.commonframe.activity.mine.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import butterknife.BindView;

import com.ralraro.commonframe.R;
import com.ralraro.commonframe.base.basemvp.BaseActivity;

public class PrivacyPolicyActivity extends BaseActivity {

    @BindView(R.id.webview)
    WebView webview;

    @Override
    public void initView() {
        startLoading();
        setTitle(this, getResources().getString(R.string.privacy_policy), "", true);

        webview.loadUrl("https://www.company.example/app_page/privacy.html");
        WebChromeClient wc = new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Intermediate progress values are ignored; only completion stops the indicator
                // started at the top of initView.
                if (newProgress == 100){
                    stopLoading();
                }
            }
        };

        webview.setWebChromeClient(wc);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_privacy_policy;
    }

    @Override
    public void initPresenter() {

    }
}
