/*
 * Binds SelectAlbumRecordActivity's jCameraView field to the view with id jcameraview, searching
 * the window's decor view when no root is given. unbind nulls the field and throws if it is called
 * a second time.
 */
package com.ralraro.commonframe.activity.message.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cjt2325.cameralibrary.JCameraView;
import com.ralraro.commonframe.R;

public class SelectAlbumRecordActivity_ViewBinding implements Unbinder {
  private SelectAlbumRecordActivity target;

  @UiThread
  public SelectAlbumRecordActivity_ViewBinding(SelectAlbumRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectAlbumRecordActivity_ViewBinding(SelectAlbumRecordActivity target, View source) {
    this.target = target;

    // Throws during binding if the layout lacks this id or the view there is not a JCameraView.
    target.jCameraView = Utils.findRequiredViewAsType(source, R.id.jcameraview, "field 'jCameraView'", JCameraView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectAlbumRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jCameraView = null;
  }
}
