/*
 * Wires the fragment's logout text view and its outer linear layout to views found in a given root
 * view, and clears both references on unbind. Construction must happen after the root view exists;
 * unbind may run only once per instance.
 */
package com.ralraro.inspection.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralraro.commonframe.R;

public class MineInspectionFragment_ViewBinding implements Unbinder {
    private MineInspectionFragment target;

    @UiThread
    public MineInspectionFragment_ViewBinding(MineInspectionFragment target, View source) {
        this.target = target;

        // Each lookup is required: it fails with an exception if the id is missing from the source
        // tree or the view is not of the requested class, so the fields are never left null after
        // construction.
        target.tvOutLogin = Utils.findRequiredViewAsType(source, R.id.tv_out_login, "field 'tvOutLogin'", TextView.class);
        target.llAll = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'llAll'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MineInspectionFragment target = this.target;
        // A second unbind on the same instance throws rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvOutLogin = null;
        target.llAll = null;
    }
}
