/*
 * Connects an AddSiteActivity to the views of its layout. The constructor finds each view by id
 * and stores it in the activity's matching field. Clicks on llSelectLocation and llCustomSite are
 * routed to the activity's onClick. unbind clears every field and both listeners, and may run only
 * once per binding.
 */
package com.ralraro.company.ui.moni.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralraro.commonframe.R;
import com.ralraro.commonframe.base.basemvp.TitleBar;

public class AddSiteActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. unbind sets it to null, and that is how a second
   * unbind call is detected.
   */
  private AddSiteActivity target;

  /**
   * Views that carry a click listener are kept here so unbind can remove the listener. The other
   * views need no such cleanup.
   */
  private View view7f0900a0;

  private View view7f0900a2;

  @UiThread
  public AddSiteActivity_ViewBinding(AddSiteActivity target) {
    // Uses the window's decor view as the search root, so each id may be anywhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddSiteActivity_ViewBinding(final AddSiteActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field if the id is absent or the view
    // is of another type. A layout change therefore fails here at bind time rather than as a later
    // null.
    target.baseTitleBar = Utils.findRequiredViewAsType(source, R.id.base_title_bar, "field 'baseTitleBar'", TitleBar.class);
    target.etSiteName = Utils.findRequiredViewAsType(source, R.id.et_site_name, "field 'etSiteName'", EditText.class);
    target.tvSiteLocation = Utils.findRequiredViewAsType(source, R.id.tv_site_location, "field 'tvSiteLocation'", TextView.class);
    // For clickable views the lookup and the cast are split so the same View instance is both
    // stored in the field and given the listener.
    view = Utils.findRequiredView(source, R.id.ll_select_location, "field 'llSelectLocation' and method 'onClick'");
    target.llSelectLocation = Utils.castView(view, R.id.ll_select_location, "field 'llSelectLocation'", LinearLayout.class);
    view7f0900a0 = view;
    // The debouncing listener drops a repeat click that arrives before the main thread re-enables
    // clicks, so a fast double tap calls onClick once. The anonymous class captures target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etDetailLocation = Utils.findRequiredViewAsType(source, R.id.et_detail_location, "field 'etDetailLocation'", EditText.class);
    target.tvCustomSite = Utils.findRequiredViewAsType(source, R.id.tv_custom_site, "field 'tvCustomSite'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_custom_site, "field 'llCustomSite' and method 'onClick'");
    target.llCustomSite = Utils.castView(view, R.id.ll_custom_site, "field 'llCustomSite'", LinearLayout.class);
    view7f0900a2 = view;
    // Both clickable rows share target.onClick, which receives the clicked view and must tell the
    // rows apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvIndustryType = Utils.findRequiredViewAsType(source, R.id.tv_industry_type, "field 'tvIndustryType'", TextView.class);
    target.llIndustryType = Utils.findRequiredViewAsType(source, R.id.ll_industry_type, "field 'llIndustryType'", LinearLayout.class);
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", TextView.class);
    target.llLable = Utils.findRequiredViewAsType(source, R.id.ll_lable, "field 'llLable'", LinearLayout.class);
    target.etPeopleName = Utils.findRequiredViewAsType(source, R.id.et_people_name, "field 'etPeopleName'", EditText.class);
    target.etPeoplePhone = Utils.findRequiredViewAsType(source, R.id.et_people_phone, "field 'etPeoplePhone'", EditText.class);
    target.rvIndustryList = Utils.findRequiredViewAsType(source, R.id.rv_industry_list, "field 'rvIndustryList'", RecyclerView.class);
    target.rvLabelList = Utils.findRequiredViewAsType(source, R.id.rv_label_list, "field 'rvLabelList'", RecyclerView.class);
    target.ivIndustryType = Utils.findRequiredViewAsType(source, R.id.iv_industry_type, "field 'ivIndustryType'", ImageView.class);
    target.ivLabel = Utils.findRequiredViewAsType(source, R.id.iv_label, "field 'ivLabel'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddSiteActivity target = this.target;
    // target is read and cleared before the fields, so a repeated call throws instead of touching
    // an already-cleared activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseTitleBar = null;
    target.etSiteName = null;
    target.tvSiteLocation = null;
    target.llSelectLocation = null;
    target.etDetailLocation = null;
    target.tvCustomSite = null;
    target.llCustomSite = null;
    target.tvIndustryType = null;
    target.llIndustryType = null;
    target.tvLabel = null;
    target.llLable = null;
    target.etPeopleName = null;
    target.etPeoplePhone = null;
    target.rvIndustryList = null;
    target.rvLabelList = null;
    target.ivIndustryType = null;
    target.ivLabel = null;

    // Removing the listeners drops the views' references to the captured target, so the activity
    // is no longer reachable through its views.
    view7f0900a0.setOnClickListener(null);
    view7f0900a0 = null;
    view7f0900a2.setOnClickListener(null);
    view7f0900a2 = null;
  }
}
