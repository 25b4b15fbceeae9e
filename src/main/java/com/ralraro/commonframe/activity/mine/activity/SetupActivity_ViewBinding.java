/*
 * Connects SetupActivity's annotated fields to the views in its layout and sends clicks on six
 * views to its onClick method, then undoes both in unbind. The constructor looks up each view by
 * id under a source root, fails at once if a view is missing or of the wrong type, and gives each
 * clickable one a debouncing listener. The extra view references kept here exist so unbind can
 * detach those listeners. unbind may run once; afterwards every bound field in the activity is
 * null.
 */
package com.ralraro.commonframe.activity.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralraro.commonframe.R;
import com.ralraro.commonframe.base.basemvp.TitleBar;

public class SetupActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and set to null there; a null value is how a second unbind is detected.
   */
  private SetupActivity target;

  /**
   * Kept apart from the activity's fields because tv_out_login and ll_set_code have no field
   * there, yet their listeners still need removing.
   */
  private View llPushSetView;
  private View llAboutUsView;
  private View llUserAgreementView;
  private View llPrivacyAgreementView;
  private View tvOutLoginView;
  private View llSetCodeView;

  @UiThread
  public SetupActivity_ViewBinding(SetupActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set or
    // every required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetupActivity_ViewBinding(final SetupActivity target, View source) {
    this.target = target;

    // findRequiredView throws IllegalStateException naming the field when the id is not in the
    // layout; the AsType variant also checks the view's class.
    target.view_message_connect = Utils.findRequiredView(source, R.id.view_message_connect, "field 'view_message_connect'");
    target.baseTitleBar = Utils.findRequiredViewAsType(source, R.id.base_title_bar, "field 'baseTitleBar'", TitleBar.class);
    target.tvVersionCode = Utils.findRequiredViewAsType(source, R.id.tv_version_code, "field 'tvVersionCode'", TextView.class);
    View view;
    // The view is looked up once as a plain View, so the same reference serves the typed field,
    // the listener and the later removal.
    view = Utils.findRequiredView(source, R.id.ll_push_set, "field 'llPushSet' and method 'onClick'");
    target.llPushSet = Utils.castView(view, R.id.ll_push_set, "field 'llPushSet'", LinearLayout.class);
    llPushSetView = view;
    // DebouncingOnClickListener drops clicks that arrive before its posted re-enable runs, so a
    // fast double tap runs onClick once and opens one screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // No click listener is set on this switch; SetupActivity installs its own checked-change
    // listener in initView.
    target.switchWxBind = Utils.findRequiredViewAsType(source, R.id.switch_wx_bind, "field 'switchWxBind'", Switch.class);
    target.llWxBind = Utils.findRequiredViewAsType(source, R.id.ll_wx_bind, "field 'llWxBind'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_about_us, "field 'llAboutUs' and method 'onClick'");
    target.llAboutUs = Utils.castView(view, R.id.ll_about_us, "field 'llAboutUs'", LinearLayout.class);
    llAboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user_agreement, "field 'llUserAgreement' and method 'onClick'");
    target.llUserAgreement = Utils.castView(view, R.id.ll_user_agreement, "field 'llUserAgreement'", LinearLayout.class);
    llUserAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_privacy_agreement, "field 'llPrivacyAgreement' and method 'onClick'");
    target.llPrivacyAgreement = Utils.castView(view, R.id.ll_privacy_agreement, "field 'llPrivacyAgreement'", LinearLayout.class);
    llPrivacyAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only a listener is bound here; SetupActivity has no field for this view, so the failure
    // message names the method alone.
    view = Utils.findRequiredView(source, R.id.tv_out_login, "method 'onClick'");
    tvOutLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_set_code, "method 'onClick'");
    llSetCodeView = view;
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
    SetupActivity target = this.target;
    // A second unbind throws instead of running again quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null drops the activity's references to its views. switchWxBind
    // becomes null here, and SetupActivity.onError checks for that.
    target.view_message_connect = null;
    target.baseTitleBar = null;
    target.tvVersionCode = null;
    target.llPushSet = null;
    target.switchWxBind = null;
    target.llWxBind = null;
    target.llAboutUs = null;
    target.llUserAgreement = null;
    target.llPrivacyAgreement = null;

    // The listeners are removed so the views no longer hold closures that reference the activity.
    llPushSetView.setOnClickListener(null);
    llPushSetView = null;
    llAboutUsView.setOnClickListener(null);
    llAboutUsView = null;
    llUserAgreementView.setOnClickListener(null);
    llUserAgreementView = null;
    llPrivacyAgreementView.setOnClickListener(null);
    llPrivacyAgreementView = null;
    tvOutLoginView.setOnClickListener(null);
    tvOutLoginView = null;
    llSetCodeView.setOnClickListener(null);
    llSetCodeView = null;
  }
}
