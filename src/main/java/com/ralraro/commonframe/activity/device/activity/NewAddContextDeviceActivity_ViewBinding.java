/*
 * Binds the add-device screen's views by id and routes taps on the QR icon, the next button and
 * the type label to the activity's onClick. Each clickable view is kept in its own field so unbind
 * can remove its listener. unbind clears the target's view fields and detaches the three
 * listeners, and it throws IllegalStateException if called twice.
 */
package com.ralraro.commonframe.activity.device.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralraro.commonframe.R;
import com.ralraro.commonframe.base.basemvp.TitleBar;
import com.ralraro.commonframe.utils.MaxHeightRecyclerView;

public class NewAddContextDeviceActivity_ViewBinding implements Unbinder {
  private NewAddContextDeviceActivity target;

  private View ivQrCodeView;
  private View tvNextView;
  private View tvDeviceTypeView;

  @UiThread
  public NewAddContextDeviceActivity_ViewBinding(NewAddContextDeviceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewAddContextDeviceActivity_ViewBinding(final NewAddContextDeviceActivity target,
      View source) {
    this.target = target;

    View view;
    target.baseTitleBar = Utils.findRequiredViewAsType(source, R.id.base_title_bar, "field 'baseTitleBar'", TitleBar.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // findRequiredView and castView split the lookup so the same view can both fill the field and
    // take the listener; either throws if the view is missing or has another type.
    view = Utils.findRequiredView(source, R.id.iv_qr_code, "field 'ivQrCode' and method 'onClick'");
    target.ivQrCode = Utils.castView(view, R.id.iv_qr_code, "field 'ivQrCode'", ImageView.class);
    ivQrCodeView = view;
    // The debouncing listener drops a click that follows another too quickly, so a fast double tap
    // on next sends only one check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view on so onClick can switch on its id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onClick'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The list gets no listener here; its item clicks are set on the adapter in initView.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", MaxHeightRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_device_type, "field 'tvDeviceType' and method 'onClick'");
    target.tvDeviceType = Utils.castView(view, R.id.tv_device_type, "field 'tvDeviceType'", TextView.class);
    tvDeviceTypeView = view;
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
    NewAddContextDeviceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseTitleBar = null;
    target.etCode = null;
    target.ivQrCode = null;
    target.tvNext = null;
    target.rvList = null;
    target.tvDeviceType = null;

    // Listeners are detached before the references are dropped, so the views stop calling into the
    // activity after unbind.
    ivQrCodeView.setOnClickListener(null);
    ivQrCodeView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    tvDeviceTypeView.setOnClickListener(null);
    tvDeviceTypeView = null;
  }
}
