/*
 * Connects the activity's view fields to its layout by looking up each one by id in a root view
 * and casting it to the field's declared type. The one-argument constructor uses the window's
 * decor view as that root, so the layout must already be set. unbind nulls every field and forgets
 * the activity, so views are no longer reachable through it.
 */
package com.ralraro.inspection.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralraro.commonframe.R;
import com.ralraro.commonframe.base.basemvp.TitleBar;

public class FireAlarmActivity_ViewBinding implements Unbinder {
    private FireAlarmActivity target;

    @UiThread
    public FireAlarmActivity_ViewBinding(FireAlarmActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FireAlarmActivity_ViewBinding(FireAlarmActivity target, View source) {
        this.target = target;

        // Each lookup names its field in the description string, which appears in the error when a
        // required view is absent or of the wrong type.
        target.baseTitleBar = Utils.findRequiredViewAsType(source, R.id.base_title_bar, "field 'baseTitleBar'", TitleBar.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etAccidentLocation = Utils.findRequiredViewAsType(source, R.id.et_accident_location, "field 'etAccidentLocation'", EditText.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
        target.rvPhotoList = Utils.findRequiredViewAsType(source, R.id.rv_photo_list, "field 'rvPhotoList'", RecyclerView.class);
        target.rvVideoList = Utils.findRequiredViewAsType(source, R.id.rv_video_list, "field 'rvVideoList'", RecyclerView.class);
        target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
        target.ivLocation = Utils.findRequiredViewAsType(source, R.id.iv_location, "field 'ivLocation'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FireAlarmActivity target = this.target;
        // A second unbind finds the target already cleared and throws, so each binding can be
        // released only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.baseTitleBar = null;
        target.etName = null;
        target.etPhone = null;
        target.etAccidentLocation = null;
        target.etContent = null;
        target.rvPhotoList = null;
        target.rvVideoList = null;
        target.tvNext = null;
        target.ivLocation = null;
    }
}
