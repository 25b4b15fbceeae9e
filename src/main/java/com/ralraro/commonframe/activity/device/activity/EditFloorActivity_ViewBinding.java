/*
 * Connects EditFloorActivity to its layout. The constructor looks up each id in the given root
 * view and stores the views in the activity's fields. For the three level headers and the Next
 * button, it also routes clicks to the activity's onClick. unbind reverses all of this exactly
 * once.
 */
package com.ralraro.commonframe.activity.device.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralraro.commonframe.R;
import com.ralraro.commonframe.base.basemvp.TitleBar;

public class EditFloorActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null afterwards marks the bindings as cleared.
   */
  private EditFloorActivity target;

  /**
   * Header and button views are kept here only so unbind can remove their click listeners.
   */
  private View llLevel0View;
  private View llLevel1View;
  private View llLevel2View;
  private View btnNextView;

  @UiThread
  public EditFloorActivity_ViewBinding(EditFloorActivity target) {
    // Uses the activity window's decor view as the search root, so each id is looked up across the
    // whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditFloorActivity_ViewBinding(final EditFloorActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from the layout or the view has another
    // type. A layout without any one of these ids fails here at once, not later at first use.
    target.baseTitleBar = Utils.findRequiredViewAsType(source, R.id.base_title_bar, "field 'baseTitleBar'", TitleBar.class);
    target.tvFloorName = Utils.findRequiredViewAsType(source, R.id.tv_floor_name, "field 'tvFloorName'", TextView.class);
    target.tvTitleLevel0 = Utils.findRequiredViewAsType(source, R.id.tv_title_level_0, "field 'tvTitleLevel0'", TextView.class);
    target.rvListOne = Utils.findRequiredViewAsType(source, R.id.rv_list_one, "field 'rvListOne'", RecyclerView.class);
    target.llFloorLevel0 = Utils.findRequiredViewAsType(source, R.id.ll_floor_level_0, "field 'llFloorLevel0'", LinearLayout.class);
    // The view is looked up once and then serves both the field and the click hook. The message
    // names both, so a failure reports which binding broke.
    view = Utils.findRequiredView(source, R.id.ll_level_0, "field 'llLevel0' and method 'onClick'");
    target.llLevel0 = Utils.castView(view, R.id.ll_level_0, "field 'llLevel0'", LinearLayout.class);
    llLevel0View = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has run once after a
    // handled click. A fast double tap therefore does not toggle the header twice or submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_level_1, "field 'llLevel1' and method 'onClick'");
    target.llLevel1 = Utils.castView(view, R.id.ll_level_1, "field 'llLevel1'", LinearLayout.class);
    llLevel1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_level_2, "field 'llLevel2' and method 'onClick'");
    target.llLevel2 = Utils.castView(view, R.id.ll_level_2, "field 'llLevel2'", LinearLayout.class);
    llLevel2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitleLevel1 = Utils.findRequiredViewAsType(source, R.id.tv_title_level_1, "field 'tvTitleLevel1'", TextView.class);
    target.rvListTwo = Utils.findRequiredViewAsType(source, R.id.rv_list_two, "field 'rvListTwo'", RecyclerView.class);
    target.llFloorLevel1 = Utils.findRequiredViewAsType(source, R.id.ll_floor_level_1, "field 'llFloorLevel1'", LinearLayout.class);
    target.tvTitleLevel2 = Utils.findRequiredViewAsType(source, R.id.tv_title_level_2, "field 'tvTitleLevel2'", TextView.class);
    target.rvListThree = Utils.findRequiredViewAsType(source, R.id.rv_list_three, "field 'rvListThree'", RecyclerView.class);
    target.llFloorLevel2 = Utils.findRequiredViewAsType(source, R.id.ll_floor_level_2, "field 'llFloorLevel2'", LinearLayout.class);
    target.llFloor = Utils.findRequiredViewAsType(source, R.id.ll_floor, "field 'llFloor'", LinearLayout.class);
    // Next is wired the same way as the headers. Debouncing matters most here, because each
    // handled click sends a submit request.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivLevel0 = Utils.findRequiredViewAsType(source, R.id.iv_level_0, "field 'ivLevel0'", ImageView.class);
    target.ivLevel1 = Utils.findRequiredViewAsType(source, R.id.iv_level_1, "field 'ivLevel1'", ImageView.class);
    target.ivLevel2 = Utils.findRequiredViewAsType(source, R.id.iv_level_2, "field 'ivLevel2'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditFloorActivity target = this.target;
    // A second call to unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the activity's view fields are null, so any code in the activity that runs
    // later and touches them throws a NullPointerException.
    target.baseTitleBar = null;
    target.tvFloorName = null;
    target.tvTitleLevel0 = null;
    target.rvListOne = null;
    target.llFloorLevel0 = null;
    target.llLevel0 = null;
    target.llLevel1 = null;
    target.llLevel2 = null;
    target.tvTitleLevel1 = null;
    target.rvListTwo = null;
    target.llFloorLevel1 = null;
    target.tvTitleLevel2 = null;
    target.rvListThree = null;
    target.llFloorLevel2 = null;
    target.llFloor = null;
    target.btnNext = null;
    target.ivLevel0 = null;
    target.ivLevel1 = null;
    target.ivLevel2 = null;

    // Removing the listeners stops these views from calling back into the activity after unbind.
    llLevel0View.setOnClickListener(null);
    llLevel0View = null;
    llLevel1View.setOnClickListener(null);
    llLevel1View = null;
    llLevel2View.setOnClickListener(null);
    llLevel2View = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
