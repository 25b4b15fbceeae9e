/*
 * Binds the views of WXPublicCodeActivity's layout to its fields and sends clicks on seven views
 * to its single onClick method; unbind later undoes both. Construction looks up each view by
 * resource id and stores it on the activity. Each clickable view is also kept in a private field
 * so its listener can be removed later. Two text views are bound only as fields, three views only
 * get listeners, and three image views get both. The binding has to be built on the UI thread
 * after the layout is set, and unbind may run only once.
 */
package com.ralraro.commonframe.activity.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralraro.commonframe.R;

public class WXPublicCodeActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; unbind sets it to null, which is how a second unbind is detected.
     */
    private WXPublicCodeActivity target;

    /**
     * Each of these holds one clickable view so unbind can detach its listener; the activity never
     * sees them.
     */
    private View view7f09017d;
    private View view7f09020c;
    private View view7f0902d3;
    private View view7f0902d6;
    private View view7f0902cf;
    private View view7f09013a;
    private View view7f090271;

    @UiThread
    public WXPublicCodeActivity_ViewBinding(WXPublicCodeActivity target) {
        // Uses the window's decor view as the root, so each id below is searched in the whole
        // window content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WXPublicCodeActivity_ViewBinding(final WXPublicCodeActivity target, View source) {
        this.target = target;

        View view;
        // The required lookups throw an IllegalStateException naming the quoted field or method if
        // the id is absent or the view has the wrong type, so a layout change shows up at bind
        // time rather than as a null later.
        target.tvSaveCode = Utils.findRequiredViewAsType(source, R.id.tv_save_code, "field 'tvSaveCode'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_qr_code, "field 'ivQrCode' and method 'onClick'");
        target.ivQrCode = Utils.castView(view, R.id.iv_qr_code, "field 'ivQrCode'", ImageView.class);
        view7f09017d = view;
        // DebouncingOnClickListener drops rapid repeat clicks and forwards the accepted one to
        // doClick. All seven listeners call the same target.onClick, so that method must tell the
        // views apart by the view passed in.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvOpenwx = Utils.findRequiredViewAsType(source, R.id.tv_openwx, "field 'tvOpenwx'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_4, "field 'iv4' and method 'onClick'");
        target.iv4 = Utils.castView(view, R.id.iv_4, "field 'iv4'", ImageView.class);
        view7f09020c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_5, "field 'iv5' and method 'onClick'");
        target.iv5 = Utils.castView(view, R.id.iv_5, "field 'iv5'", ImageView.class);
        view7f0902d3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_6, "field 'iv6' and method 'onClick'");
        target.iv6 = Utils.castView(view, R.id.iv_6, "field 'iv6'", ImageView.class);
        view7f0902d6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // This view and the next two get only a click listener; the activity holds no field for
        // them.
        view = Utils.findRequiredView(source, R.id.tv_no_remind, "method 'onClick'");
        view7f0902cf = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_iknow, "method 'onClick'");
        view7f09013a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
        view7f090271 = view;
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
        WXPublicCodeActivity target = this.target;
        // Reading target and then nulling it makes a repeated unbind fail at once instead of
        // touching cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvSaveCode = null;
        target.ivQrCode = null;
        target.tvOpenwx = null;
        target.iv4 = null;
        target.iv5 = null;
        target.iv6 = null;

        // Detaching each listener drops its reference to the activity, so a view that outlives the
        // activity does not keep it reachable.
        view7f09017d.setOnClickListener(null);
        view7f09017d = null;
        view7f09020c.setOnClickListener(null);
        view7f09020c = null;
        view7f0902d3.setOnClickListener(null);
        view7f0902d3 = null;
        view7f0902d6.setOnClickListener(null);
        view7f0902d6 = null;
        view7f0902cf.setOnClickListener(null);
        view7f0902cf = null;
        view7f09013a.setOnClickListener(null);
        view7f09013a = null;
        view7f090271.setOnClickListener(null);
        view7f090271 = null;
    }
}
