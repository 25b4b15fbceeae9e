/*
 * Connects DeviceManageActivity's annotated fields to views found in its layout and routes taps on
 * five of them to its onClick. The constructor looks up each view by id and assigns it to the
 * activity's field. For the clickable views it also keeps a reference and installs a debouncing
 * listener. unbind later reverses both steps. The binding must be created after the activity's
 * content view is set, because a lookup fails when an id is missing, and unbind may run only once.
 */
package com.ralraro.commonframe.activity.device.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralraro.commonframe.R;
import com.ralraro.commonframe.base.basemvp.TitleBar;

public class DeviceManageActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. unbind sets it to null, which is how a second unbind is detected.
     */
    private DeviceManageActivity target;

    /**
     * The clickable views are kept here so that unbind can remove their listeners after the
     * activity's fields have been cleared.
     */
    private View deviceNameClickView;
    private View siteNameClickView;
    private View installLocationClickView;
    private View editClickView;
    private View siteFloorClickView;

    @UiThread
    public DeviceManageActivity_ViewBinding(DeviceManageActivity target) {
        // Uses the window's decor view as the search root, so any view in the activity's content
        // can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DeviceManageActivity_ViewBinding(final DeviceManageActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an exception naming the field when the id is absent or the
        // view has another type. A layout missing any of these views therefore fails at bind time
        // rather than later with a null field.
        target.baseTitleBar = Utils.findRequiredViewAsType(source, R.id.base_title_bar, "field 'baseTitleBar'", TitleBar.class);
        target.tvDeviceId = Utils.findRequiredViewAsType(source, R.id.tv_device_id, "field 'tvDeviceId'", TextView.class);
        target.tvDeviceType = Utils.findRequiredViewAsType(source, R.id.tv_device_type, "field 'tvDeviceType'", TextView.class);
        target.tvDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'tvDeviceName'", TextView.class);
        // For views that are both fields and click targets, the lookup and the cast are split.
        // This lets the same View be stored, cast into the field and given a listener.
        View view = Utils.findRequiredView(source, R.id.ll_device_name, "field 'llDeviceName' and method 'onClick'");
        target.llDeviceName = Utils.castView(view, R.id.ll_device_name, "field 'llDeviceName'", LinearLayout.class);
        deviceNameClickView = view;
        // DebouncingOnClickListener ignores taps that arrive right after an accepted one, until
        // the main thread re-enables it. A quick double tap therefore does not start the same edit
        // screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every click target forwards to the same onClick, which tells them apart by view
                // id.
                target.onClick(p0);
            }
        });
        target.tvSiteName = Utils.findRequiredViewAsType(source, R.id.tv_site_name, "field 'tvSiteName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_site_name, "field 'llSiteName' and method 'onClick'");
        target.llSiteName = Utils.castView(view, R.id.ll_site_name, "field 'llSiteName'", LinearLayout.class);
        siteNameClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvSiteLocation = Utils.findRequiredViewAsType(source, R.id.tv_site_location, "field 'tvSiteLocation'", TextView.class);
        // llSiteLocation is bound like the other rows but gets no click listener.
        target.llSiteLocation = Utils.findRequiredViewAsType(source, R.id.ll_site_location, "field 'llSiteLocation'", LinearLayout.class);
        target.tvInstallLocation = Utils.findRequiredViewAsType(source, R.id.tv_install_location, "field 'tvInstallLocation'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_install_location, "field 'llInstallLocation' and method 'onClick'");
        target.llInstallLocation = Utils.castView(view, R.id.ll_install_location, "field 'llInstallLocation'", LinearLayout.class);
        installLocationClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvContactsNum = Utils.findRequiredViewAsType(source, R.id.tv_contacts_num, "field 'tvContactsNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onClick'");
        target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
        editClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_site_floor, "field 'llSiteFloor' and method 'onClick'");
        target.llSiteFloor = Utils.castView(view, R.id.ll_site_floor, "field 'llSiteFloor'", LinearLayout.class);
        siteFloorClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvSiteFloor = Utils.findRequiredViewAsType(source, R.id.tv_site_floor, "field 'tvSiteFloor'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DeviceManageActivity target = this.target;
        // target is read into a local and the field is cleared first, so a second call throws
        // instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to its views.
        target.baseTitleBar = null;
        target.tvDeviceId = null;
        target.tvDeviceType = null;
        target.tvDeviceName = null;
        target.llDeviceName = null;
        target.tvSiteName = null;
        target.llSiteName = null;
        target.tvSiteLocation = null;
        target.llSiteLocation = null;
        target.tvInstallLocation = null;
        target.llInstallLocation = null;
        target.tvContactsNum = null;
        target.tvEdit = null;
        target.llSiteFloor = null;
        target.tvSiteFloor = null;

        // The listeners are removed before the stored views are released, so the views no longer
        // hold the anonymous listeners that reference the activity.
        deviceNameClickView.setOnClickListener(null);
        deviceNameClickView = null;
        siteNameClickView.setOnClickListener(null);
        siteNameClickView = null;
        installLocationClickView.setOnClickListener(null);
        installLocationClickView = null;
        editClickView.setOnClickListener(null);
        editClickView = null;
        siteFloorClickView.setOnClickListener(null);
        siteFloorClickView = null;
    }
}
