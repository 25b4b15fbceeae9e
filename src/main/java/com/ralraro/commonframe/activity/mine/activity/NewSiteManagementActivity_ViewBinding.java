/*
 * Looks up the views of a site-management layout by resource id, casts each one to its declared
 * type and stores it in the activity's fields. Ten of these views also get a click listener that
 * forwards every click to the activity's single onClick(View) method. Those ten views are also
 * kept in this object's own fields, so unbind can detach their listeners later. One constructor
 * binds against the activity's decor view and the other against any root view given to it. unbind
 * reverses the work once and refuses a second call.
 */
package com.ralraro.commonframe.activity.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.base.basemvp.TitleBar;

public class NewSiteManagementActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. The constructor sets it and unbind clears it first, so a null here
   * means the bindings are already gone.
   */
  private NewSiteManagementActivity target;

  /**
   * These hold the views that received a click listener. They are kept apart from the activity's
   * fields, which unbind nulls first, so the listeners can still be reached and removed
   * afterwards.
   */
  private View ivPhoneClickView;
  private View llPlaceNameClickView;
  private View tvNextClickView;
  private View llPlaceClickView;
  private View llDetailLocationClickView;
  private View llAgreementPeopleClickView;
  private View llAgreementNumClickView;
  private View tvAdministrationClickView;
  private View llAddClickView;
  private View llDeleteClickView;

  /**
   * Binds against the activity window's decor view, so every id is searched in the whole window.
   * The content view must already be set, or the required lookups below fail.
   */
  @UiThread
  public NewSiteManagementActivity_ViewBinding(NewSiteManagementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if the id is missing from source or the view has another type, and
   * the quoted description names the field and method in that error. Bindings run in order, so a
   * failure leaves earlier fields assigned and later ones untouched.
   */
  @UiThread
  public NewSiteManagementActivity_ViewBinding(final NewSiteManagementActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: the view is looked up once, cast into the activity field,
    // saved for unbind and given its listener.
    View view;
    target.baseTitleBar = Utils.findRequiredViewAsType(source, R.id.base_title_bar, "field 'baseTitleBar'", TitleBar.class);
    target.tvPlaceName = Utils.findRequiredViewAsType(source, R.id.tv_place_name, "field 'tvPlaceName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_phone, "field 'ivPhone' and method 'onClick'");
    target.ivPhone = Utils.castView(view, R.id.iv_phone, "field 'ivPhone'", ImageView.class);
    ivPhoneClickView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap
    // reaches onClick once. All ten listeners call the same method, which has to tell the views
    // apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_place_name, "field 'llPlaceName' and method 'onClick'");
    target.llPlaceName = Utils.castView(view, R.id.ll_place_name, "field 'llPlaceName'", LinearLayout.class);
    llPlaceNameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler are bound in one step, because only a field assignment is
    // needed.
    target.tvRegionName = Utils.findRequiredViewAsType(source, R.id.tv_region_name, "field 'tvRegionName'", TextView.class);
    target.llRegionName = Utils.findRequiredViewAsType(source, R.id.ll_region_name, "field 'llRegionName'", LinearLayout.class);
    target.tvPlace = Utils.findRequiredViewAsType(source, R.id.tv_place, "field 'tvPlace'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onClick'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_place, "field 'llPlace' and method 'onClick'");
    target.llPlace = Utils.castView(view, R.id.ll_place, "field 'llPlace'", LinearLayout.class);
    llPlaceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDetailLocation = Utils.findRequiredViewAsType(source, R.id.tv_detail_location, "field 'tvDetailLocation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_detail_location, "field 'llDetailLocation' and method 'onClick'");
    target.llDetailLocation = Utils.castView(view, R.id.ll_detail_location, "field 'llDetailLocation'", LinearLayout.class);
    llDetailLocationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvAgreementPeople = Utils.findRequiredViewAsType(source, R.id.tv_agreement_people, "field 'tvAgreementPeople'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_agreement_people, "field 'llAgreementPeople' and method 'onClick'");
    target.llAgreementPeople = Utils.castView(view, R.id.ll_agreement_people, "field 'llAgreementPeople'", LinearLayout.class);
    llAgreementPeopleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvAgreementNum = Utils.findRequiredViewAsType(source, R.id.tv_agreement_num, "field 'tvAgreementNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_agreement_num, "field 'llAgreementNum' and method 'onClick'");
    target.llAgreementNum = Utils.castView(view, R.id.ll_agreement_num, "field 'llAgreementNum'", LinearLayout.class);
    llAgreementNumClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvContactsNum = Utils.findRequiredViewAsType(source, R.id.tv_contacts_num, "field 'tvContactsNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_administration, "field 'tvAdministration' and method 'onClick'");
    target.tvAdministration = Utils.castView(view, R.id.tv_administration, "field 'tvAdministration'", TextView.class);
    tvAdministrationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The list and the refresh container are only bound here; no adapter or refresh listener is
    // set on them.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_add, "field 'llAdd' and method 'onClick'");
    target.llAdd = Utils.castView(view, R.id.ll_add, "field 'llAdd'", LinearLayout.class);
    llAddClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_delete, "field 'llDelete' and method 'onClick'");
    target.llDelete = Utils.castView(view, R.id.ll_delete, "field 'llDelete'", LinearLayout.class);
    llDeleteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llContactsGone = Utils.findRequiredViewAsType(source, R.id.ll_contacts_gone, "field 'llContactsGone'", LinearLayout.class);
  }

  /**
   * Can run only once. The first call clears target, and any later call throws
   * IllegalStateException instead of touching the views again.
   */
  @Override
  @CallSuper
  public void unbind() {
    NewSiteManagementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated call fails at the check above even if the
    // rest of this method throws.
    this.target = null;

    // After this, code in the activity that reads these view fields gets null.
    target.baseTitleBar = null;
    target.tvPlaceName = null;
    target.ivPhone = null;
    target.llPlaceName = null;
    target.tvRegionName = null;
    target.llRegionName = null;
    target.tvPlace = null;
    target.tvNext = null;
    target.llPlace = null;
    target.tvDetailLocation = null;
    target.llDetailLocation = null;
    target.tvAgreementPeople = null;
    target.llAgreementPeople = null;
    target.tvAgreementNum = null;
    target.llAgreementNum = null;
    target.tvContactsNum = null;
    target.tvAdministration = null;
    target.rvList = null;
    target.srlRefresh = null;
    target.llAdd = null;
    target.llDelete = null;
    target.llContactsGone = null;

    // Each listener refers to the activity, so removing it from the view drops that reference; the
    // saved view field is then cleared as well.
    ivPhoneClickView.setOnClickListener(null);
    ivPhoneClickView = null;
    llPlaceNameClickView.setOnClickListener(null);
    llPlaceNameClickView = null;
    tvNextClickView.setOnClickListener(null);
    tvNextClickView = null;
    llPlaceClickView.setOnClickListener(null);
    llPlaceClickView = null;
    llDetailLocationClickView.setOnClickListener(null);
    llDetailLocationClickView = null;
    llAgreementPeopleClickView.setOnClickListener(null);
    llAgreementPeopleClickView = null;
    llAgreementNumClickView.setOnClickListener(null);
    llAgreementNumClickView = null;
    tvAdministrationClickView.setOnClickListener(null);
    tvAdministrationClickView = null;
    llAddClickView.setOnClickListener(null);
    llAddClickView = null;
    llDeleteClickView.setOnClickListener(null);
    llDeleteClickView = null;
  }
}
