/*
 * Binds the views of an EditClassActivity layout to the activity's fields and sends clicks on six
 * views to its onClick. Those six are both type rows, delete, save and the two time rows. The
 * constructor finds each id under the source view and casts it. The clickable views are also kept
 * in bound fields, each with a debouncing listener. unbind nulls all thirteen activity fields,
 * removes the six listeners and throws if it is called a second time.
 */
package com.ralraro.room.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralraro.commonframe.R;
import com.ralraro.commonframe.base.basemvp.TitleBar;

public class EditClassActivity_ViewBinding implements Unbinder {
  private EditClassActivity target;

  /**
   * Kept here so unbind can detach listeners independently of the activity fields it nulls.
   */
  private View boundLlOrdinary;

  private View boundLlTransparent;

  private View boundTvDelete;

  private View boundTvSave;

  private View boundLlStartTime;

  private View boundLlEndTime;

  @UiThread
  public EditClassActivity_ViewBinding(EditClassActivity target) {
    // The decor view is the search root, so the activity's content must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditClassActivity_ViewBinding(final EditClassActivity target, View source) {
    this.target = target;

    View view;
    // Throws with the quoted field name if the id is missing or the view has another class,
    // surfacing layout mismatches immediately.
    target.baseTitleBar = Utils.findRequiredViewAsType(source, R.id.base_title_bar, "field 'baseTitleBar'", TitleBar.class);
    target.ivOrdinary = Utils.findRequiredViewAsType(source, R.id.iv_ordinary, "field 'ivOrdinary'", ImageView.class);
    // Found once and then cast, so the stored field and the view carrying the listener are the
    // same object.
    view = Utils.findRequiredView(source, R.id.ll_ordinary, "field 'llOrdinary' and method 'onClick'");
    target.llOrdinary = Utils.castView(view, R.id.ll_ordinary, "field 'llOrdinary'", LinearLayout.class);
    boundLlOrdinary = view;
    // Each listener forwards to the one onClick, whose switch on view id picks the action; rapid
    // repeat clicks are suppressed by the debouncing base class.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivTransparent = Utils.findRequiredViewAsType(source, R.id.iv_transparent, "field 'ivTransparent'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_transparent, "field 'llTransparent' and method 'onClick'");
    target.llTransparent = Utils.castView(view, R.id.ll_transparent, "field 'llTransparent'", LinearLayout.class);
    boundLlTransparent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views take no clicks and therefore have no bound field and no listener to remove.
    target.rvListColor = Utils.findRequiredViewAsType(source, R.id.rv_list_color, "field 'rvListColor'", RecyclerView.class);
    target.etShiftName = Utils.findRequiredViewAsType(source, R.id.et_shift_name, "field 'etShiftName'", EditText.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onClick'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    boundTvDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onClick'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    boundTvSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_start_time, "field 'llStartTime' and method 'onClick'");
    target.llStartTime = Utils.castView(view, R.id.ll_start_time, "field 'llStartTime'", LinearLayout.class);
    boundLlStartTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_end_time, "field 'llEndTime' and method 'onClick'");
    target.llEndTime = Utils.castView(view, R.id.ll_end_time, "field 'llEndTime'", LinearLayout.class);
    boundLlEndTime = view;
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
    EditClassActivity target = this.target;
    // A repeated unbind throws instead of silently doing nothing, because target was cleared on
    // the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseTitleBar = null;
    target.ivOrdinary = null;
    target.llOrdinary = null;
    target.ivTransparent = null;
    target.llTransparent = null;
    target.rvListColor = null;
    target.etShiftName = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.tvDelete = null;
    target.tvSave = null;
    target.llStartTime = null;
    target.llEndTime = null;

    // Detaching the listeners releases the references the anonymous classes hold to the activity.
    boundLlOrdinary.setOnClickListener(null);
    boundLlOrdinary = null;
    boundLlTransparent.setOnClickListener(null);
    boundLlTransparent = null;
    boundTvDelete.setOnClickListener(null);
    boundTvDelete = null;
    boundTvSave.setOnClickListener(null);
    boundTvSave = null;
    boundLlStartTime.setOnClickListener(null);
    boundLlStartTime = null;
    boundLlEndTime.setOnClickListener(null);
    boundLlEndTime = null;
  }
}
