/*
 * Binds the views in ImplementDailyActivity's layout to its fields and routes clicks on the more
 * text and the rate row to its onClick. The constructor looks up each view under the given root
 * and keeps the two clickable views so unbind can detach their listeners. unbind may run only
 * once, and it clears every field the constructor set.
 */
package com.ralraro.inspection.ui.desk.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.base.basemvp.TitleBar;
import com.ralraro.commonframe.utils.MaxHeightRecyclerView;

public class ImplementDailyActivity_ViewBinding implements Unbinder {
  private ImplementDailyActivity target;

  /**
   * Held only so unbind can remove the click listeners these views were given.
   */
  private View tvMoreView;
  private View llRateView;

  @UiThread
  public ImplementDailyActivity_ViewBinding(ImplementDailyActivity target) {
    // When no root is passed, the decor view of the activity window is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImplementDailyActivity_ViewBinding(final ImplementDailyActivity target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a click listener.
    View view;
    target.baseTitleBar = Utils.findRequiredViewAsType(source, R.id.base_title_bar, "field 'baseTitleBar'", TitleBar.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.llOne = Utils.findRequiredViewAsType(source, R.id.ll_one, "field 'llOne'", LinearLayout.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.llTwo = Utils.findRequiredViewAsType(source, R.id.ll_two, "field 'llTwo'", LinearLayout.class);
    target.tvTarget = Utils.findRequiredViewAsType(source, R.id.tv_target, "field 'tvTarget'", TextView.class);
    target.llThree = Utils.findRequiredViewAsType(source, R.id.ll_three, "field 'llThree'", LinearLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvPointSize = Utils.findRequiredViewAsType(source, R.id.tv_point_size, "field 'tvPointSize'", TextView.class);
    target.llFour = Utils.findRequiredViewAsType(source, R.id.ll_four, "field 'llFour'", LinearLayout.class);
    // The view is first looked up without a type and then cast, so the same instance can also be
    // given a listener.
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'onClick'");
    target.tvMore = Utils.castView(view, R.id.tv_more, "field 'tvMore'", TextView.class);
    tvMoreView = view;
    // The debouncing listener ignores further clicks until the re-enable it posts to the main
    // thread has run. It then forwards the clicked view to onClick, which switches on the view's
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", MaxHeightRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_rate, "field 'llRate' and method 'onClick'");
    target.llRate = Utils.castView(view, R.id.ll_rate, "field 'llRate'", LinearLayout.class);
    llRateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'seekBar'", SeekBar.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImplementDailyActivity target = this.target;
    // Clearing target before anything else makes a repeated unbind throw rather than touch views
    // that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseTitleBar = null;
    target.tvName = null;
    target.llOne = null;
    target.tvState = null;
    target.llTwo = null;
    target.tvTarget = null;
    target.llThree = null;
    target.tvTime = null;
    target.tvPointSize = null;
    target.llFour = null;
    target.tvMore = null;
    target.rvList = null;
    target.llRate = null;
    target.seekBar = null;
    target.srlRefresh = null;

    // The listeners are removed so the views stop holding references back into the activity.
    tvMoreView.setOnClickListener(null);
    tvMoreView = null;
    llRateView.setOnClickListener(null);
    llRateView = null;
  }
}
