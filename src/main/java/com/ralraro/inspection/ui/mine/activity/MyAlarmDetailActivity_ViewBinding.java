/*
 * Binds thirteen views of the alarm detail activity by id. These are the title bar, the text
 * fields, the type label and placeholder texts, the photo and video lists, and the two reporter
 * rows. The views are found either under the window's decor view or under a given root. Every
 * lookup is required, so a layout lacking any of these ids fails at bind time instead of leaving a
 * null field. Unbind nulls all thirteen fields and may only run once.
 */
package com.ralraro.inspection.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralraro.commonframe.R;
import com.ralraro.commonframe.base.basemvp.TitleBar;

public class MyAlarmDetailActivity_ViewBinding implements Unbinder {
    private MyAlarmDetailActivity target;

    @UiThread
    public MyAlarmDetailActivity_ViewBinding(MyAlarmDetailActivity target) {
        // The decor view search root means the content view must be in place before binding, or
        // the required lookups will fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyAlarmDetailActivity_ViewBinding(MyAlarmDetailActivity target, View source) {
        this.target = target;

        // The order of the lookups does not matter, since each binds an independent field, but
        // each id must exist in the inflated layout with the matching view class.
        target.baseTitleBar = Utils.findRequiredViewAsType(source, R.id.base_title_bar, "field 'baseTitleBar'", TitleBar.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.tvAlarmLocation = Utils.findRequiredViewAsType(source, R.id.tv_alarm_location, "field 'tvAlarmLocation'", TextView.class);
        target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.rvPhotoList = Utils.findRequiredViewAsType(source, R.id.rv_photo_list, "field 'rvPhotoList'", RecyclerView.class);
        target.rvVideoList = Utils.findRequiredViewAsType(source, R.id.rv_video_list, "field 'rvVideoList'", RecyclerView.class);
        // The type label, the placeholders and the two rows are separate fields that onSuccess
        // toggles, so they need their own bindings here.
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.tvNoDataPic = Utils.findRequiredViewAsType(source, R.id.tv_no_data_pic, "field 'tvNoDataPic'", TextView.class);
        target.tvNoDataVideo = Utils.findRequiredViewAsType(source, R.id.tv_no_data_video, "field 'tvNoDataVideo'", TextView.class);
        target.llName = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'llName'", LinearLayout.class);
        target.llAlarmLocation = Utils.findRequiredViewAsType(source, R.id.ll_alarm_location, "field 'llAlarmLocation'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyAlarmDetailActivity target = this.target;
        // Dropping the target reference before nulling the fields means a repeated unbind throws
        // instead of touching the activity again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every bound field is nulled so the activity holds no view references after unbinding;
        // any new binding above needs a matching line here.
        target.baseTitleBar = null;
        target.tvName = null;
        target.tvPhone = null;
        target.tvAlarmLocation = null;
        target.tvLocation = null;
        target.tvContent = null;
        target.rvPhotoList = null;
        target.rvVideoList = null;
        target.tvType = null;
        target.tvNoDataPic = null;
        target.tvNoDataVideo = null;
        target.llName = null;
        target.llAlarmLocation = null;
    }
}
