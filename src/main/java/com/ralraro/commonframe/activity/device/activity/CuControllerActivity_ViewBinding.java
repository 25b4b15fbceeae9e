/*
 * Binds CuControllerActivity's fourteen view fields from its layout and sends taps on the reset
 * and self-check texts to the activity's single onClick, which tells them apart by view id. unbind
 * nulls every field and detaches both listeners so the views no longer reference the activity.
 * Each instance can be unbound only once.
 */
package com.ralraro.commonframe.activity.device.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralraro.commonframe.R;
import com.ralraro.commonframe.base.basemvp.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CuControllerActivity_ViewBinding implements Unbinder {
    private CuControllerActivity target;

    /**
     * Kept only so that unbind can remove the listeners from these two views.
     */
    private View viewTvReset;
    private View viewTvSelfCheck;

    @UiThread
    public CuControllerActivity_ViewBinding(CuControllerActivity target) {
        // The window's decor view is the search root, so the layout must already be inflated.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CuControllerActivity_ViewBinding(final CuControllerActivity target, View source) {
        this.target = target;

        // Reused for both clickable views; each one is stored in its own field before the next
        // lookup replaces it.
        View view;
        target.baseTitleBar = Utils.findRequiredViewAsType(source, R.id.base_title_bar, "field 'baseTitleBar'", TitleBar.class);
        target.tvDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'tvDeviceName'", TextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        target.tvDeviceId = Utils.findRequiredViewAsType(source, R.id.tv_device_id, "field 'tvDeviceId'", TextView.class);
        target.tvSignal = Utils.findRequiredViewAsType(source, R.id.tv_signal, "field 'tvSignal'", TextView.class);
        target.tvPlace = Utils.findRequiredViewAsType(source, R.id.tv_place, "field 'tvPlace'", TextView.class);
        target.tvInstallLocation = Utils.findRequiredViewAsType(source, R.id.tv_install_location, "field 'tvInstallLocation'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        // An untyped lookup, because the same view is cast into tvReset and also given a listener.
        view = Utils.findRequiredView(source, R.id.tv_reset, "field 'tvReset' and method 'onClick'");
        target.tvReset = Utils.castView(view, R.id.tv_reset, "field 'tvReset'", TextView.class);
        viewTvReset = view;
        // The debouncing listener drops repeat clicks that arrive before the first is handled, so
        // a fast double tap sends one reset rather than two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Uses the captured final parameter, not this.target, which unbind sets to null.
                target.onClick(p0);
            }
        });
        // Both listeners call the same onClick, which switches on the view id to pick reset or
        // self-check.
        view = Utils.findRequiredView(source, R.id.tv_self_check, "field 'tvSelfCheck' and method 'onClick'");
        target.tvSelfCheck = Utils.castView(view, R.id.tv_self_check, "field 'tvSelfCheck'", TextView.class);
        viewTvSelfCheck = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // A missing id or wrong view type for any of these throws during construction, before
        // initView runs.
        target.rvButton = Utils.findRequiredViewAsType(source, R.id.rv_button, "field 'rvButton'", RecyclerView.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
        target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CuControllerActivity target = this.target;
        // A second unbind fails here, since target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.baseTitleBar = null;
        target.tvDeviceName = null;
        target.tvStatus = null;
        target.tvDeviceId = null;
        target.tvSignal = null;
        target.tvPlace = null;
        target.tvInstallLocation = null;
        target.tvTime = null;
        target.tvReset = null;
        target.tvSelfCheck = null;
        target.rvButton = null;
        target.tvNoData = null;
        target.srlRefresh = null;
        target.rvList = null;

        // Removing the listeners breaks the link from the views back to the activity through the
        // anonymous classes.
        viewTvReset.setOnClickListener(null);
        viewTvReset = null;
        viewTvSelfCheck.setOnClickListener(null);
        viewTvSelfCheck = null;
    }
}
