/*
 * Connects a HydrantRunFragment to its layout. The constructor looks up each view by id and stores
 * it in the fragment's fields. Four of those views also get click listeners that forward every
 * click to the fragment's onClick, which tells them apart by view id. The clickable views are also
 * kept in this object, so that unbind can detach their listeners after nulling the fragment's
 * fields. The constructor runs on the UI thread once the layout exists, and unbind may follow only
 * once.
 */
package com.ralraro.commonframe.activity.device.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralraro.commonframe.R;

public class HydrantRunFragment_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind uses null here to detect a repeated call.
     */
    private HydrantRunFragment target;

    /**
     * Kept only so unbind can remove the listener from the exact view it was set on.
     */
    private View llTimeView;
    private View llRecordView;
    private View rlTypeLevelView;
    private View rlTypeTempView;

    @UiThread
    public HydrantRunFragment_ViewBinding(final HydrantRunFragment target, View source) {
        this.target = target;

        // Each required lookup fails with the quoted description if source lacks the id or the
        // view is of another class, so no bound field is null once the constructor returns.
        target.rbDay = Utils.findRequiredViewAsType(source, R.id.rb_day, "field 'rbDay'", RadioButton.class);
        target.rbMonth = Utils.findRequiredViewAsType(source, R.id.rb_month, "field 'rbMonth'", RadioButton.class);
        target.rgAll = Utils.findRequiredViewAsType(source, R.id.rg_all, "field 'rgAll'", RadioGroup.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        View view;
        // The lookup is split into find and cast so the same view object is both stored in the
        // field and given the listener. The description names the method too, since a missing view
        // would break both.
        view = Utils.findRequiredView(source, R.id.ll_time, "field 'llTime' and method 'onClick'");
        target.llTime = Utils.castView(view, R.id.ll_time, "field 'llTime'", LinearLayout.class);
        llTimeView = view;
        // The debouncing listener filters a rapid repeated click, so a double tap does not show
        // two pickers or start two screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvUpdateTime = Utils.findRequiredViewAsType(source, R.id.tv_update_time, "field 'tvUpdateTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_record, "field 'llRecord' and method 'onClick'");
        target.llRecord = Utils.castView(view, R.id.ll_record, "field 'llRecord'", LinearLayout.class);
        llRecordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.rlImg = Utils.findRequiredViewAsType(source, R.id.rl_img, "field 'rlImg'", RelativeLayout.class);
        target.tvTypeName = Utils.findRequiredViewAsType(source, R.id.tv_type_name, "field 'tvTypeName'", TextView.class);
        target.rlImg1 = Utils.findRequiredViewAsType(source, R.id.rl_img1, "field 'rlImg1'", RelativeLayout.class);
        target.tvTypeName1 = Utils.findRequiredViewAsType(source, R.id.tv_type_name1, "field 'tvTypeName1'", TextView.class);
        target.tvDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'tvDeviceName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_type_level, "field 'rlTypeLevel' and method 'onClick'");
        target.rlTypeLevel = Utils.castView(view, R.id.rl_type_level, "field 'rlTypeLevel'", RelativeLayout.class);
        rlTypeLevelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_type_temp, "field 'rlTypeTemp' and method 'onClick'");
        target.rlTypeTemp = Utils.castView(view, R.id.rl_type_temp, "field 'rlTypeTemp'", RelativeLayout.class);
        rlTypeTempView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvTypeLevel = Utils.findRequiredViewAsType(source, R.id.tv_type_level, "field 'tvTypeLevel'", TextView.class);
        target.ivTypeLevel = Utils.findRequiredViewAsType(source, R.id.iv_type_level, "field 'ivTypeLevel'", ImageView.class);
        target.tvTypeTemp = Utils.findRequiredViewAsType(source, R.id.tv_type_temp, "field 'tvTypeTemp'", TextView.class);
        target.ivTypeTemp = Utils.findRequiredViewAsType(source, R.id.iv_type_temp, "field 'ivTypeTemp'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HydrantRunFragment target = this.target;
        // A second call throws here instead of nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rbDay = null;
        target.rbMonth = null;
        target.rgAll = null;
        target.tvTime = null;
        target.llTime = null;
        target.tvUpdateTime = null;
        target.llRecord = null;
        target.rlImg = null;
        target.tvTypeName = null;
        target.rlImg1 = null;
        target.tvTypeName1 = null;
        target.tvDeviceName = null;
        target.rlTypeLevel = null;
        target.rlTypeTemp = null;
        target.tvTypeLevel = null;
        target.ivTypeLevel = null;
        target.tvTypeTemp = null;
        target.ivTypeTemp = null;

        // Each listener holds the final target, so leaving a listener on its view would keep the
        // fragment reachable through that view; removing them releases it.
        llTimeView.setOnClickListener(null);
        llTimeView = null;
        llRecordView.setOnClickListener(null);
        llRecordView = null;
        rlTypeLevelView.setOnClickListener(null);
        rlTypeLevelView = null;
        rlTypeTempView.setOnClickListener(null);
        rlTypeTempView = null;
    }
}
