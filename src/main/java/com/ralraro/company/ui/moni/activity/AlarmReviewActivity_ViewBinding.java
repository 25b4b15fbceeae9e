/*
 * Connects an AlarmReviewActivity to its layout. The constructor finds each view by id and stores
 * it in the activity's matching field. Clicks on the three type buttons and on the finish and next
 * buttons go to the activity's single onClick. unbind clears all thirteen fields, removes the five
 * listeners, and throws if called a second time.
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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.base.basemvp.TitleBar;
import com.zyp.cardview.YcCardView;

public class AlarmReviewActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. Its null state marks the binding as already cleared.
   */
  private AlarmReviewActivity target;

  /**
   * The five clickable views are kept so unbind can detach exactly the listeners it attached.
   */
  private View view7f090079;

  private View view7f090080;

  private View view7f090083;

  private View view7f090169;

  private View view7f090167;

  @UiThread
  public AlarmReviewActivity_ViewBinding(AlarmReviewActivity target) {
    // Searches from the decor view, so each id may be anywhere in the window's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AlarmReviewActivity_ViewBinding(final AlarmReviewActivity target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view of another class, throws here with the quoted field name in the
    // message, so the activity never runs with one of these fields unset.
    target.baseTitleBar = Utils.findRequiredViewAsType(source, R.id.base_title_bar, "field 'baseTitleBar'", TitleBar.class);
    target.tvAlarmNum = Utils.findRequiredViewAsType(source, R.id.tv_alarm_num, "field 'tvAlarmNum'", TextView.class);
    target.tvAlarmText = Utils.findRequiredViewAsType(source, R.id.tv_alarm_text, "field 'tvAlarmText'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.ycvAll = Utils.findRequiredViewAsType(source, R.id.ycv_all, "field 'ycvAll'", YcCardView.class);
    // Lookup and cast are separate so the found View is both stored in the field and given a
    // listener.
    view = Utils.findRequiredView(source, R.id.bt_type_real, "field 'btTypeReal' and method 'onClick'");
    target.btTypeReal = Utils.castView(view, R.id.bt_type_real, "field 'btTypeReal'", TextView.class);
    view7f090079 = view;
    // The debouncing listener drops a repeat click that arrives before the main thread re-enables
    // clicks, so a fast double tap on btn_next does not start two follow-up screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_type_error, "field 'btTypeError' and method 'onClick'");
    target.btTypeError = Utils.castView(view, R.id.bt_type_error, "field 'btTypeError'", TextView.class);
    view7f090080 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_type_test, "field 'btTypeTest' and method 'onClick'");
    target.btTypeTest = Utils.castView(view, R.id.bt_type_test, "field 'btTypeTest'", TextView.class);
    view7f090083 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_finish, "field 'btnFinish' and method 'onClick'");
    target.btnFinish = Utils.castView(view, R.id.btn_finish, "field 'btnFinish'", Button.class);
    view7f090169 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    view7f090167 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llFoot = Utils.findRequiredViewAsType(source, R.id.ll_foot, "field 'llFoot'", LinearLayout.class);
    // srlRefresh is the field the activity null-checks in its result callbacks, because unbind
    // clears it.
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlarmReviewActivity target = this.target;
    // Checked before anything is cleared, so a second unbind fails at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseTitleBar = null;
    target.tvAlarmNum = null;
    target.tvAlarmText = null;
    target.rvList = null;
    target.ycvAll = null;
    target.btTypeReal = null;
    target.btTypeError = null;
    target.btTypeTest = null;
    target.btnFinish = null;
    target.btnNext = null;
    target.llFoot = null;
    target.srlRefresh = null;
    target.tvNoData = null;

    // Detaching the listeners releases the captured target from the views, so the cleared activity
    // is no longer reachable through them.
    view7f090079.setOnClickListener(null);
    view7f090079 = null;
    view7f090080.setOnClickListener(null);
    view7f090080 = null;
    view7f090083.setOnClickListener(null);
    view7f090083 = null;
    view7f090169.setOnClickListener(null);
    view7f090169 = null;
    view7f090167.setOnClickListener(null);
    view7f090167 = null;
  }
}
