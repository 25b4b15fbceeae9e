/*
 * Binds NewCommonScanActivity's annotated fields to views found under a root view, connects two
 * rows to its onClick, and undoes all of this in unbind. Each lookup goes through the
 * Utils.findRequired methods, which fail at bind time if an id is missing or has the wrong type,
 * so a layout change shows up at once rather than as a later null. The flashlight and input rows
 * are kept in fields so that unbind can detach their click listeners.
 */
package com.ralraro.commonframe.activity.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.ralraro.commonframe.R;

public class NewCommonScanActivity_ViewBinding implements Unbinder {
  private NewCommonScanActivity target;

  private View view7f0902ae;

  private View view7f0902c1;

  @UiThread
  public NewCommonScanActivity_ViewBinding(NewCommonScanActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewCommonScanActivity_ViewBinding(final NewCommonScanActivity target, View source) {
    this.target = target;

    View view;
    target.previewView = Utils.findRequiredViewAsType(source, R.id.sv_preview_view, "field 'previewView'", SurfaceView.class);
    target.dbView = Utils.findRequiredViewAsType(source, R.id.db_custom, "field 'dbView'", DecoratedBarcodeView.class);
    target.ivFlash = Utils.findRequiredViewAsType(source, R.id.iv_flash_light, "field 'ivFlash'", ImageView.class);
    target.tvFlash = Utils.findRequiredViewAsType(source, R.id.tv_flash_light, "field 'tvFlash'", TextView.class);
    // The view is looked up once and used both for the field and for the click listener. The
    // description names both uses, so a missing-view error reports both.
    view = Utils.findRequiredView(source, R.id.ll_flash_light, "field 'llFlash' and method 'onClick'");
    target.llFlash = Utils.castView(view, R.id.ll_flash_light, "field 'llFlash'", LinearLayout.class);
    view7f0902ae = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap reaches onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_input, "field 'llInput' and method 'onClick'");
    target.llInput = Utils.castView(view, R.id.ll_input, "field 'llInput'", LinearLayout.class);
    view7f0902c1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llPicture = Utils.findRequiredViewAsType(source, R.id.ll_picture, "field 'llPicture'", LinearLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.ivPicture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'ivPicture'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewCommonScanActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.previewView = null;
    target.dbView = null;
    target.ivFlash = null;
    target.tvFlash = null;
    target.llFlash = null;
    target.llInput = null;
    target.llPicture = null;
    target.llBottom = null;
    target.ivPicture = null;

    // Removing the listeners stops the views from calling back into the activity through
    // target.onClick after unbinding.
    view7f0902ae.setOnClickListener(null);
    view7f0902ae = null;
    view7f0902c1.setOnClickListener(null);
    view7f0902c1 = null;
  }
}
