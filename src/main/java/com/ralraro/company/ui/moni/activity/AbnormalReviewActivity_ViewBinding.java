/*
 * Binds the seven annotated views of AbnormalReviewActivity by resource ID when constructed, and
 * clears them all again in unbind. The two constructors must run on the UI thread after the
 * activity's content view is set.
 */
package com.ralraro.company.ui.moni.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralraro.commonframe.R;
import com.ralraro.commonframe.base.basemvp.TitleBar;
import com.zyp.cardview.YcCardView;

public class AbnormalReviewActivity_ViewBinding implements Unbinder {
  private AbnormalReviewActivity target;

  @UiThread
  public AbnormalReviewActivity_ViewBinding(AbnormalReviewActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be
    // inflated or the lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AbnormalReviewActivity_ViewBinding(AbnormalReviewActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the ID is absent or the view is of another type. The quoted
    // field name goes into that error message.
    target.baseTitleBar = Utils.findRequiredViewAsType(source, R.id.base_title_bar, "field 'baseTitleBar'", TitleBar.class);
    target.tvAlarmNum = Utils.findRequiredViewAsType(source, R.id.tv_alarm_num, "field 'tvAlarmNum'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.ycvAll = Utils.findRequiredViewAsType(source, R.id.ycv_all, "field 'ycvAll'", YcCardView.class);
    target.btnFinish = Utils.findRequiredViewAsType(source, R.id.btn_finish, "field 'btnFinish'", Button.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", Button.class);
    target.llFoot = Utils.findRequiredViewAsType(source, R.id.ll_foot, "field 'llFoot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AbnormalReviewActivity target = this.target;
    // A second unbind call fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later call hits the check above.
    this.target = null;

    target.baseTitleBar = null;
    target.tvAlarmNum = null;
    target.rvList = null;
    target.ycvAll = null;
    target.btnFinish = null;
    target.btnNext = null;
    target.llFoot = null;
  }
}
