/*
 * Connects DrawingBoardActivity's annotated fields and its onClick method to views found in a
 * source view. The constructor looks up each required view by id, assigns it to the activity
 * field, and installs a debouncing click listener that forwards to target.onClick. It keeps the
 * clickable views in its own fields. unbind undoes all of this once, clearing the activity's
 * fields and removing the listeners, and a second call throws.
 */
package com.ralraro.commonframe.activity.drawing;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralraro.commonframe.R;
import com.ralraro.commonframe.base.basemvp.TitleBar;
import com.ralraro.commonframe.utils.drawing.BoardView;

public class DrawingBoardActivity_ViewBinding implements Unbinder {
    private DrawingBoardActivity target;

    private View sizeView;
    private View colorView;
    private View cleanView;
    private View cleanAllView;

    @UiThread
    public DrawingBoardActivity_ViewBinding(DrawingBoardActivity target) {
        // With no explicit source, lookups search the activity's whole window through its decor
        // view, so the layout must already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DrawingBoardActivity_ViewBinding(final DrawingBoardActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing or the view has the wrong type, and the
        // message names the field. A layout change that drops one of these views therefore fails
        // here, at bind time.
        target.baseTitleBar = Utils.findRequiredViewAsType(source, R.id.base_title_bar, "field 'baseTitleBar'", TitleBar.class);
        view = Utils.findRequiredView(source, R.id.iv_size, "field 'ivSize' and method 'onClick'");
        target.ivSize = Utils.castView(view, R.id.iv_size, "field 'ivSize'", ImageView.class);
        // The view is kept here so that unbind can remove its listener after the activity field
        // has been cleared.
        sizeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_color, "field 'ivColor' and method 'onClick'");
        target.ivColor = Utils.castView(view, R.id.iv_color, "field 'ivColor'", ImageView.class);
        colorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_clean, "field 'ivClean' and method 'onClick'");
        target.ivClean = Utils.castView(view, R.id.iv_clean, "field 'ivClean'", ImageView.class);
        cleanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.boardView = Utils.findRequiredViewAsType(source, R.id.board_view, "field 'boardView'", BoardView.class);
        target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
        target.llMenu = Utils.findRequiredViewAsType(source, R.id.ll_menu, "field 'llMenu'", LinearLayout.class);
        // iv_clean_all has no field on the activity, so cleanAllView is the only reference to it
        // kept here.
        view = Utils.findRequiredView(source, R.id.iv_clean_all, "method 'onClick'");
        cleanAllView = view;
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
        DrawingBoardActivity target = this.target;
        // Clearing target first makes a repeated unbind fail at once instead of touching the views
        // a second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.baseTitleBar = null;
        target.ivSize = null;
        target.ivColor = null;
        target.ivClean = null;
        target.boardView = null;
        target.llTop = null;
        target.llMenu = null;

        sizeView.setOnClickListener(null);
        sizeView = null;
        colorView.setOnClickListener(null);
        colorView = null;
        cleanView.setOnClickListener(null);
        cleanView = null;
        cleanAllView.setOnClickListener(null);
        cleanAllView = null;
    }
}
