/*
 * Connects CheckActivity's annotated fields and its click handler to views found under a root
 * view; the one-argument constructor uses the window's decor view as that root. Each required
 * lookup by id fails when the view is missing or of the wrong type, and the quoted text names the
 * field for that message. Five views forward taps to target.onClick through debouncing listeners
 * and are kept so unbind can detach them. unbind clears everything and may run only once.
 */
package com.ralraro.commonframe.activity.message.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralraro.commonframe.R;

public class CheckActivity_ViewBinding implements Unbinder {
  private CheckActivity target;

  /**
   * These five fields exist only so unbind can remove the listeners it set.
   */
  private View btTypeTestClick;
  private View btTypeErrorClick;
  private View btTypeRealClick;
  private View btnNextClick;
  private View btnFinishClick;

  @UiThread
  public CheckActivity_ViewBinding(CheckActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckActivity_ViewBinding(final CheckActivity target, View source) {
    this.target = target;

    View view;
    target.tvPlace = Utils.findRequiredViewAsType(source, R.id.tv_place, "field 'tvPlace'", TextView.class);
    target.tvSiteName = Utils.findRequiredViewAsType(source, R.id.tv_site_name, "field 'tvSiteName'", TextView.class);
    target.tvSitePalce = Utils.findRequiredViewAsType(source, R.id.tv_site_palce, "field 'tvSitePalce'", TextView.class);
    target.tvTemp = Utils.findRequiredViewAsType(source, R.id.tv_temp, "field 'tvTemp'", TextView.class);
    target.tvSmoke = Utils.findRequiredViewAsType(source, R.id.tv_smoke, "field 'tvSmoke'", TextView.class);
    target.tvAlarmType = Utils.findRequiredViewAsType(source, R.id.tv_alarm_type, "field 'tvAlarmType'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // Found and cast in two steps because the same view serves both a field and a click handler.
    view = Utils.findRequiredView(source, R.id.bt_type_test, "field 'btTypeTest' and method 'onClick'");
    target.btTypeTest = Utils.castView(view, R.id.bt_type_test, "field 'btTypeTest'", TextView.class);
    btTypeTestClick = view;
    // The debouncing wrapper filters rapid repeat taps before forwarding them to onClick, which
    // switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_type_error, "field 'btTypeError' and method 'onClick'");
    target.btTypeError = Utils.castView(view, R.id.bt_type_error, "field 'btTypeError'", TextView.class);
    btTypeErrorClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_type_real, "field 'btTypeReal' and method 'onClick'");
    target.btTypeReal = Utils.castView(view, R.id.bt_type_real, "field 'btTypeReal'", TextView.class);
    btTypeRealClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.img_fire = Utils.findRequiredViewAsType(source, R.id.img_fire, "field 'img_fire'", ImageView.class);
    // Bound as plain View, so no cast is needed.
    target.view_smoke = Utils.findRequiredView(source, R.id.view_smoke, "field 'view_smoke'");
    target.viewHumidity = Utils.findRequiredView(source, R.id.view_humidity, "field 'viewHumidity'");
    target.tvHumidity = Utils.findRequiredViewAsType(source, R.id.tv_humidity, "field 'tvHumidity'", TextView.class);
    // btn_finish has no field in CheckActivity, so only its listener is stored.
    view = Utils.findRequiredView(source, R.id.btn_finish, "method 'onClick'");
    btnFinishClick = view;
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
    CheckActivity target = this.target;
    // A second call throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPlace = null;
    target.tvSiteName = null;
    target.tvSitePalce = null;
    target.tvTemp = null;
    target.tvSmoke = null;
    target.tvAlarmType = null;
    target.tvTime = null;
    target.btTypeTest = null;
    target.btTypeError = null;
    target.btTypeReal = null;
    target.btnNext = null;
    target.img_fire = null;
    target.view_smoke = null;
    target.viewHumidity = null;
    target.tvHumidity = null;

    // Removing the listeners stops the views from holding the anonymous classes that reference the
    // activity.
    btTypeTestClick.setOnClickListener(null);
    btTypeTestClick = null;
    btTypeErrorClick.setOnClickListener(null);
    btTypeErrorClick = null;
    btTypeRealClick.setOnClickListener(null);
    btTypeRealClick = null;
    btnNextClick.setOnClickListener(null);
    btnNextClick = null;
    btnFinishClick.setOnClickListener(null);
    btnFinishClick = null;
  }
}
