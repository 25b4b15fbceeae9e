/*
 * Fragment counterpart of BaseActivity. onCreateView inflates getLayoutResource without attaching
 * it, binds it with ButterKnife, and calls initPresenter and initView before it returns the view;
 * lazyLoad follows once onActivityCreated runs. The inflated root is kept so that the title
 * helpers search the fragment's own layout. Loading calls go to the host only when it is a
 * BaseActivity, so the fragment and its host share a single dialog.
 */
package com.ralraro.commonframe.base.basemvp;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.ralraro.commonframe.R;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Fragment 基类：加载布局、绑定控件、创建 Presenter、初始化界面，随后 lazyLoad；
 * 加载框交给所在的 BaseActivity
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Set in onCreateView and read by titleBar, so the title helpers work only after the view has
     * been created.
     */
    private View rootView;
    private Unbinder unbinder;

    protected abstract int getLayoutResource();

    public abstract void initPresenter();

    protected abstract void initView();

    protected abstract void lazyLoad();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(getLayoutResource(), container, false);
        // Bound against rootView rather than the activity, so only views in this layout are found.
        unbinder = ButterKnife.bind(this, rootView);
        initPresenter();
        initView();
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView and after the host activity's onCreate, so the bound views and
        // the presenter already exist when loading starts.
        lazyLoad();
    }

    /**
     * Unbinds after the super call; a fresh binding is made the next time onCreateView runs.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public void showShortToast(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }

    public void startLoading() {
        // instanceof is false when getActivity returns null or the host is not a BaseActivity, and
        // then the call does nothing.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).startLoading();
        }
    }

    public void stopLoading() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).stopLoading();
        }
    }

    public void setTitle(Activity activity, String title, String right, boolean back) {
        clickTitle(activity, title, right, back);
    }

    /**
     * @param header 列表的头部视图，标题栏显示在其上方
     */
    public void setTitle(Activity activity, String title, String right, boolean back, View header) {
        setTitle(activity, title, right, back);
    }

    /**
     * The bar comes from this fragment's layout; the activity argument is only the one that the
     * back view finishes.
     */
    public TitleBar clickTitle(Activity activity, String title, String right, boolean back) {
        TitleBar bar = titleBar(activity, title, back);
        bar.setRightText(right);
        return bar;
    }

    public TitleBar clickTitle(Activity activity, String title, int rightIcon, boolean back) {
        TitleBar bar = titleBar(activity, title, back);
        bar.setRightIcon(rightIcon);
        return bar;
    }

    private TitleBar titleBar(Activity activity, String title, boolean back) {
        // Unlike in BaseActivity, the bar is searched for in rootView, so it must sit inside this
        // fragment's layout.
        TitleBar bar = (TitleBar) rootView.findViewById(R.id.base_title_bar);
        bar.show(activity, title, back);
        return bar;
    }

    /**
     * Reuses BaseActivity's one-second lock, so fragments and activities behave the same way.
     */
    public void avoidDoubleClick(View view) {
        BaseActivity.avoid(view);
    }
}
