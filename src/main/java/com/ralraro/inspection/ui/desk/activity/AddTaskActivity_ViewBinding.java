/*
 * Binds AddTaskActivity's view fields (title bar, tabs, text inputs, rows, labels, two switches
 * and a list) to views found under a root. Clicks on seven rows (target, cycle, time, people,
 * frequency, date and location) go to the activity's single onClick. This binder also keeps each
 * clickable row in a field of its own so unbind can clear its listener. The constructor fills the
 * fields and unbind releases them; a second unbind throws.
 */
package com.ralraro.inspection.ui.desk.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralraro.commonframe.R;
import com.ralraro.commonframe.base.basemvp.TitleBar;

public class AddTaskActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null marks bindings that were already
     * released.
     */
    private AddTaskActivity target;

    private View view7f0902d2;
    private View view7f090297;
    private View view7f090296;
    private View view7f090320;
    private View view7f0902ea;
    private View view7f0902b6;
    private View view7f090328;

    @UiThread
    public AddTaskActivity_ViewBinding(AddTaskActivity target) {
        // Uses the window's decor view as the root, so the activity's layout must be set before
        // binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddTaskActivity_ViewBinding(final AddTaskActivity target, View source) {
        this.target = target;

        View view;
        // Views without click handling use the typed lookup in one call. A missing id or a
        // mismatched type throws during construction.
        target.baseTitleBar = Utils.findRequiredViewAsType(source, R.id.base_title_bar, "field 'baseTitleBar'", TitleBar.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.llName = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'llName'", LinearLayout.class);
        // Each clickable row is found, cast into the activity's field, remembered in this binder,
        // and then given a debouncing listener. All seven call the same onClick, so the activity
        // must tell them apart by view id.
        view = Utils.findRequiredView(source, R.id.ll_target, "field 'llTarget' and method 'onClick'");
        target.llTarget = Utils.castView(view, R.id.ll_target, "field 'llTarget'", LinearLayout.class);
        view7f090320 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_cycle, "field 'llCycle' and method 'onClick'");
        target.llCycle = Utils.castView(view, R.id.ll_cycle, "field 'llCycle'", LinearLayout.class);
        view7f090296 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_time, "field 'llTime' and method 'onClick'");
        target.llTime = Utils.castView(view, R.id.ll_time, "field 'llTime'", LinearLayout.class);
        view7f090328 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_people, "field 'llPeople' and method 'onClick'");
        target.llPeople = Utils.castView(view, R.id.ll_people, "field 'llPeople'", LinearLayout.class);
        view7f0902ea = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_frequency, "field 'llFrequency' and method 'onClick'");
        target.llFrequency = Utils.castView(view, R.id.ll_frequency, "field 'llFrequency'", LinearLayout.class);
        view7f0902b6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // llIsOrder, like llIsLocation further down, is bound without a click handler, so taps on
        // it never reach onClick.
        target.llIsOrder = Utils.findRequiredViewAsType(source, R.id.ll_is_order, "field 'llIsOrder'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_date, "field 'llDate' and method 'onClick'");
        target.llDate = Utils.castView(view, R.id.ll_date, "field 'llDate'", LinearLayout.class);
        view7f090297 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_location, "field 'llLocation' and method 'onClick'");
        target.llLocation = Utils.castView(view, R.id.ll_location, "field 'llLocation'", LinearLayout.class);
        view7f0902d2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.llIsLocation = Utils.findRequiredViewAsType(source, R.id.ll_is_location, "field 'llIsLocation'", LinearLayout.class);
        // The remaining list, text and switch views are plain bindings with no listener; unbind
        // nulls them like the rest.
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
        target.tvWordSize = Utils.findRequiredViewAsType(source, R.id.tv_word_size, "field 'tvWordSize'", TextView.class);
        target.tvTimes = Utils.findRequiredViewAsType(source, R.id.tv_times, "field 'tvTimes'", TextView.class);
        target.tvTarget = Utils.findRequiredViewAsType(source, R.id.tv_target, "field 'tvTarget'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvDataSelect = Utils.findRequiredViewAsType(source, R.id.tv_data_select, "field 'tvDataSelect'", TextView.class);
        target.tvCycle = Utils.findRequiredViewAsType(source, R.id.tv_cycle, "field 'tvCycle'", TextView.class);
        target.tvPeople = Utils.findRequiredViewAsType(source, R.id.tv_people, "field 'tvPeople'", TextView.class);
        target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
        target.switchLocation = Utils.findRequiredViewAsType(source, R.id.switch_location, "field 'switchLocation'", Switch.class);
        target.switchSort = Utils.findRequiredViewAsType(source, R.id.switch_sort, "field 'switchSort'", Switch.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddTaskActivity target = this.target;
        // Guards against a second unbind: the target is taken and cleared first, so a repeat call
        // throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these assignments, any use of a bound field on the activity throws a
        // NullPointerException, so nothing may touch them after unbind.
        target.baseTitleBar = null;
        target.tabLayout = null;
        target.etName = null;
        target.llName = null;
        target.llTarget = null;
        target.llCycle = null;
        target.llTime = null;
        target.llPeople = null;
        target.llFrequency = null;
        target.llIsOrder = null;
        target.llDate = null;
        target.llLocation = null;
        target.llIsLocation = null;
        target.rvList = null;
        target.etContent = null;
        target.tvWordSize = null;
        target.tvTimes = null;
        target.tvTarget = null;
        target.tvTime = null;
        target.tvDataSelect = null;
        target.tvCycle = null;
        target.tvPeople = null;
        target.tvLocation = null;
        target.switchLocation = null;
        target.switchSort = null;

        // Each anonymous listener reaches the activity through target; clearing the listener and
        // then the stored view drops that reference. Each view is handled on its own, so the order
        // of these pairs does not matter.
        view7f090320.setOnClickListener(null);
        view7f090320 = null;
        view7f090296.setOnClickListener(null);
        view7f090296 = null;
        view7f090328.setOnClickListener(null);
        view7f090328 = null;
        view7f0902ea.setOnClickListener(null);
        view7f0902ea = null;
        view7f0902b6.setOnClickListener(null);
        view7f0902b6 = null;
        view7f090297.setOnClickListener(null);
        view7f090297 = null;
        view7f0902d2.setOnClickListener(null);
        view7f0902d2 = null;
    }
}
