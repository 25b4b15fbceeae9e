/*
 * Wires the temperature and H settings screen to its layout: it looks up the title bar, six text
 * views, six seek bars and twelve image buttons by resource id and stores them in the activity's
 * fields. It gives each image button a debounced click listener and a touch listener, and both
 * hand the event to the activity's single onClick or onTouch method. Because those handlers are
 * shared, the activity must tell the buttons apart by the view it receives. The binding keeps its
 * own references to the twelve buttons so that unbind can detach their listeners after clearing
 * the activity's fields.
 */
package com.ralraro.commonframe.activity.device.activity;

import android.annotation.SuppressLint;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralraro.commonframe.R;
import com.ralraro.commonframe.base.basemvp.TitleBar;

/**
 * Holds the activity until unbind runs; a null target marks the binding as used up, so a second
 * unbind throws instead of running twice.
 */
public class TempAndHSetActivity_ViewBinding implements Unbinder {
  private TempAndHSetActivity target;

  /**
   * One field per button that has listeners, kept apart from the activity's fields so unbind can
   * still reach the view after the activity field is nulled.
   */
  private View ivTempReduceMaxView;
  private View ivTempAddMaxView;
  private View ivTempReduceMinView;
  private View ivTempAddMinView;
  private View ivHReduceMaxView;
  private View ivHAddMaxView;
  private View ivHReduceMinView;
  private View ivHAddMinView;
  private View ivTempChangeReduceView;
  private View ivTempChangeAddView;
  private View ivHChangeReduceView;
  private View ivHChangeAddView;

  /**
   * Searches the window's decor view, so it finds the ids only after the activity has set its
   * content view; calling it earlier makes the first required lookup fail.
   */
  @UiThread
  public TempAndHSetActivity_ViewBinding(TempAndHSetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lint flags touch listeners that never call performClick; the warning is suppressed because
   * each touch event is forwarded unchanged to the activity.
   */
  @SuppressLint("ClickableViewAccessibility")
  @UiThread
  public TempAndHSetActivity_ViewBinding(final TempAndHSetActivity target, View source) {
    this.target = target;

    // Reused scratch variable for each button: it is first found as a plain View, then cast and
    // stored, so one lookup serves both the field and the listeners.
    View view;
    // A missing id or a view of the wrong class makes ButterKnife throw at once, and the quoted
    // text names the field in its error message.
    target.baseTitleBar = Utils.findRequiredViewAsType(source, R.id.base_title_bar, "field 'baseTitleBar'", TitleBar.class);
    target.tvTempMax = Utils.findRequiredViewAsType(source, R.id.tv_temp_max, "field 'tvTempMax'", TextView.class);
    // The description names the field and both handler methods, so an error message shows
    // everything this one id is needed for.
    view = Utils.findRequiredView(source, R.id.iv_temp_reduce_max, "field 'ivTempReduceMax', method 'onClick', and method 'onTouch'");
    target.ivTempReduceMax = Utils.castView(view, R.id.iv_temp_reduce_max, "field 'ivTempReduceMax'", ImageView.class);
    ivTempReduceMaxView = view;
    // ButterKnife's debouncing listener drops a click that arrives before clicking is enabled
    // again on the main thread, and this gate is shared by all its instances, so two buttons
    // tapped in the same frame give only one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The touch listener runs before the view's own touch handling, so whatever the activity's
    // onTouch returns decides whether the click listener above can fire at all.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        // Returning true consumes the event, so the view never sees it and the click is skipped;
        // returning false lets the view's own handling, and then onClick, go ahead.
        return target.onTouch(v, event);
      }
    });
    // The seek bar has no listener here; any change handling has to be attached by the activity
    // itself.
    target.sbTempMax = Utils.findRequiredViewAsType(source, R.id.sb_temp_max, "field 'sbTempMax'", SeekBar.class);
    view = Utils.findRequiredView(source, R.id.iv_temp_add_max, "field 'ivTempAddMax', method 'onClick', and method 'onTouch'");
    target.ivTempAddMax = Utils.castView(view, R.id.iv_temp_add_max, "field 'ivTempAddMax'", ImageView.class);
    ivTempAddMaxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.onTouch(v, event);
      }
    });
    // The minimum-temperature row repeats the same pattern as the maximum row: text view, reduce
    // button, seek bar, add button.
    target.tvTempMin = Utils.findRequiredViewAsType(source, R.id.tv_temp_min, "field 'tvTempMin'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_temp_reduce_min, "field 'ivTempReduceMin', method 'onClick', and method 'onTouch'");
    target.ivTempReduceMin = Utils.castView(view, R.id.iv_temp_reduce_min, "field 'ivTempReduceMin'", ImageView.class);
    ivTempReduceMinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.onTouch(v, event);
      }
    });
    target.sbTempMin = Utils.findRequiredViewAsType(source, R.id.sb_temp_min, "field 'sbTempMin'", SeekBar.class);
    view = Utils.findRequiredView(source, R.id.iv_temp_add_min, "field 'ivTempAddMin', method 'onClick', and method 'onTouch'");
    target.ivTempAddMin = Utils.castView(view, R.id.iv_temp_add_min, "field 'ivTempAddMin'", ImageView.class);
    ivTempAddMinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.onTouch(v, event);
      }
    });
    // The four H rows below use the same lookup and listener pattern as the temperature rows
    // above.
    target.tvHMax = Utils.findRequiredViewAsType(source, R.id.tv_h_max, "field 'tvHMax'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_h_reduce_max, "field 'ivHReduceMax', method 'onClick', and method 'onTouch'");
    target.ivHReduceMax = Utils.castView(view, R.id.iv_h_reduce_max, "field 'ivHReduceMax'", ImageView.class);
    ivHReduceMaxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.onTouch(v, event);
      }
    });
    target.sbHMax = Utils.findRequiredViewAsType(source, R.id.sb_h_max, "field 'sbHMax'", SeekBar.class);
    view = Utils.findRequiredView(source, R.id.iv_h_add_max, "field 'ivHAddMax', method 'onClick', and method 'onTouch'");
    target.ivHAddMax = Utils.castView(view, R.id.iv_h_add_max, "field 'ivHAddMax'", ImageView.class);
    ivHAddMaxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.onTouch(v, event);
      }
    });
    target.tvHMin = Utils.findRequiredViewAsType(source, R.id.tv_h_min, "field 'tvHMin'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_h_reduce_min, "field 'ivHReduceMin', method 'onClick', and method 'onTouch'");
    target.ivHReduceMin = Utils.castView(view, R.id.iv_h_reduce_min, "field 'ivHReduceMin'", ImageView.class);
    ivHReduceMinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.onTouch(v, event);
      }
    });
    target.sbHMin = Utils.findRequiredViewAsType(source, R.id.sb_h_min, "field 'sbHMin'", SeekBar.class);
    view = Utils.findRequiredView(source, R.id.iv_h_add_min, "field 'ivHAddMin', method 'onClick', and method 'onTouch'");
    target.ivHAddMin = Utils.castView(view, R.id.iv_h_add_min, "field 'ivHAddMin'", ImageView.class);
    ivHAddMinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.onTouch(v, event);
      }
    });
    // The two change rows, for temperature and then for H, follow the same pattern, so all twelve
    // buttons end up sending events to the same two activity methods.
    target.tvTempChange = Utils.findRequiredViewAsType(source, R.id.tv_temp_change, "field 'tvTempChange'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_temp_change_reduce, "field 'ivTempChangeReduce', method 'onClick', and method 'onTouch'");
    target.ivTempChangeReduce = Utils.castView(view, R.id.iv_temp_change_reduce, "field 'ivTempChangeReduce'", ImageView.class);
    ivTempChangeReduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.onTouch(v, event);
      }
    });
    target.sbTempChange = Utils.findRequiredViewAsType(source, R.id.sb_temp_change, "field 'sbTempChange'", SeekBar.class);
    view = Utils.findRequiredView(source, R.id.iv_temp_change_add, "field 'ivTempChangeAdd', method 'onClick', and method 'onTouch'");
    target.ivTempChangeAdd = Utils.castView(view, R.id.iv_temp_change_add, "field 'ivTempChangeAdd'", ImageView.class);
    ivTempChangeAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.onTouch(v, event);
      }
    });
    target.tvHChange = Utils.findRequiredViewAsType(source, R.id.tv_h_change, "field 'tvHChange'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_h_change_reduce, "field 'ivHChangeReduce', method 'onClick', and method 'onTouch'");
    target.ivHChangeReduce = Utils.castView(view, R.id.iv_h_change_reduce, "field 'ivHChangeReduce'", ImageView.class);
    ivHChangeReduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.onTouch(v, event);
      }
    });
    target.sbHChange = Utils.findRequiredViewAsType(source, R.id.sb_h_change, "field 'sbHChange'", SeekBar.class);
    view = Utils.findRequiredView(source, R.id.iv_h_change_add, "field 'ivHChangeAdd', method 'onClick', and method 'onTouch'");
    target.ivHChangeAdd = Utils.castView(view, R.id.iv_h_change_add, "field 'ivHChangeAdd'", ImageView.class);
    ivHChangeAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.onTouch(v, event);
      }
    });
  }

  /**
   * Must run on the UI thread, and only once: the state check below rejects a second call.
   * Subclasses that override it have to call it too.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copies the target into a local and then nulls the field, so a later call sees null and
    // throws instead of clearing things twice.
    TempAndHSetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all 25 bound fields in the activity, so code that runs after unbind reads null from
    // these fields and not a stale view.
    target.baseTitleBar = null;
    target.tvTempMax = null;
    target.ivTempReduceMax = null;
    target.sbTempMax = null;
    target.ivTempAddMax = null;
    target.tvTempMin = null;
    target.ivTempReduceMin = null;
    target.sbTempMin = null;
    target.ivTempAddMin = null;
    target.tvHMax = null;
    target.ivHReduceMax = null;
    target.sbHMax = null;
    target.ivHAddMax = null;
    target.tvHMin = null;
    target.ivHReduceMin = null;
    target.sbHMin = null;
    target.ivHAddMin = null;
    target.tvTempChange = null;
    target.ivTempChangeReduce = null;
    target.sbTempChange = null;
    target.ivTempChangeAdd = null;
    target.tvHChange = null;
    target.ivHChangeReduce = null;
    target.sbHChange = null;
    target.ivHChangeAdd = null;

    // Removes both listeners from each button before dropping the reference, so a view that stays
    // alive no longer calls back into the activity.
    ivTempReduceMaxView.setOnClickListener(null);
    ivTempReduceMaxView.setOnTouchListener(null);
    ivTempReduceMaxView = null;
    ivTempAddMaxView.setOnClickListener(null);
    ivTempAddMaxView.setOnTouchListener(null);
    ivTempAddMaxView = null;
    ivTempReduceMinView.setOnClickListener(null);
    ivTempReduceMinView.setOnTouchListener(null);
    ivTempReduceMinView = null;
    ivTempAddMinView.setOnClickListener(null);
    ivTempAddMinView.setOnTouchListener(null);
    ivTempAddMinView = null;
    ivHReduceMaxView.setOnClickListener(null);
    ivHReduceMaxView.setOnTouchListener(null);
    ivHReduceMaxView = null;
    ivHAddMaxView.setOnClickListener(null);
    ivHAddMaxView.setOnTouchListener(null);
    ivHAddMaxView = null;
    ivHReduceMinView.setOnClickListener(null);
    ivHReduceMinView.setOnTouchListener(null);
    ivHReduceMinView = null;
    ivHAddMinView.setOnClickListener(null);
    ivHAddMinView.setOnTouchListener(null);
    ivHAddMinView = null;
    ivTempChangeReduceView.setOnClickListener(null);
    ivTempChangeReduceView.setOnTouchListener(null);
    ivTempChangeReduceView = null;
    ivTempChangeAddView.setOnClickListener(null);
    ivTempChangeAddView.setOnTouchListener(null);
    ivTempChangeAddView = null;
    ivHChangeReduceView.setOnClickListener(null);
    ivHChangeReduceView.setOnTouchListener(null);
    ivHChangeReduceView = null;
    ivHChangeAddView.setOnClickListener(null);
    ivHChangeAddView.setOnTouchListener(null);
    // After this line all twelve button references are null, and a second unbind has already been
    // rejected by the state check, so none of these views is touched twice.
    ivHChangeAddView = null;
  }
}
