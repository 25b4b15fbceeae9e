/*
 * Base screen that every activity in the MVP layer extends. onCreate registers the activity with
 * AppManager, runs initTheme, inflates the layout from getLayoutId and binds views with
 * ButterKnife, and only then calls initPresenter and initView, so subclasses can use bound views
 * in both. onDestroy undoes this: it dismisses the loading dialog, unregisters the activity and
 * unbinds. The class also offers toasts, one reusable ProgressDialog, helpers that fill the
 * TitleBar with id base_title_bar in a given activity, and a one-second click lock that
 * BaseFragment shares.
 */
package com.ralraro.commonframe.base.basemvp;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Toast;

import com.ralraro.commonframe.R;
import com.ralraro.commonframe.base.base.AppManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 界面基类：加载布局、绑定控件、创建 Presenter，再初始化界面；提供标题栏、提示与加载框
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Set to this activity in onCreate, so it is null only before onCreate runs.
     */
    protected Context mContext;
    /**
     * Kept from onCreate so subclasses can read it later through getSavedInstanceState; it is null
     * on a fresh start.
     */
    private Bundle savedInstanceState;
    /**
     * Set by ButterKnife.bind in onCreate and released in onDestroy.
     */
    private Unbinder unbinder;
    /**
     * Created on the first startLoading call and reused after that; it stays null until then,
     * which stopLoading checks.
     */
    private ProgressDialog loading;

    public abstract int getLayoutId();

    public abstract void initPresenter();

    public abstract void initView();

    /**
     * 在加载布局之前调用，用于设置主题、窗口特性或转场动画
     */
    public void initTheme() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.savedInstanceState = savedInstanceState;
        mContext = this;
        AppManager.getAppManager().addActivity(this);
        // Runs before setContentView because themes and window features must be set before the
        // content view exists.
        initTheme();
        setContentView(getLayoutId());
        // Binding needs the inflated views, so it must follow setContentView; initPresenter and
        // initView, which run after it, can use the bound fields.
        unbinder = ButterKnife.bind(this);
        // The presenter is created before initView, so view setup code can already call it.
        initPresenter();
        initView();
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed first because a dialog still showing when its activity is
        // destroyed leaks its window.
        stopLoading();
        AppManager.getAppManager().removeActivity(this);
        // Clears the ButterKnife bindings made in onCreate.
        unbinder.unbind();
        super.onDestroy();
    }

    public Bundle getSavedInstanceState() {
        return savedInstanceState;
    }

    public void showShortToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void showShortToast(int resId) {
        showShortToast(getString(resId));
    }

    public void showLongToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }

    public void startLoading() {
        startLoading(false);
    }

    /**
     * @param cancelable 返回键能否关闭加载框
     */
    public void startLoading(boolean cancelable) {
        // The dialog and its message are built only once; later calls only update cancelable and
        // show it again.
        if (loading == null) {
            loading = new ProgressDialog(this);
            loading.setMessage("加载中...");
        }
        loading.setCancelable(cancelable);
        // A finishing activity cannot host a new dialog window, so show is skipped then and the
        // caller gets no error.
        if (!isFinishing()) {
            loading.show();
        }
    }

    public void stopLoading() {
        // Does nothing when the dialog was never created or is already hidden, so it can be called
        // repeatedly.
        if (loading != null && loading.isShowing()) {
            loading.dismiss();
        }
    }

    /**
     * Same as the text form of clickTitle, except that the returned TitleBar is dropped.
     */
    public void setTitle(Activity activity, String title, String right, boolean back) {
        clickTitle(activity, title, right, back);
    }

    /**
     * titleBar sets the title and the back view; after that the right slot shows right as text, or
     * is hidden when right is empty.
     */
    public TitleBar clickTitle(Activity activity, String title, String right, boolean back) {
        TitleBar bar = titleBar(activity, title, back);
        bar.setRightText(right);
        return bar;
    }

    /**
     * Works like the text form, but the right slot shows the drawable rightIcon and any right text
     * is hidden.
     */
    public TitleBar clickTitle(Activity activity, String title, int rightIcon, boolean back) {
        TitleBar bar = titleBar(activity, title, back);
        bar.setRightIcon(rightIcon);
        return bar;
    }

    /**
     * 自定义颜色的标题栏：背景色、标题颜色与返回图标
     */
    public TitleBar clickTitle(Activity activity, String title, int backgroundColor, int titleColor, int backIcon, boolean back) {
        // backgroundColor and titleColor are color resource ids that are resolved to color values
        // here; backIcon is passed on as a drawable id and replaces the back text.
        TitleBar bar = titleBar(activity, title, back);
        bar.setColors(getResources().getColor(backgroundColor), getResources().getColor(titleColor), backIcon);
        return bar;
    }

    private TitleBar titleBar(Activity activity, String title, boolean back) {
        // Looks the bar up in the view tree of the passed activity, so that activity's layout must
        // contain a TitleBar with id base_title_bar before these helpers are called.
        TitleBar bar = (TitleBar) activity.findViewById(R.id.base_title_bar);
        bar.show(activity, title, back);
        return bar;
    }

    /**
     * 防止连续点击：点击后一秒内不可再点
     */
    public void avoidDoubleClick(View view) {
        avoid(view);
    }

    /**
     * Static and package-private, so BaseFragment can share the same lock without an activity
     * instance.
     */
    static void avoid(final View view) {
        view.setEnabled(false);
        // Re-enabling is posted to the view's own queue after 1000 ms; the view ignores clicks
        // while disabled, so taps during that second are dropped.
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                view.setEnabled(true);
            }
        }, 1000);
    }

    /**
     * True from API level 23 on, where dangerous permissions are requested at run time.
     */
    public boolean isAndroid6() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }
}
