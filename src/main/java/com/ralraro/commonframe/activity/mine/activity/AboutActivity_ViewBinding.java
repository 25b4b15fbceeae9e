/*
 * Attaches the title bar, version texts and check-version row of AboutActivity to its layout. It
 * also sends clicks on the check-version, user-agreement and privacy rows to onClick. The two
 * agreement rows have no field in the activity, so they are held only here, where unbind can
 * remove their listeners.
 */
package com.ralraro.commonframe.activity.mine.activity;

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

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  private View llCheckVersionView;

  private View llUserAgreementView;

  private View llPrivacyAgreementView;

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    // Plain fields are found and type-checked in one step; a missing id or a wrong class throws
    // with the quoted field name.
    target.baseTitleBar = Utils.findRequiredViewAsType(source, R.id.base_title_bar, "field 'baseTitleBar'", TitleBar.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    target.tvNewVersion = Utils.findRequiredViewAsType(source, R.id.tv_new_version, "field 'tvNewVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_check_version, "field 'llCheckVersion' and method 'onClick'");
    target.llCheckVersion = Utils.castView(view, R.id.ll_check_version, "field 'llCheckVersion'", LinearLayout.class);
    llCheckVersionView = view;
    // Debounced so rapid repeated taps reach onClick once, which matters here because every tap on
    // check-version starts a loading view and a request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The description names only the method, because this view is not stored in an activity field.
    view = Utils.findRequiredView(source, R.id.ll_user_agreement, "method 'onClick'");
    llUserAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_privacy_agreement, "method 'onClick'");
    llPrivacyAgreementView = view;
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
    AboutActivity target = this.target;
    // A second call throws instead of repeating the release.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Four activity fields are cleared but three listeners removed, because the agreement rows
    // were never assigned to the activity.
    target.baseTitleBar = null;
    target.tvVersion = null;
    target.tvNewVersion = null;
    target.llCheckVersion = null;

    llCheckVersionView.setOnClickListener(null);
    llCheckVersionView = null;
    llUserAgreementView.setOnClickListener(null);
    llUserAgreementView = null;
    llPrivacyAgreementView.setOnClickListener(null);
    llPrivacyAgreementView = null;
  }
}
