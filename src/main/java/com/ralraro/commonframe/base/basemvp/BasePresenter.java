/*
 * Generic presenter base that holds its view and a Context derived from it: a Fragment view gives
 * its host activity, a Context view gives itself, and any other view leaves mContext null.
 */
package com.ralraro.commonframe.base.basemvp;

import android.content.Context;
import android.support.v4.app.Fragment;

/**
 * MVP 的 Presenter 基类：持有 View，mContext 为 View 所在的界面
 */
public abstract class BasePresenter<V, M> {

    public V mView;
    public Context mContext;

    public BasePresenter(V view) {
        mView = view;
        // getActivity is read only once here, so a fragment that is not yet attached leaves
        // mContext null for good.
        if (view instanceof Fragment) {
            mContext = ((Fragment) view).getActivity();
        } else if (view instanceof Context) {
            mContext = (Context) view;
        }
    }
}
