/*
 * Connects an AddDeviceDetailActivity to the views in its layout. The constructor finds each view
 * by id, checks it against the field's type and stores it on the activity. Six views, the next
 * button and five containers, also get a click listener that passes the tap to the activity's
 * single onClick handler. Those six views are also kept in this object's own fields, so unbind can
 * remove their listeners after the activity's fields are nulled. Construct it once the layout is
 * in place; unbind may run only once, because the first call clears target and a second call
 * throws.
 */
package com.ralraro.commonframe.activity.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.base.basemvp.TitleBar;
import com.ralraro.commonframe.utils.MaxHeightRecyclerView;

public class AddDeviceDetailActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields get filled. unbind sets it to null, and that null is how a second
     * unbind is detected.
     */
    private AddDeviceDetailActivity target;

    /**
     * Views that were given a click listener, kept here so unbind can still reach them after it
     * has nulled the matching activity fields.
     */
    private View viewBtnNext;
    private View viewLlAddSite;
    private View viewLlLevel0;
    private View viewLlLevel1;
    private View viewLlLevel2;
    private View viewLlExpirationTime;

    /**
     * Binds against the window's decor view, so the content must already be set. If it is not, the
     * ids are not in the view tree and the required lookups throw.
     */
    @UiThread
    public AddDeviceDetailActivity_ViewBinding(AddDeviceDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddDeviceDetailActivity_ViewBinding(final AddDeviceDetailActivity target, View source) {
        this.target = target;

        // Scratch variable for views that need both a typed field and a listener: each is found
        // once, cast into the activity field, then kept untyped for unbind.
        View view;
        target.etDeviceId = Utils.findRequiredViewAsType(source, R.id.et_device_id, "field 'etDeviceId'", EditText.class);
        target.tvAddSite = Utils.findRequiredViewAsType(source, R.id.tv_add_site, "field 'tvAddSite'", TextView.class);
        target.etDeviceName = Utils.findRequiredViewAsType(source, R.id.et_device_name, "field 'etDeviceName'", EditText.class);
        target.etDevicePlace = Utils.findRequiredViewAsType(source, R.id.et_device_place, "field 'etDevicePlace'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'");
        target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
        viewBtnNext = view;
        // DebouncingOnClickListener drops a click that follows too closely on an earlier one, so a
        // quick double tap reaches onClick once. The activity must tell the six sources apart by
        // the view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ivRightDown = Utils.findRequiredViewAsType(source, R.id.iv_right_down, "field 'ivRightDown'", ImageView.class);
        // The field type is MaxHeightRecyclerView, so the rv_list element in the layout must be
        // that class or a subclass; otherwise the type check throws.
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", MaxHeightRecyclerView.class);
        target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_add_site, "field 'llAddSite' and method 'onClick'");
        target.llAddSite = Utils.castView(view, R.id.ll_add_site, "field 'llAddSite'", LinearLayout.class);
        viewLlAddSite = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.llFloor = Utils.findRequiredViewAsType(source, R.id.ll_floor, "field 'llFloor'", LinearLayout.class);
        target.llFloorLevel0 = Utils.findRequiredViewAsType(source, R.id.ll_floor_level_0, "field 'llFloorLevel0'", LinearLayout.class);
        target.llFloorLevel1 = Utils.findRequiredViewAsType(source, R.id.ll_floor_level_1, "field 'llFloorLevel1'", LinearLayout.class);
        target.llFloorLevel2 = Utils.findRequiredViewAsType(source, R.id.ll_floor_level_2, "field 'llFloorLevel2'", LinearLayout.class);
        target.tvTitleLevel0 = Utils.findRequiredViewAsType(source, R.id.tv_title_level_0, "field 'tvTitleLevel0'", TextView.class);
        target.tvTitleLevel1 = Utils.findRequiredViewAsType(source, R.id.tv_title_level_1, "field 'tvTitleLevel1'", TextView.class);
        target.tvTitleLevel2 = Utils.findRequiredViewAsType(source, R.id.tv_title_level_2, "field 'tvTitleLevel2'", TextView.class);
        target.rvListOne = Utils.findRequiredViewAsType(source, R.id.rv_list_one, "field 'rvListOne'", RecyclerView.class);
        target.rvListTwo = Utils.findRequiredViewAsType(source, R.id.rv_list_two, "field 'rvListTwo'", RecyclerView.class);
        target.rvListThree = Utils.findRequiredViewAsType(source, R.id.rv_list_three, "field 'rvListThree'", RecyclerView.class);
        target.baseTitleBar = Utils.findRequiredViewAsType(source, R.id.base_title_bar, "field 'baseTitleBar'", TitleBar.class);
        target.llOne = Utils.findRequiredViewAsType(source, R.id.ll_one, "field 'llOne'", LinearLayout.class);
        // No class is requested here, so any kind of view with this id satisfies the binding.
        target.viewAddSite = Utils.findRequiredView(source, R.id.view_add_site, "field 'viewAddSite'");
        target.ivLevel0 = Utils.findRequiredViewAsType(source, R.id.iv_level_0, "field 'ivLevel0'", ImageView.class);
        // The three level rows use the same onClick handler as the button and the add-site row.
        // Which level was tapped is known only from p0's id.
        view = Utils.findRequiredView(source, R.id.ll_level_0, "field 'llLevel0' and method 'onClick'");
        target.llLevel0 = Utils.castView(view, R.id.ll_level_0, "field 'llLevel0'", LinearLayout.class);
        viewLlLevel0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ivLevel1 = Utils.findRequiredViewAsType(source, R.id.iv_level_1, "field 'ivLevel1'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_level_1, "field 'llLevel1' and method 'onClick'");
        target.llLevel1 = Utils.castView(view, R.id.ll_level_1, "field 'llLevel1'", LinearLayout.class);
        viewLlLevel1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ivLevel2 = Utils.findRequiredViewAsType(source, R.id.iv_level_2, "field 'ivLevel2'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_level_2, "field 'llLevel2' and method 'onClick'");
        target.llLevel2 = Utils.castView(view, R.id.ll_level_2, "field 'llLevel2'", LinearLayout.class);
        viewLlLevel2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The expiration-time row is the sixth and last view wired to onClick; its text view is
        // bound separately just below.
        view = Utils.findRequiredView(source, R.id.ll_expiration_time, "field 'llExpirationTime' and method 'onClick'");
        target.llExpirationTime = Utils.castView(view, R.id.ll_expiration_time, "field 'llExpirationTime'", LinearLayout.class);
        viewLlExpirationTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvExpirationTime = Utils.findRequiredViewAsType(source, R.id.tv_expiration_time, "field 'tvExpirationTime'", TextView.class);
    }

    /**
     * Nulls every activity field the constructor set, so the activity stops holding its views. It
     * then removes the six listeners, whose captured target would otherwise keep the activity
     * reachable from those views.
     */
    @Override
    @CallSuper
    public void unbind() {
        AddDeviceDetailActivity target = this.target;
        // The local copy is checked rather than the field, and the field is cleared before any
        // other work, so the second of two calls fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etDeviceId = null;
        target.tvAddSite = null;
        target.etDeviceName = null;
        target.etDevicePlace = null;
        target.btnNext = null;
        target.ivRightDown = null;
        target.rvList = null;
        target.srlRefresh = null;
        target.llAddSite = null;
        target.llFloor = null;
        target.llFloorLevel0 = null;
        target.llFloorLevel1 = null;
        target.llFloorLevel2 = null;
        target.tvTitleLevel0 = null;
        target.tvTitleLevel1 = null;
        target.tvTitleLevel2 = null;
        target.rvListOne = null;
        target.rvListTwo = null;
        target.rvListThree = null;
        target.baseTitleBar = null;
        target.llOne = null;
        target.viewAddSite = null;
        target.ivLevel0 = null;
        target.llLevel0 = null;
        target.ivLevel1 = null;
        target.llLevel1 = null;
        target.ivLevel2 = null;
        target.llLevel2 = null;
        target.llExpirationTime = null;
        target.tvExpirationTime = null;

        // The listeners are removed through the stored views, because the activity's own fields
        // for the same views were set to null above.
        viewBtnNext.setOnClickListener(null);
        viewBtnNext = null;
        viewLlAddSite.setOnClickListener(null);
        viewLlAddSite = null;
        viewLlLevel0.setOnClickListener(null);
        viewLlLevel0 = null;
        viewLlLevel1.setOnClickListener(null);
        viewLlLevel1 = null;
        viewLlLevel2.setOnClickListener(null);
        viewLlLevel2 = null;
        viewLlExpirationTime.setOnClickListener(null);
        viewLlExpirationTime = null;
    }
}
