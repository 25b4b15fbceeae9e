/*
 * Wires the inspection-form activity's view fields and click handling by resource id. Each field
 * is looked up from the root as a required view of the field's type. The site-map row, the next
 * button and the people row each get a listener that forwards to the activity's single onClick,
 * which branches on the view id. Those three views are kept here so unbind can detach their
 * listeners after nulling the fields; a second unbind throws.
 */
package com.ralraro.company.ui.moni.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralraro.commonframe.R;
import com.ralraro.commonframe.base.basemvp.TitleBar;
import com.zyp.cardview.YcCardView;

public class CreateInspectionFormActivity_ViewBinding implements Unbinder {
  private CreateInspectionFormActivity target;

  /**
   * This reference is kept only so unbind can remove the listener attached in the constructor.
   */
  private View llSiteMapView;

  private View tvNextView;

  /**
   * The people row has no field in the activity, so this reference is the only handle kept on it.
   */
  private View llPeopleView;

  @UiThread
  public CreateInspectionFormActivity_ViewBinding(CreateInspectionFormActivity target) {
    // The decor view is used as the root so every view in the window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateInspectionFormActivity_ViewBinding(final CreateInspectionFormActivity target,
      View source) {
    this.target = target;

    View view;
    target.baseTitleBar = Utils.findRequiredViewAsType(source, R.id.base_title_bar, "field 'baseTitleBar'", TitleBar.class);
    target.tvPeople = Utils.findRequiredViewAsType(source, R.id.tv_people, "field 'tvPeople'", TextView.class);
    target.tvDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'tvDeviceName'", TextView.class);
    target.tvDeviceId = Utils.findRequiredViewAsType(source, R.id.tv_device_id, "field 'tvDeviceId'", TextView.class);
    target.tvSiteName = Utils.findRequiredViewAsType(source, R.id.tv_site_name, "field 'tvSiteName'", TextView.class);
    target.tvSiteLocation = Utils.findRequiredViewAsType(source, R.id.tv_site_location, "field 'tvSiteLocation'", TextView.class);
    // The view is found first and then cast, because the same view is needed both for the field
    // and as the click source.
    view = Utils.findRequiredView(source, R.id.ll_site_map, "field 'llSiteMap' and method 'onClick'");
    target.llSiteMap = Utils.castView(view, R.id.ll_site_map, "field 'llSiteMap'", LinearLayout.class);
    llSiteMapView = view;
    // ButterKnife's debouncing listener ignores further clicks until the main thread re-enables
    // it, so a rapid double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The clicked view is passed through so the activity's switch on its id picks the branch.
        target.onClick(clickedView);
      }
    });
    target.tvDetailLocation = Utils.findRequiredViewAsType(source, R.id.tv_detail_location, "field 'tvDetailLocation'", TextView.class);
    target.llPointLocation = Utils.findRequiredViewAsType(source, R.id.ll_point_location, "field 'llPointLocation'", LinearLayout.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.ycvAll = Utils.findRequiredViewAsType(source, R.id.ycv_all, "field 'ycvAll'", YcCardView.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onClick'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // This lookup names only the method, since no field is bound to this view.
    view = Utils.findRequiredView(source, R.id.ll_people, "method 'onClick'");
    llPeopleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateInspectionFormActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a repeated unbind fails at the check above.
    this.target = null;

    target.baseTitleBar = null;
    target.tvPeople = null;
    target.tvDeviceName = null;
    target.tvDeviceId = null;
    target.tvSiteName = null;
    target.tvSiteLocation = null;
    target.llSiteMap = null;
    target.tvDetailLocation = null;
    target.llPointLocation = null;
    target.etContent = null;
    target.ycvAll = null;
    target.tvNext = null;

    // The listeners capture the activity, so removing them stops the views from keeping it
    // referenced after unbind.
    llSiteMapView.setOnClickListener(null);
    llSiteMapView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    llPeopleView.setOnClickListener(null);
    llPeopleView = null;
  }
}
