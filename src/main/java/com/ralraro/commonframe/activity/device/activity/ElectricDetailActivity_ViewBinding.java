/*
 * Connects ElectricDetailActivity's detail layout to the view fields it inherits from
 * DeviceInfoActivity, and sends taps on the running-record text to the inherited onClick. unbind
 * releases every field and the click listener. The two classes share a package, so the binding can
 * assign the superclass's package-private fields.
 */
package com.ralraro.commonframe.activity.device.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralraro.commonframe.R;
import com.ralraro.commonframe.base.basemvp.TitleBar;

public class ElectricDetailActivity_ViewBinding implements Unbinder {
    private ElectricDetailActivity target;

    /**
     * Holds the one clickable view so that unbind can later remove its listener.
     */
    private View viewTvRunningRecord;

    @UiThread
    public ElectricDetailActivity_ViewBinding(ElectricDetailActivity target) {
        // Searches from the window's decor view, which reaches every id of the content layout once
        // it is set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ElectricDetailActivity_ViewBinding(final ElectricDetailActivity target, View source) {
        this.target = target;

        // Temporary holder for the view that needs both a field and a listener.
        View view;
        // Each lookup throws at once, naming its field, if the layout lacks the id or the view is
        // of another class.
        target.baseTitleBar = Utils.findRequiredViewAsType(source, R.id.base_title_bar, "field 'baseTitleBar'", TitleBar.class);
        target.ivDevice = Utils.findRequiredViewAsType(source, R.id.iv_device, "field 'ivDevice'", ImageView.class);
        target.tvDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'tvDeviceName'", TextView.class);
        target.tvDeviceId = Utils.findRequiredViewAsType(source, R.id.tv_device_id, "field 'tvDeviceId'", TextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        target.tvDeviceType = Utils.findRequiredViewAsType(source, R.id.tv_device_type, "field 'tvDeviceType'", TextView.class);
        target.tvPlace = Utils.findRequiredViewAsType(source, R.id.tv_place, "field 'tvPlace'", TextView.class);
        target.tvPlaceLocation = Utils.findRequiredViewAsType(source, R.id.tv_place_location, "field 'tvPlaceLocation'", TextView.class);
        target.tvInstallLocation = Utils.findRequiredViewAsType(source, R.id.tv_install_location, "field 'tvInstallLocation'", TextView.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        // Fetched without a type first so that the same object can be cast into the field and also
        // receive the listener.
        view = Utils.findRequiredView(source, R.id.tv_running_record, "field 'tvRunningRecord' and method 'onClick'");
        target.tvRunningRecord = Utils.castView(view, R.id.tv_running_record, "field 'tvRunningRecord'", TextView.class);
        viewTvRunningRecord = view;
        // The debouncing listener ignores a repeat click before the first is handled, so one tap
        // opens one running-record screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Calls through the final parameter, which stays valid after this.target is
                // cleared.
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ElectricDetailActivity target = this.target;
        // Makes a second unbind an error, since target is null after the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
        target.tvNoData = null;
        target.rvList = null;
        target.tvRunningRecord = null;

        // Removing the listener drops the anonymous class, and with it the view's path back to the
        // activity.
        viewTvRunningRecord.setOnClickListener(null);
        viewTvRunningRecord = null;
    }
}
