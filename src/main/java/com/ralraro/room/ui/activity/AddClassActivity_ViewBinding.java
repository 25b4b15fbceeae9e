/*
 * Looks up every bound view of AddClassActivity in its decor view, stores each in the activity's
 * field, and routes clicks from six views to the activity's single onClick. Each required lookup
 * throws when a view id is missing or has the wrong type, so the layout must contain all of them
 * before construction. unbind undoes this once: it nulls the activity's view fields, detaches
 * every listener it added, and throws if called again.
 */
package com.ralraro.room.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralraro.commonframe.R;
import com.ralraro.commonframe.base.basemvp.TitleBar;

/**
 * Binds the views of AddClassActivity and wires its click targets.
 */
public class AddClassActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect a second call.
   */
  private AddClassActivity target;

  /**
   * Every view that gets a click listener is kept here, apart from the target's fields. That way
   * unbind can detach listeners even from views the activity does not store, such as the
   * add-people icon and the location row.
   */
  private View ivAddView;
  private View tvNextView;
  private View llMaxPeopleView;
  private View llMinPeopleView;
  private View ivAddPeopleView;
  private View llLocationView;

  @UiThread
  public AddClassActivity_ViewBinding(AddClassActivity target) {
    // Searches the whole window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddClassActivity_ViewBinding(final AddClassActivity target, View source) {
    this.target = target;

    // Reused for each clickable view in turn: it is found, cast into the activity field where one
    // exists, remembered for unbind, then given a listener.
    View view;
    target.baseTitleBar = Utils.findRequiredViewAsType(source, R.id.base_title_bar, "field 'baseTitleBar'", TitleBar.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.tvMaxPeople = Utils.findRequiredViewAsType(source, R.id.tv_max_people, "field 'tvMaxPeople'", TextView.class);
    target.tvMinPeople = Utils.findRequiredViewAsType(source, R.id.tv_min_people, "field 'tvMinPeople'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.rgAll = Utils.findRequiredViewAsType(source, R.id.rg_all, "field 'rgAll'", RadioGroup.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.etClassName = Utils.findRequiredViewAsType(source, R.id.et_class_name, "field 'etClassName'", EditText.class);
    target.rvClassList = Utils.findRequiredViewAsType(source, R.id.rv_class_list, "field 'rvClassList'", RecyclerView.class);
    target.rbTwo = Utils.findRequiredViewAsType(source, R.id.rb_two, "field 'rbTwo'", RadioButton.class);
    target.rbThree = Utils.findRequiredViewAsType(source, R.id.rb_three, "field 'rbThree'", RadioButton.class);
    // The message names both the field and the method, so a missing view reports everything that
    // depends on it.
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onClick'");
    target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    ivAddView = view;
    // The library's debouncing listener suppresses repeated clicks that arrive in quick
    // succession, so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six clickable views share the activity's onClick, which must tell them apart by the
        // view passed in as p0.
        target.onClick(p0);
      }
    });
    target.rbCustom = Utils.findRequiredViewAsType(source, R.id.rb_custom, "field 'rbCustom'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onClick'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_max_people, "field 'llMaxPeople' and method 'onClick'");
    target.llMaxPeople = Utils.castView(view, R.id.ll_max_people, "field 'llMaxPeople'", LinearLayout.class);
    llMaxPeopleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_min_people, "field 'llMinPeople' and method 'onClick'");
    target.llMinPeople = Utils.castView(view, R.id.ll_min_people, "field 'llMinPeople'", LinearLayout.class);
    llMinPeopleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etDetailLocation = Utils.findRequiredViewAsType(source, R.id.et_detail_location, "field 'etDetailLocation'", EditText.class);
    // Lookup only: this view and the location row are not assigned to the activity. They are held
    // only here, so their listeners can be removed later.
    view = Utils.findRequiredView(source, R.id.iv_add_people, "method 'onClick'");
    ivAddPeopleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_location, "method 'onClick'");
    llLocationView = view;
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
    AddClassActivity target = this.target;
    // A second unbind is treated as an error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field loop, so the binding counts as cleared even if a later step throws.
    this.target = null;

    target.baseTitleBar = null;
    target.tvLocation = null;
    target.tvMaxPeople = null;
    target.tvMinPeople = null;
    target.etPhone = null;
    target.rgAll = null;
    target.rvList = null;
    target.etClassName = null;
    target.rvClassList = null;
    target.rbTwo = null;
    target.rbThree = null;
    target.ivAdd = null;
    target.rbCustom = null;
    target.tvNext = null;
    target.llMaxPeople = null;
    target.llMinPeople = null;
    target.etDetailLocation = null;

    // Removing the listeners drops the anonymous objects that capture the activity, so the views
    // no longer refer back to it.
    ivAddView.setOnClickListener(null);
    ivAddView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    llMaxPeopleView.setOnClickListener(null);
    llMaxPeopleView = null;
    llMinPeopleView.setOnClickListener(null);
    llMinPeopleView = null;
    ivAddPeopleView.setOnClickListener(null);
    ivAddPeopleView = null;
    llLocationView.setOnClickListener(null);
    llLocationView = null;
  }
}
