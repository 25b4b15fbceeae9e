/*
 * Binds every view NewDeviceDetailActivity reads or writes. Taps on the silencing button and on
 * the running-record entry both go to its single onClick, which tells them apart by view id. Each
 * lookup is required, so the layout must contain all nineteen ids with the expected types, or
 * construction throws and the message names the field. unbind reverses the work: it clears the
 * activity's fields, then detaches both click listeners through the views saved here.
 */
package com.ralraro.commonframe.activity.device.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralraro.commonframe.R;
import com.ralraro.commonframe.base.basemvp.TitleBar;

public class NewDeviceDetailActivity_ViewBinding implements Unbinder {
    private NewDeviceDetailActivity target;

    /**
     * These two keep the clickable views after the activity's fields are nulled, so unbind can
     * still remove their listeners.
     */
    private View viewTvSilencingNow;
    private View viewTvRunningRecord;

    @UiThread
    public NewDeviceDetailActivity_ViewBinding(NewDeviceDetailActivity target) {
        // Searches from the decor view, so the activity's content must already be set when this
        // runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewDeviceDetailActivity_ViewBinding(final NewDeviceDetailActivity target, View source) {
        // The target is kept only so unbind can clear its fields later.
        this.target = target;

        View view;
        target.baseTitleBar = Utils.findRequiredViewAsType(source, R.id.base_title_bar, "field 'baseTitleBar'", TitleBar.class);
        target.ivDevice = Utils.findRequiredViewAsType(source, R.id.iv_device, "field 'ivDevice'", ImageView.class);
        target.tvDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'tvDeviceName'", TextView.class);
        target.tvDeviceId = Utils.findRequiredViewAsType(source, R.id.tv_device_id, "field 'tvDeviceId'", TextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        target.tvDeviceType = Utils.findRequiredViewAsType(source, R.id.tv_device_type, "field 'tvDeviceType'", TextView.class);
        target.tvPlace = Utils.findRequiredViewAsType(source, R.id.tv_place, "field 'tvPlace'", TextView.class);
        target.tvPlaceLocation = Utils.findRequiredViewAsType(source, R.id.tv_place_location, "field 'tvPlaceLocation'", TextView.class);
        target.tvInstallLocation = Utils.findRequiredViewAsType(source, R.id.tv_install_location, "field 'tvInstallLocation'", TextView.class);
        target.tvFloorName = Utils.findRequiredViewAsType(source, R.id.tv_floor_name, "field 'tvFloorName'", TextView.class);
        target.tvSignal = Utils.findRequiredViewAsType(source, R.id.tv_signal, "field 'tvSignal'", TextView.class);
        target.tvOperator = Utils.findRequiredViewAsType(source, R.id.tv_operator, "field 'tvOperator'", TextView.class);
        target.tvVoltage = Utils.findRequiredViewAsType(source, R.id.tv_voltage, "field 'tvVoltage'", TextView.class);
        target.llSilencing = Utils.findRequiredViewAsType(source, R.id.ll_silencing, "field 'llSilencing'", LinearLayout.class);
        target.tvSilencingState = Utils.findRequiredViewAsType(source, R.id.tv_silencing_state, "field 'tvSilencingState'", TextView.class);
        // Looked up as a plain View so one reference serves the cast field, the saved view and the
        // listener.
        view = Utils.findRequiredView(source, R.id.tv_silencing_now, "field 'tvSilencingNow' and method 'onClick'");
        target.tvSilencingNow = Utils.castView(view, R.id.tv_silencing_now, "field 'tvSilencingNow'", TextView.class);
        viewTvSilencingNow = view;
        // Both listeners call the same target method. The tapped view is passed along, and its id
        // is what onClick switches on.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        // Same pattern as the silencing button; a tap here reaches onClick, which opens the
        // running-record screen.
        view = Utils.findRequiredView(source, R.id.tv_running_record, "field 'tvRunningRecord' and method 'onClick'");
        target.tvRunningRecord = Utils.castView(view, R.id.tv_running_record, "field 'tvRunningRecord'", TextView.class);
        viewTvRunningRecord = view;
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
        NewDeviceDetailActivity target = this.target;
        // A second unbind throws, so the binding can be released only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so this binding no longer refers to the activity from here on.
        this.target = null;

        target.baseTitleBar = null;
        target.ivDevice = null;
        target.tvDeviceName = null;
        target.tvDeviceId = null;
        target.tvStatus = null;
        target.tvDeviceType = null;
        target.tvPlace = null;
        target.tvPlaceLocation = null;
        target.tvInstallLocation = null;
        target.tvFloorName = null;
        target.tvSignal = null;
        target.tvOperator = null;
        target.tvVoltage = null;
        target.llSilencing = null;
        target.tvSilencingState = null;
        target.tvSilencingNow = null;
        target.tvNoData = null;
        target.rvList = null;
        target.tvRunningRecord = null;

        // The listeners are removed through the saved views, since the matching activity fields
        // were nulled above.
        viewTvSilencingNow.setOnClickListener(null);
        viewTvSilencingNow = null;
        viewTvRunningRecord.setOnClickListener(null);
        viewTvRunningRecord = null;
    }
}
