/*
 * Connects a HydrantParameterFragment to the views of its layout. The constructor looks up each
 * view by resource id in the given root and stores it straight into a field of the fragment.
 * unbind later sets those same fields back to null. No click listeners are attached here, so the
 * fragment handles these views itself. The constructor runs on the UI thread once the layout
 * exists, and unbind may follow only once.
 */
package com.ralraro.commonframe.activity.device.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralraro.commonframe.R;

public class HydrantParameterFragment_ViewBinding implements Unbinder {
    /**
     * Non-null only while bound; unbind uses null here to tell a repeated call.
     */
    private HydrantParameterFragment target;

    @UiThread
    public HydrantParameterFragment_ViewBinding(HydrantParameterFragment target, View source) {
        this.target = target;

        // Each lookup is required: if source has no view with this id, or the view is of another
        // class, the call fails with the quoted field name in its message rather than leaving the
        // field null.
        target.etMinValue = Utils.findRequiredViewAsType(source, R.id.et_min_value, "field 'etMinValue'", EditText.class);
        target.etMaxValue = Utils.findRequiredViewAsType(source, R.id.et_max_value, "field 'etMaxValue'", EditText.class);
        target.etMinRate = Utils.findRequiredViewAsType(source, R.id.et_min_rate, "field 'etMinRate'", EditText.class);
        target.etHeartbeatTime = Utils.findRequiredViewAsType(source, R.id.et_heartbeat_time, "field 'etHeartbeatTime'", EditText.class);
        target.etTimes = Utils.findRequiredViewAsType(source, R.id.et_times, "field 'etTimes'", EditText.class);
        target.tvHintMin = Utils.findRequiredViewAsType(source, R.id.tv_hint_min, "field 'tvHintMin'", TextView.class);
        target.tvMinUnit = Utils.findRequiredViewAsType(source, R.id.tv_min_unit, "field 'tvMinUnit'", TextView.class);
        target.tvHintMax = Utils.findRequiredViewAsType(source, R.id.tv_hint_max, "field 'tvHintMax'", TextView.class);
        target.tvMaxUnit = Utils.findRequiredViewAsType(source, R.id.tv_max_unit, "field 'tvMaxUnit'", TextView.class);
        target.tvHintRate = Utils.findRequiredViewAsType(source, R.id.tv_hint_rate, "field 'tvHintRate'", TextView.class);
        target.tvRateUnit = Utils.findRequiredViewAsType(source, R.id.tv_rate_unit, "field 'tvRateUnit'", TextView.class);
        target.llBase = Utils.findRequiredViewAsType(source, R.id.ll_base, "field 'llBase'", LinearLayout.class);
        target.etXAngle = Utils.findRequiredViewAsType(source, R.id.et_x_angle, "field 'etXAngle'", EditText.class);
        target.etYAngle = Utils.findRequiredViewAsType(source, R.id.et_y_angle, "field 'etYAngle'", EditText.class);
        target.etZAngle = Utils.findRequiredViewAsType(source, R.id.et_z_angle, "field 'etZAngle'", EditText.class);
        target.llAngle = Utils.findRequiredViewAsType(source, R.id.ll_angle, "field 'llAngle'", LinearLayout.class);
        target.tvNextBase = Utils.findRequiredViewAsType(source, R.id.tv_next_base, "field 'tvNextBase'", TextView.class);
        target.tvNextAngle = Utils.findRequiredViewAsType(source, R.id.tv_next_angle, "field 'tvNextAngle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HydrantParameterFragment target = this.target;
        // A second call fails here instead of nulling the fields again, so each binding is cleared
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every bound field lets the fragment outlive its old view hierarchy without
        // keeping those views reachable.
        target.etMinValue = null;
        target.etMaxValue = null;
        target.etMinRate = null;
        target.etHeartbeatTime = null;
        target.etTimes = null;
        target.tvHintMin = null;
        target.tvMinUnit = null;
        target.tvHintMax = null;
        target.tvMaxUnit = null;
        target.tvHintRate = null;
        target.tvRateUnit = null;
        target.llBase = null;
        target.etXAngle = null;
        target.etYAngle = null;
        target.etZAngle = null;
        target.llAngle = null;
        target.tvNextBase = null;
        target.tvNextAngle = null;
    }
}
