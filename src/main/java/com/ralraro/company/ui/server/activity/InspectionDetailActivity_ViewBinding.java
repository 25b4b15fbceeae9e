/*
 * Binds the views of InspectionDetailActivity's layout to its fields, routes clicks on seven of
 * them to its onClick method, and undoes all of this in unbind. The two-argument constructor looks
 * up each id under source, casts the view to the field's type and assigns it onto target; the
 * one-argument form uses the activity window's decor view as source. Each clickable view gets a
 * DebouncingOnClickListener that forwards to target.onClick. It is also kept in its own View field
 * so unbind can detach the listener. unbind may run once; it nulls target and every bound field
 * and clears the seven listeners.
 */
package com.ralraro.company.ui.server.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralraro.commonframe.R;
import com.ralraro.commonframe.base.basemvp.TitleBar;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.zyp.cardview.YcCardView;

public class InspectionDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; a null value is how unbind detects a second
     * call.
     */
    private InspectionDetailActivity target;

    /**
     * This field and the six View fields below it each keep one clickable view, so unbind can
     * remove its listener. They are assigned only in the two-argument constructor.
     */
    private View view2131296759;

    private View view2131296692;

    private View view2131296694;

    private View view2131296681;

    private View view2131297798;

    private View view2131297675;

    private View view2131297825;

    @UiThread
    public InspectionDetailActivity_ViewBinding(InspectionDetailActivity target) {
        // The decor view is the root of the whole window, so every id is searched across the
        // activity's full view tree. The layout must already be set, because each required lookup
        // throws when its view is missing.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InspectionDetailActivity_ViewBinding(final InspectionDetailActivity target, View source) {
        // Stored first so that unbind can later reach the activity whose fields it must clear.
        this.target = target;

        // A scratch variable reused for each clickable view. The view is fetched untyped so the
        // same reference can be cast into the field, saved for unbind and given a listener.
        View view;
        // findRequiredViewAsType finds the id under source and casts the view to the given class.
        // The quoted text only names the field in the exception thrown when the view is missing or
        // has the wrong type.
        target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
        target.tvAssignPeople = Utils.findRequiredViewAsType(source, R.id.tv_assign_people, "field 'tvAssignPeople'", TextView.class);
        target.tvInspectionPeople = Utils.findRequiredViewAsType(source, R.id.tv_inspection_people, "field 'tvInspectionPeople'", TextView.class);
        target.tvDeviceId = Utils.findRequiredViewAsType(source, R.id.tv_device_id, "field 'tvDeviceId'", TextView.class);
        target.tvSiteName = Utils.findRequiredViewAsType(source, R.id.tv_site_name, "field 'tvSiteName'", TextView.class);
        target.tvSiteLocation = Utils.findRequiredViewAsType(source, R.id.tv_site_location, "field 'tvSiteLocation'", TextView.class);
        target.tvDetailLocation = Utils.findRequiredViewAsType(source, R.id.tv_detail_location, "field 'tvDetailLocation'", TextView.class);
        target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
        // Clickable views use a split lookup. findRequiredView fetches the view, castView types it
        // for the field, and the untyped reference goes into the save field for unbind.
        view = Utils.findRequiredView(source, R.id.iv_location, "field 'ivLocation' and method 'onClick'");
        target.ivLocation = Utils.castView(view, R.id.iv_location, "field 'ivLocation'", ImageView.class);
        view2131296759 = view;
        // DebouncingOnClickListener ignores a click that arrives right after another one it has
        // just handled, so a fast double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // This uses the final constructor parameter target, not the field. The closure
                // therefore still reaches the activity after unbind nulls this.target, which is
                // why unbind must also remove the listeners.
                target.onClick(p0);
            }
        });
        target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_add_pic, "field 'ivAddPic' and method 'onClick'");
        target.ivAddPic = Utils.castView(view, R.id.iv_add_pic, "field 'ivAddPic'", ImageView.class);
        view2131296692 = view;
        // Same pattern as the location icon: the listener forwards the tapped view p0, and all
        // seven listeners share the one target.onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.rvAddPic = Utils.findRequiredViewAsType(source, R.id.rv_add_pic, "field 'rvAddPic'", RecyclerView.class);
        target.llAddPic = Utils.findRequiredViewAsType(source, R.id.ll_add_pic, "field 'llAddPic'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_add_video, "field 'ivAddVideo' and method 'onClick'");
        target.ivAddVideo = Utils.castView(view, R.id.iv_add_video, "field 'ivAddVideo'", ImageView.class);
        view2131296694 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The custom player and card view classes are bound like any other view; the class
        // argument only decides the cast.
        target.videoPlayerAdd = Utils.findRequiredViewAsType(source, R.id.video_player_add, "field 'videoPlayerAdd'", NiceVideoPlayer.class);
        view = Utils.findRequiredView(source, R.id.item_photo_img_cha, "field 'itemPhotoImgCha' and method 'onClick'");
        target.itemPhotoImgCha = Utils.castView(view, R.id.item_photo_img_cha, "field 'itemPhotoImgCha'", ImageView.class);
        view2131296681 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.rlVideoAdd = Utils.findRequiredViewAsType(source, R.id.rl_video_add, "field 'rlVideoAdd'", RelativeLayout.class);
        target.llAddVideo = Utils.findRequiredViewAsType(source, R.id.ll_add_video, "field 'llAddVideo'", LinearLayout.class);
        target.llEdit = Utils.findRequiredViewAsType(source, R.id.ll_edit, "field 'llEdit'", LinearLayout.class);
        target.cvInspectionInfo = Utils.findRequiredViewAsType(source, R.id.cv_inspection_info, "field 'cvInspectionInfo'", YcCardView.class);
        target.baseTitleBar = Utils.findRequiredViewAsType(source, R.id.base_title_bar, "field 'baseTitleBar'", TitleBar.class);
        target.llNext = Utils.findRequiredViewAsType(source, R.id.ll_next, "field 'llNext'", LinearLayout.class);
        target.llBody = Utils.findRequiredViewAsType(source, R.id.ll_body, "field 'llBody'", LinearLayout.class);
        // The no-pass and pass buttons are wired the same way, each with its own save field, so
        // both can be detached separately in unbind.
        view = Utils.findRequiredView(source, R.id.tv_no_pass, "field 'tvNoPass' and method 'onClick'");
        target.tvNoPass = Utils.castView(view, R.id.tv_no_pass, "field 'tvNoPass'", TextView.class);
        view2131297798 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_pass, "field 'tvPass' and method 'onClick'");
        target.tvPass = Utils.castView(view, R.id.tv_pass, "field 'tvPass'", TextView.class);
        view2131297825 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvMyLocation = Utils.findRequiredViewAsType(source, R.id.tv_my_location, "field 'tvMyLocation'", TextView.class);
        // Adding another clickable view means repeating all four steps: fetch, cast into the
        // field, store in a new save field and set the listener. That new field must also be
        // cleared in unbind.
        view = Utils.findRequiredView(source, R.id.tv_finish_inspection, "field 'tvFinishInspection' and method 'onClick'");
        target.tvFinishInspection = Utils.castView(view, R.id.tv_finish_inspection, "field 'tvFinishInspection'", TextView.class);
        view2131297675 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The remaining bindings are display-only. They need no saved reference because unbind
        // only has to null the activity field.
        target.tvFinishTime = Utils.findRequiredViewAsType(source, R.id.tv_finish_time, "field 'tvFinishTime'", TextView.class);
        target.tvDurstionTime = Utils.findRequiredViewAsType(source, R.id.tv_durstion_time, "field 'tvDurstionTime'", TextView.class);
        target.tvIsOpen = Utils.findRequiredViewAsType(source, R.id.tv_is_open, "field 'tvIsOpen'", TextView.class);
        target.tvDeviceVoltage = Utils.findRequiredViewAsType(source, R.id.tv_device_voltage, "field 'tvDeviceVoltage'", TextView.class);
        target.llFinishTime = Utils.findRequiredViewAsType(source, R.id.ll_finish_time, "field 'llFinishTime'", LinearLayout.class);
        target.llDurstionTime = Utils.findRequiredViewAsType(source, R.id.ll_durstion_time, "field 'llDurstionTime'", LinearLayout.class);
        target.ivLocationRight = Utils.findRequiredViewAsType(source, R.id.iv_location_right, "field 'ivLocationRight'", ImageView.class);
        target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
        target.tvDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'tvDeviceName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is copied to a local before the field is cleared, so the activity's fields can
        // still be nulled below.
        InspectionDetailActivity target = this.target;
        // A second call throws, so each binding must be unbound exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so this binding stops referring to the activity even though
        // the steps below still use the local copy.
        this.target = null;

        // Every field the constructor assigned is nulled, so the activity no longer holds views
        // from the old layout; reading them after unbind gives null.
        target.tvState = null;
        target.tvAssignPeople = null;
        target.tvInspectionPeople = null;
        target.tvDeviceId = null;
        target.tvSiteName = null;
        target.tvSiteLocation = null;
        target.tvDetailLocation = null;
        target.tvInfo = null;
        target.ivLocation = null;
        target.llTop = null;
        target.etContent = null;
        target.ivAddPic = null;
        target.rvAddPic = null;
        target.llAddPic = null;
        target.ivAddVideo = null;
        target.videoPlayerAdd = null;
        target.itemPhotoImgCha = null;
        target.rlVideoAdd = null;
        target.llAddVideo = null;
        target.llEdit = null;
        target.cvInspectionInfo = null;
        target.baseTitleBar = null;
        target.llNext = null;
        target.llBody = null;
        target.tvNoPass = null;
        target.tvPass = null;
        target.tvMyLocation = null;
        target.tvFinishInspection = null;
        target.tvFinishTime = null;
        target.tvDurstionTime = null;
        target.tvIsOpen = null;
        target.tvDeviceVoltage = null;
        target.llFinishTime = null;
        target.llDurstionTime = null;
        target.ivLocationRight = null;
        target.tvCreateTime = null;
        target.tvDeviceName = null;

        // Each listener is removed from its saved view before that field is nulled. The forwarding
        // closures hold the activity, so a view that outlives this binding would otherwise keep
        // calling onClick.
        view2131296759.setOnClickListener(null);
        view2131296759 = null;
        view2131296692.setOnClickListener(null);
        view2131296692 = null;
        view2131296694.setOnClickListener(null);
        view2131296694 = null;
        view2131296681.setOnClickListener(null);
        view2131296681 = null;
        view2131297798.setOnClickListener(null);
        view2131297798 = null;
        view2131297675.setOnClickListener(null);
        view2131297675 = null;
        view2131297825.setOnClickListener(null);
        view2131297825 = null;
    }
}
