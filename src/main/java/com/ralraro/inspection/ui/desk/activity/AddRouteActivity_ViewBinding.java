/*
 * Connects AddRouteActivity's fields to views found under a root view. Clicks on the sort, clean,
 * delete-route and add-point views are routed to the activity's onClick. Those four clickable
 * views are kept in fields so that unbind can detach their listeners. unbind also nulls every
 * bound field on the activity, and it may run only once.
 */
package com.ralraro.inspection.ui.desk.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralraro.commonframe.R;
import com.ralraro.commonframe.base.basemvp.TitleBar;

public class AddRouteActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null here means the bindings were already released.
     */
    private AddRouteActivity target;

    private View view7f090532;
    private View view7f090696;
    private View view7f090562;
    private View view7f0904ec;

    @UiThread
    public AddRouteActivity_ViewBinding(AddRouteActivity target) {
        // Uses the window's decor view as the root, so the activity's layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddRouteActivity_ViewBinding(final AddRouteActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws with the given description when the id is missing or the
        // view has another type, so a layout change shows up at bind time.
        target.baseTitleBar = Utils.findRequiredViewAsType(source, R.id.base_title_bar, "field 'baseTitleBar'", TitleBar.class);
        target.etRouteName = Utils.findRequiredViewAsType(source, R.id.et_route_name, "field 'etRouteName'", EditText.class);
        target.tvRouteSize = Utils.findRequiredViewAsType(source, R.id.tv_route_size, "field 'tvRouteSize'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_sort, "field 'tvSort' and method 'onClick'");
        target.tvSort = Utils.castView(view, R.id.tv_sort, "field 'tvSort'", TextView.class);
        view7f090696 = view;
        // The debouncing listener collapses rapid repeat taps before calling onClick, which tells
        // the views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_clean, "field 'tvClean' and method 'onClick'");
        target.tvClean = Utils.castView(view, R.id.tv_clean, "field 'tvClean'", TextView.class);
        view7f090532 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_delete_point, "field 'tvDeletePoint' and method 'onClick'");
        target.tvDeletePoint = Utils.castView(view, R.id.tv_delete_point, "field 'tvDeletePoint'", TextView.class);
        view7f090562 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        // The add-point view has no field on the activity; only its click is bound. It is still
        // stored here so unbind can remove the listener.
        view = Utils.findRequiredView(source, R.id.tv_add_point, "method 'onClick'");
        view7f0904ec = view;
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
        AddRouteActivity target = this.target;
        // A second unbind call fails here instead of touching views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.baseTitleBar = null;
        target.etRouteName = null;
        target.tvRouteSize = null;
        target.tvSort = null;
        target.tvClean = null;
        target.tvDeletePoint = null;
        target.rvList = null;

        // Removing the listeners drops the reference that each anonymous listener holds to the
        // activity through target.
        view7f090696.setOnClickListener(null);
        view7f090696 = null;
        view7f090532.setOnClickListener(null);
        view7f090532 = null;
        view7f090562.setOnClickListener(null);
        view7f090562 = null;
        view7f0904ec.setOnClickListener(null);
        view7f0904ec = null;
    }
}
