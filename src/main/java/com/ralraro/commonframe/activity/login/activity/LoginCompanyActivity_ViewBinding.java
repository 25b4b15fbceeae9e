/*
 * Butterknife binding for LoginCompanyActivity: the constructor looks up four views by id in the
 * source view and assigns them to the activity's fields; unbind clears those fields again.
 */
package com.ralraro.commonframe.activity.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralraro.commonframe.R;

public class LoginCompanyActivity_ViewBinding implements Unbinder {
  private LoginCompanyActivity target;

  @UiThread
  public LoginCompanyActivity_ViewBinding(LoginCompanyActivity target) {
    // Uses the window's decor view as the search root, so all four ids must be in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginCompanyActivity_ViewBinding(LoginCompanyActivity target, View source) {
    this.target = target;

    // A required lookup: the description string names the field in the error raised when the id is
    // missing or the view has another type.
    target.tvChange = Utils.findRequiredViewAsType(source, R.id.tv_change, "field 'tvChange'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginCompanyActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvChange = null;
    target.etName = null;
    target.etPassword = null;
    target.btnNext = null;
  }
}
