/*
 * Connects the activity's annotated fields to the views in its layout and routes taps on five
 * clickable views to the activity's onClick. The constructor looks up each id under a root view,
 * assigns it to the target field and keeps each clickable view in a field of its own. unbind
 * reverses this: it clears every field on the activity and removes each listener it set, so the
 * views stop pointing back at the screen.
 */
package com.ralraro.commonframe.activity.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralraro.commonframe.R;
import com.ralraro.commonframe.base.basemvp.TitleBar;
import com.zyp.cardview.YcCardView;

public class NewAddSiteActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind clears it; a null value marks the binding as already
     * released.
     */
    private NewAddSiteActivity target;

    /**
     * These keep the five clickable views so that unbind can detach the listeners attached here;
     * each field's name follows its view id.
     */
    private View view2131296464;
    private View view2131296458;
    private View view2131298136;
    private View view2131297786;
    private View view2131298132;

    @UiThread
    public NewAddSiteActivity_ViewBinding(NewAddSiteActivity target) {
        // Without an explicit root, the lookups search the activity's whole window through its
        // decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewAddSiteActivity_ViewBinding(final NewAddSiteActivity target, View source) {
        this.target = target;

        View view;
        // This lookup throws an exception naming the field when the layout lacks the id or the
        // view has a different type, so layout and fields must stay in step.
        target.baseTitleBar = Utils.findRequiredViewAsType(source, R.id.base_title_bar, "field 'baseTitleBar'", TitleBar.class);
        target.etSiteName = Utils.findRequiredViewAsType(source, R.id.et_site_name, "field 'etSiteName'", EditText.class);
        target.cvSiteName = Utils.findRequiredViewAsType(source, R.id.cv_site_name, "field 'cvSiteName'", YcCardView.class);
        // Clickable views are found and cast in two steps so the same View reference can be
        // assigned to the field, stored and given a listener.
        view = Utils.findRequiredView(source, R.id.cv_region_name, "field 'cvRegionName' and method 'onClick'");
        target.cvRegionName = Utils.castView(view, R.id.cv_region_name, "field 'cvRegionName'", YcCardView.class);
        view2131296464 = view;
        // Rapid repeat taps are filtered by this listener before they reach onClick, on top of the
        // activity's own avoidDoubleClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cv_detail_address, "field 'cvDetailAddress' and method 'onClick'");
        target.cvDetailAddress = Utils.castView(view, R.id.cv_detail_address, "field 'cvDetailAddress'", YcCardView.class);
        view2131296458 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.cvName = Utils.findRequiredViewAsType(source, R.id.cv_name, "field 'cvName'", YcCardView.class);
        target.cvPhone = Utils.findRequiredViewAsType(source, R.id.cv_phone, "field 'cvPhone'", YcCardView.class);
        view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onClick'");
        target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
        view2131297786 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvRegionName = Utils.findRequiredViewAsType(source, R.id.tv_region_name, "field 'tvRegionName'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.etDetailAddress = Utils.findRequiredViewAsType(source, R.id.et_detail_address, "field 'etDetailAddress'", EditText.class);
        target.ycvDetailAddress = Utils.findRequiredViewAsType(source, R.id.ycv_detail_address, "field 'ycvDetailAddress'", YcCardView.class);
        target.tvTradeType = Utils.findRequiredViewAsType(source, R.id.tv_trade_type, "field 'tvTradeType'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ycv_trade_type, "field 'ycvTradeType' and method 'onClick'");
        target.ycvTradeType = Utils.castView(view, R.id.ycv_trade_type, "field 'ycvTradeType'", YcCardView.class);
        view2131298136 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ycv_label, "field 'ycvLabel' and method 'onClick'");
        target.ycvLabel = Utils.castView(view, R.id.ycv_label, "field 'ycvLabel'", YcCardView.class);
        view2131298132 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.rvTradeTypeList = Utils.findRequiredViewAsType(source, R.id.rv_trade_type_list, "field 'rvTradeTypeList'", RecyclerView.class);
        target.rvLabelList = Utils.findRequiredViewAsType(source, R.id.rv_label_list, "field 'rvLabelList'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewAddSiteActivity target = this.target;
        // A second call to unbind throws, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing these fields stops the activity from holding on to its views after unbinding.
        target.baseTitleBar = null;
        target.etSiteName = null;
        target.cvSiteName = null;
        target.cvRegionName = null;
        target.cvDetailAddress = null;
        target.cvName = null;
        target.cvPhone = null;
        target.tvNext = null;
        target.tvRegionName = null;
        target.tvAddress = null;
        target.tvName = null;
        target.tvPhone = null;
        target.etDetailAddress = null;
        target.ycvDetailAddress = null;
        target.tvTradeType = null;
        target.ycvTradeType = null;
        target.tvLabel = null;
        target.ycvLabel = null;
        target.rvTradeTypeList = null;
        target.rvLabelList = null;

        // Each stored view has its listener removed, ending the anonymous listeners' hold on the
        // activity, and then the stored reference is dropped.
        view2131296464.setOnClickListener(null);
        view2131296464 = null;
        view2131296458.setOnClickListener(null);
        view2131296458 = null;
        view2131297786.setOnClickListener(null);
        view2131297786 = null;
        view2131298136.setOnClickListener(null);
        view2131298136 = null;
        view2131298132.setOnClickListener(null);
        view2131298132 = null;
    }
}
