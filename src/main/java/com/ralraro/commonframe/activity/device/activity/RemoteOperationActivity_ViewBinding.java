/*
 * Butter Knife binding for RemoteOperationActivity. It assigns the title bar and the switch from
 * the given root view into the activity's fields, and unbind clears them again.
 */
package com.ralraro.commonframe.activity.device.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralraro.commonframe.R;
import com.ralraro.commonframe.base.basemvp.TitleBar;

public class RemoteOperationActivity_ViewBinding implements Unbinder {
  private RemoteOperationActivity target;

  /**
   * With no root given, the activity's window decor view is searched, so the layout must already
   * be set.
   */
  @UiThread
  public RemoteOperationActivity_ViewBinding(RemoteOperationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RemoteOperationActivity_ViewBinding(RemoteOperationActivity target, View source) {
    this.target = target;

    target.baseTitleBar = Utils.findRequiredViewAsType(source, R.id.base_title_bar, "field 'baseTitleBar'", TitleBar.class);
    target.switchState = Utils.findRequiredViewAsType(source, R.id.switch_state, "field 'switchState'", Switch.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RemoteOperationActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseTitleBar = null;
    target.switchState = null;
  }
}
