/*
 * Binds FullPlayVideoActivity's title bar, player, screenshot button and list, and routes taps on
 * the button to the activity's onClick. The button's view is also kept in a field of this class.
 * unbind nulls the activity's fields first and still needs that reference to take the listener
 * off.
 */
package com.ralraro.commonframe.activity.device.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralraro.commonframe.R;
import com.ralraro.commonframe.base.basemvp.TitleBar;
import com.xiao.nicevideoplayer.NiceVideoPlayer;

public class FullPlayVideoActivity_ViewBinding implements Unbinder {
    private FullPlayVideoActivity target;

    /**
     * Saved so unbind can detach the click listener after target.tvCut has already been set to
     * null.
     */
    private View viewTvCut;

    @UiThread
    public FullPlayVideoActivity_ViewBinding(FullPlayVideoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FullPlayVideoActivity_ViewBinding(final FullPlayVideoActivity target, View source) {
        this.target = target;

        View view;
        target.baseTitleBar = Utils.findRequiredViewAsType(source, R.id.base_title_bar, "field 'baseTitleBar'", TitleBar.class);
        target.nvpVideo = Utils.findRequiredViewAsType(source, R.id.nvp_video, "field 'nvpVideo'", NiceVideoPlayer.class);
        // Fetched as a plain View so the same reference can be cast into tvCut, saved, and given
        // the listener.
        view = Utils.findRequiredView(source, R.id.tv_cut, "field 'tvCut' and method 'onClick'");
        target.tvCut = Utils.castView(view, R.id.tv_cut, "field 'tvCut'", TextView.class);
        viewTvCut = view;
        // The debouncing listener filters taps that arrive back to back. Rapid double taps
        // therefore do not each start a screenshot request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FullPlayVideoActivity target = this.target;
        // Calling unbind twice throws instead of repeating the clearing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.baseTitleBar = null;
        target.nvpVideo = null;
        target.tvCut = null;
        target.rvList = null;

        // The listener is removed through the saved view, because the activity field was nulled
        // just above.
        viewTvCut.setOnClickListener(null);
        viewTvCut = null;
    }
}
