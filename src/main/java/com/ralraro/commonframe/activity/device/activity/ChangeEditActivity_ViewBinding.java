/*
 * Binds ChangeEditActivity's title bar, input field, card and next button by id, and clears all
 * four fields in unbind.
 */
package com.ralraro.commonframe.activity.device.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralraro.commonframe.R;
import com.ralraro.commonframe.base.basemvp.TitleBar;
import com.zyp.cardview.YcCardView;

public class ChangeEditActivity_ViewBinding implements Unbinder {
  private ChangeEditActivity target;

  @UiThread
  public ChangeEditActivity_ViewBinding(ChangeEditActivity target) {
    // The activity's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeEditActivity_ViewBinding(ChangeEditActivity target, View source) {
    this.target = target;

    // Missing ids or views of another class throw, with the field named in the message.
    target.baseTitleBar = Utils.findRequiredViewAsType(source, R.id.base_title_bar, "field 'baseTitleBar'", TitleBar.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.cvSiteName = Utils.findRequiredViewAsType(source, R.id.cv_site_name, "field 'cvSiteName'", YcCardView.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeEditActivity target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseTitleBar = null;
    target.etContent = null;
    target.cvSiteName = null;
    target.tvNext = null;
  }
}
