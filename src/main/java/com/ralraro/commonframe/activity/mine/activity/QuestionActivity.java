/*
 * Shows the help page in a JavaScript-enabled WebView, keeping the loading indicator until the
 * page reports full progress.
 */
package com.ralraro.commonframe.activity.mine.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import butterknife.BindView;

import com.ralraro.commonframe.R;
import com.ralraro.commonframe.base.basemvp.BaseActivity;

/**
 * 常见问题
 */
public class QuestionActivity extends BaseActivity {
    @BindView(R.id.webview)
    WebView webview;

    @Override
    public void initView() {
        startLoading();
        webview.loadUrl("https://www.company.example/app_page/index.html");
        setTitle(this, getResources().getString(R.string.normal_question), "", true);
        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webview.requestFocus();
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                // stopLoading runs only when progress reaches exactly 100; below that, the
                // indicator stays up.
                if (progress == 100) {
                    stopLoading();
                }
            }

        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_quesstion;
    }


    /**
     * The screen has no presenter, so nothing is set up here.
     */
    @Override
    public void initPresenter() {

    }
}
