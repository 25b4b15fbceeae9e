/*
 * Finds the six text views of a FireAlarmActivity by id in its layout and assigns them to the
 * activity's fields, and unbind sets them back to null. Each lookup throws if the view is missing
 * or is not a TextView. No listeners are attached, so unbind only clears fields, and a second call
 * throws.
 */
package com.ralraro.commonframe.activity.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralraro.commonframe.R;

public class FireAlarmActivity_ViewBinding implements Unbinder {
    private FireAlarmActivity target;

    @UiThread
    public FireAlarmActivity_ViewBinding(FireAlarmActivity target) {
        // Uses the decor view, so the activity's content must be set first or every lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FireAlarmActivity_ViewBinding(FireAlarmActivity target, View source) {
        this.target = target;

        target.tvDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'tvDeviceName'", TextView.class);
        target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvSiteLocation = Utils.findRequiredViewAsType(source, R.id.tv_site_location, "field 'tvSiteLocation'", TextView.class);
        target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
        target.tvDeviceId = Utils.findRequiredViewAsType(source, R.id.tv_device_id, "field 'tvDeviceId'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FireAlarmActivity target = this.target;
        // this.target becomes null on the first unbind, which is how a repeated call is caught.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvDeviceName = null;
        target.tvLocation = null;
        target.tvTime = null;
        target.tvSiteLocation = null;
        target.tvNext = null;
        target.tvDeviceId = null;
    }
}
