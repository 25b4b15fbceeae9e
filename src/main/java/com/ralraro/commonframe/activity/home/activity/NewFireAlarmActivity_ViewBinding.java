/*
 * Connects NewFireAlarmActivity's @BindView fields and its @OnClick handler to views found under a
 * root view, and undoes this in unbind. The one-argument constructor uses the window decor view as
 * the root. The two-argument constructor looks up each id through Utils.findRequiredView or
 * findRequiredViewAsType, which fail with the quoted field description when a view is missing or
 * has the wrong type. The three clickable views are also kept in fields so unbind can detach their
 * listeners.
 */
package com.ralraro.commonframe.activity.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralraro.commonframe.R;

public class NewFireAlarmActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, so a second unbind call hits the IllegalStateException below.
     */
    private NewFireAlarmActivity target;

    /**
     * These three views are held only so unbind can remove the click listeners it set.
     */
    private View tvNextView;
    private View tvSilencingNowView;
    private View ivDownView;

    @UiThread
    public NewFireAlarmActivity_ViewBinding(NewFireAlarmActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewFireAlarmActivity_ViewBinding(final NewFireAlarmActivity target, View source) {
        this.target = target;

        View view;
        target.tvDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'tvDeviceName'", TextView.class);
        target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvSiteLocation = Utils.findRequiredViewAsType(source, R.id.tv_site_location, "field 'tvSiteLocation'", TextView.class);
        // A single lookup serves both purposes: castView types the view for the field, and the raw
        // view gets the listener.
        view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onClick'");
        target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
        tvNextView = view;
        // DebouncingOnClickListener ignores a click that comes right after another debounced
        // click, so a quick double tap does not run onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All three listeners call the same onClick, which decides what to do by switching
                // on the view id.
                target.onClick(p0);
            }
        });
        target.tvDeviceId = Utils.findRequiredViewAsType(source, R.id.tv_device_id, "field 'tvDeviceId'", TextView.class);
        target.tvSite = Utils.findRequiredViewAsType(source, R.id.tv_site, "field 'tvSite'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_silencing_now, "field 'tvSilencingNow' and method 'onClick'");
        target.tvSilencingNow = Utils.castView(view, R.id.tv_silencing_now, "field 'tvSilencingNow'", TextView.class);
        tvSilencingNowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_down, "field 'ivDown' and method 'onClick'");
        target.ivDown = Utils.castView(view, R.id.iv_down, "field 'ivDown'", ImageView.class);
        ivDownView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ivDevice = Utils.findRequiredViewAsType(source, R.id.iv_device, "field 'ivDevice'", ImageView.class);
        target.llAll = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'llAll'", LinearLayout.class);
        target.tvFloorName = Utils.findRequiredViewAsType(source, R.id.tv_floor_name, "field 'tvFloorName'", TextView.class);
        target.tvAlarmLocation = Utils.findRequiredViewAsType(source, R.id.tv_alarm_location, "field 'tvAlarmLocation'", TextView.class);
        target.tvAlarmCode = Utils.findRequiredViewAsType(source, R.id.tv_alarm_code, "field 'tvAlarmCode'", TextView.class);
        target.tvDeviceType = Utils.findRequiredViewAsType(source, R.id.tv_device_type, "field 'tvDeviceType'", TextView.class);
        target.tvAlarmType = Utils.findRequiredViewAsType(source, R.id.tv_alarm_type, "field 'tvAlarmType'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewFireAlarmActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to the view hierarchy.
        target.tvDeviceName = null;
        target.tvLocation = null;
        target.tvTime = null;
        target.tvSiteLocation = null;
        target.tvNext = null;
        target.tvDeviceId = null;
        target.tvSite = null;
        target.tvSilencingNow = null;
        target.ivDown = null;
        target.ivDevice = null;
        target.llAll = null;
        target.tvFloorName = null;
        target.tvAlarmLocation = null;
        target.tvAlarmCode = null;
        target.tvDeviceType = null;
        target.tvAlarmType = null;

        // Removing the listeners stops the views from holding the anonymous listeners that capture
        // target.
        tvNextView.setOnClickListener(null);
        tvNextView = null;
        tvSilencingNowView.setOnClickListener(null);
        tvSilencingNowView = null;
        ivDownView.setOnClickListener(null);
        ivDownView = null;
    }
}
