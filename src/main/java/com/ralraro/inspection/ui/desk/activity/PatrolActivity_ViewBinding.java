/*
 * Binds PatrolActivity's two location labels and both lists by id, and sends refresh taps to its
 * onClick through a debouncing listener. unbind clears these references and the listener and may
 * run only once.
 */
package com.ralraro.inspection.ui.desk.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralraro.commonframe.R;

/**
 * Describes:巡检view
 */
public class PatrolActivity_ViewBinding implements Unbinder {
    private PatrolActivity target;

    private View viewTvRefresh;

    @UiThread
    public PatrolActivity_ViewBinding(PatrolActivity target) {
        // With no root given, views are looked up under the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PatrolActivity_ViewBinding(final PatrolActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or the view has another type, naming the field
        // in the message.
        target.tvNowLocation = Utils.findRequiredViewAsType(source, R.id.tv_now_location, "field 'tvNowLocation'", TextView.class);
        target.tvPointLocation = Utils.findRequiredViewAsType(source, R.id.tv_point_location, "field 'tvPointLocation'", TextView.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.rvPatrolList = Utils.findRequiredViewAsType(source, R.id.rv_patrol_list, "field 'rvPatrolList'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_refresh, "method 'onClick'");
        // Kept so that unbind can remove the click listener.
        viewTvRefresh = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PatrolActivity target = this.target;
        // A second unbind fails here because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvNowLocation = null;
        target.tvPointLocation = null;
        target.rvList = null;
        target.rvPatrolList = null;

        viewTvRefresh.setOnClickListener(null);
        viewTvRefresh = null;
    }
}
