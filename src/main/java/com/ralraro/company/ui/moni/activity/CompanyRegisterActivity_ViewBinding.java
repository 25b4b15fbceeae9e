/*
 * Binds the register activity's view fields by resource id and later clears them. The one-argument
 * constructor uses the window's decor view as the root. The two-argument constructor looks each
 * view up from the given root. unbind nulls every field and may succeed only once per binding.
 */
package com.ralraro.company.ui.moni.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralraro.commonframe.R;
import com.ralraro.commonframe.base.basemvp.TitleBar;

public class CompanyRegisterActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity between binding and unbind; null marks bindings that are already cleared.
   */
  private CompanyRegisterActivity target;

  @UiThread
  public CompanyRegisterActivity_ViewBinding(CompanyRegisterActivity target) {
    // Delegates to the two-argument constructor with the decor view, so every view in the window
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyRegisterActivity_ViewBinding(CompanyRegisterActivity target, View source) {
    this.target = target;

    // ButterKnife throws if the id is missing or the view is not of the given type, and the quoted
    // text names the field in that error.
    target.baseTitleBar = Utils.findRequiredViewAsType(source, R.id.base_title_bar, "field 'baseTitleBar'", TitleBar.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.etPassword1 = Utils.findRequiredViewAsType(source, R.id.et_password1, "field 'etPassword1'", EditText.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyRegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second unbind hits the check above and throws.
    this.target = null;

    target.baseTitleBar = null;
    target.etName = null;
    target.etPhone = null;
    target.etPassword = null;
    target.etPassword1 = null;
    target.tvNext = null;
  }
}
