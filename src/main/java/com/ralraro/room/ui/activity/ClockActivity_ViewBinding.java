/*
 * Connects the views of a ClockActivity layout to the activity's fields and sends clicks from five
 * of those views to its single onClick method. The constructor finds each id under the source
 * view, casts it to the field's type and stores it on the activity. The five clickable views are
 * also kept in this object's own fields so their listeners can be removed later. unbind reverses
 * all of this, nulling every activity field and detaching the five listeners. It works only once:
 * a second call finds target already null and throws.
 */
package com.ralraro.room.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextClock;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.base.basemvp.TitleBar;

public class ClockActivity_ViewBinding implements Unbinder {
  private ClockActivity target;

  /**
   * The clickable views are held here, apart from the activity's fields, so unbind can still reach
   * them to detach listeners after the activity fields have been nulled.
   */
  private View boundLlTop;

  private View boundLlBottomA;

  private View boundIvWork;

  private View boundIvBackWork;

  private View boundLlRefresh;

  @UiThread
  public ClockActivity_ViewBinding(ClockActivity target) {
    // Uses the window's decor view as the lookup root, so every id must exist in the activity's
    // current content; this only works after the content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClockActivity_ViewBinding(final ClockActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired helpers throw, naming the quoted field, when an id is absent or the view is
    // not of the requested class. A layout change therefore fails at bind time rather than leaving
    // a null field.
    target.baseTitleBar = Utils.findRequiredViewAsType(source, R.id.base_title_bar, "field 'baseTitleBar'", TitleBar.class);
    // A view with a click handler is looked up once, then cast for the field, kept in its bound
    // field and given a listener, so the field and the listener share the same instance.
    view = Utils.findRequiredView(source, R.id.ll_top, "field 'llTop' and method 'onClick'");
    target.llTop = Utils.castView(view, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    boundLlTop = view;
    // The debouncing listener drops a second click that arrives while an earlier one is still
    // being dispatched. It then forwards to the activity's shared onClick, which has to tell
    // sources apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.llFoot = Utils.findRequiredViewAsType(source, R.id.ll_foot, "field 'llFoot'", LinearLayout.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    target.tvWorkTime = Utils.findRequiredViewAsType(source, R.id.tv_work_time, "field 'tvWorkTime'", TextView.class);
    target.tvClickWorkTime = Utils.findRequiredViewAsType(source, R.id.tv_click_work_time, "field 'tvClickWorkTime'", TextView.class);
    // Stored as a plain View with no cast, so any view class with this id is accepted.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.tvBackWorkTime = Utils.findRequiredViewAsType(source, R.id.tv_back_work_time, "field 'tvBackWorkTime'", TextView.class);
    target.tvBackWorkTimeA = Utils.findRequiredViewAsType(source, R.id.tv_back_work_time_a, "field 'tvBackWorkTimeA'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_bottom_a, "field 'llBottomA' and method 'onClick'");
    target.llBottomA = Utils.castView(view, R.id.ll_bottom_a, "field 'llBottomA'", LinearLayout.class);
    boundLlBottomA = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_work, "field 'ivWork' and method 'onClick'");
    target.ivWork = Utils.castView(view, R.id.iv_work, "field 'ivWork'", ImageView.class);
    boundIvWork = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back_work, "field 'ivBackWork' and method 'onClick'");
    target.ivBackWork = Utils.castView(view, R.id.iv_back_work, "field 'ivBackWork'", ImageView.class);
    boundIvBackWork = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
    target.tvNowWifi = Utils.findRequiredViewAsType(source, R.id.tv_now_wifi, "field 'tvNowWifi'", TextView.class);
    target.tvClickWorkTimeBack = Utils.findRequiredViewAsType(source, R.id.tv_click_work_time_back, "field 'tvClickWorkTimeBack'", TextView.class);
    // Both clock fields must be TextClock instances in the layout, or the typed lookup throws.
    target.tvTimeHh = Utils.findRequiredViewAsType(source, R.id.tv_time_hh, "field 'tvTimeHh'", TextClock.class);
    target.tvTimeDd = Utils.findRequiredViewAsType(source, R.id.tv_time_dd, "field 'tvTimeDd'", TextClock.class);
    target.tvNowGps = Utils.findRequiredViewAsType(source, R.id.tv_now_gps, "field 'tvNowGps'", TextView.class);
    target.ivRefresh = Utils.findRequiredViewAsType(source, R.id.iv_refresh, "field 'ivRefresh'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_refresh, "field 'llRefresh' and method 'onClick'");
    target.llRefresh = Utils.castView(view, R.id.ll_refresh, "field 'llRefresh'", LinearLayout.class);
    boundLlRefresh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvClickWorkTimeBackA = Utils.findRequiredViewAsType(source, R.id.tv_click_work_time_back_a, "field 'tvClickWorkTimeBackA'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClockActivity target = this.target;
    // Clearing target first keeps the object in its unbound state, so any later call hits this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseTitleBar = null;
    target.llTop = null;
    target.rlTop = null;
    target.llBottom = null;
    target.llFoot = null;
    target.rlBottom = null;
    target.tvWorkTime = null;
    target.tvClickWorkTime = null;
    target.view = null;
    target.tvBackWorkTime = null;
    target.tvBackWorkTimeA = null;
    target.llBottomA = null;
    target.ivWork = null;
    target.ivBackWork = null;
    target.srlRefresh = null;
    target.tvNowWifi = null;
    target.tvClickWorkTimeBack = null;
    target.tvTimeHh = null;
    target.tvTimeDd = null;
    target.tvNowGps = null;
    target.ivRefresh = null;
    target.llRefresh = null;
    target.tvClickWorkTimeBackA = null;

    // Removing the listeners drops the anonymous classes' references to the activity, which would
    // otherwise stay reachable from these views.
    boundLlTop.setOnClickListener(null);
    boundLlTop = null;
    boundLlBottomA.setOnClickListener(null);
    boundLlBottomA = null;
    boundIvWork.setOnClickListener(null);
    boundIvWork = null;
    boundIvBackWork.setOnClickListener(null);
    boundIvBackWork = null;
    boundLlRefresh.setOnClickListener(null);
    boundLlRefresh = null;
  }
}
