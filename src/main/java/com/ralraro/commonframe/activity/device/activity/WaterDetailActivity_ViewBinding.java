/*
 * Binds the views of WaterDetailActivity's layout to its fields and clears them again. The
 * one-argument constructor uses the window's decor view as the root and passes it to the
 * two-argument one, which looks up each view by id. findRequiredViewAsType throws as soon as an id
 * is missing or has the wrong type, so a layout mismatch shows up at bind time rather than as a
 * later null field. unbind drops the reference to the activity first and then nulls each field, so
 * the binding is usable once only.
 */
package com.ralraro.commonframe.activity.device.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralraro.commonframe.R;
import com.ralraro.commonframe.base.basemvp.TitleBar;
import com.ralraro.commonframe.utils.FillViewPager;

public class WaterDetailActivity_ViewBinding implements Unbinder {
	private WaterDetailActivity target;

	@UiThread
	public WaterDetailActivity_ViewBinding(WaterDetailActivity target) {
		// The decor view is the root of the whole window, so views anywhere in the activity's
		// content can be found.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public WaterDetailActivity_ViewBinding(WaterDetailActivity target, View source) {
		// The reference is kept only so that unbind can reach the same activity's fields later.
		this.target = target;

		target.baseTitleBar = Utils.findRequiredViewAsType(source, R.id.base_title_bar, "field 'baseTitleBar'", TitleBar.class);
		target.tvDeviceId = Utils.findRequiredViewAsType(source, R.id.tv_device_id, "field 'tvDeviceId'", TextView.class);
		target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
		target.ivDevice = Utils.findRequiredViewAsType(source, R.id.iv_device, "field 'ivDevice'", ImageView.class);
		target.tvVoltage = Utils.findRequiredViewAsType(source, R.id.tv_voltage, "field 'tvVoltage'", TextView.class);
		target.tvOperator = Utils.findRequiredViewAsType(source, R.id.tv_operator, "field 'tvOperator'", TextView.class);
		target.tvSignal = Utils.findRequiredViewAsType(source, R.id.tv_signal, "field 'tvSignal'", TextView.class);
		target.tvDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'tvDeviceName'", TextView.class);
		target.tvPlace = Utils.findRequiredViewAsType(source, R.id.tv_place, "field 'tvPlace'", TextView.class);
		target.tvDeviceType = Utils.findRequiredViewAsType(source, R.id.tv_device_type, "field 'tvDeviceType'", TextView.class);
		target.tvInstallLocation = Utils.findRequiredViewAsType(source, R.id.tv_install_location, "field 'tvInstallLocation'", TextView.class);
		target.tvPlaceLocation = Utils.findRequiredViewAsType(source, R.id.tv_place_location, "field 'tvPlaceLocation'", TextView.class);
		target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
		// The pager is looked up as the project's FillViewPager, so the layout must declare that
		// class at this id and not a plain ViewPager.
		target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", FillViewPager.class);
		target.llWater = Utils.findRequiredViewAsType(source, R.id.ll_water, "field 'llWater'", LinearLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		WaterDetailActivity target = this.target;
		// A second unbind finds target already null and throws, instead of silently nulling fields
		// twice.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Clearing the reference before the fields means the binding no longer holds the activity,
		// even while its fields are being nulled.
		this.target = null;

		target.baseTitleBar = null;
		target.tvDeviceId = null;
		target.tvStatus = null;
		target.ivDevice = null;
		target.tvVoltage = null;
		target.tvOperator = null;
		target.tvSignal = null;
		target.tvDeviceName = null;
		target.tvPlace = null;
		target.tvDeviceType = null;
		target.tvInstallLocation = null;
		target.tvPlaceLocation = null;
		target.tabLayout = null;
		target.viewPager = null;
		target.llWater = null;
	}
}
