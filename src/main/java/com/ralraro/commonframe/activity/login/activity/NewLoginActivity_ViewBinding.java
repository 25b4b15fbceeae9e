/*
 * Looks up the cards, inputs, layouts and texts of NewLoginActivity under a root view and forwards
 * taps on nine of them to its one onClick method, which therefore has to tell them apart by view
 * id. Each tapped view is also kept here so unbind can detach its listener after the activity's
 * fields are nulled. Unbind may run only once, and the constructor must run before any bound field
 * is read.
 */
package com.ralraro.commonframe.activity.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralraro.commonframe.R;
import com.zyp.cardview.YcCardView;

/**
 * Binds the views of NewLoginActivity and wires its click targets.
 */
public class NewLoginActivity_ViewBinding implements Unbinder {
  private NewLoginActivity target;

  /**
   * These views hold listeners set by this binder; tvNextView has no matching field on the
   * activity, so this is the only reference to it that the binding code keeps.
   */
  private View cvSmallDownView;
  private View llForgetView;
  private View ivRegisterView;
  private View tvGetCodeView;
  private View tvFinishView;
  private View ivWecharLoginView;
  private View tvRegisterAgreementView;
  private View tvPersonAgreementView;
  private View tvNextView;

  @UiThread
  public NewLoginActivity_ViewBinding(NewLoginActivity target) {
    // Uses the whole window as the search root, so the layout must already be attached to the
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewLoginActivity_ViewBinding(final NewLoginActivity target, View source) {
    // Stored first so the listeners below and unbind act on this instance; a lookup that throws
    // later leaves the earlier fields assigned.
    this.target = target;

    View view;
    target.cvBig = Utils.findRequiredViewAsType(source, R.id.cv_big, "field 'cvBig'", YcCardView.class);
    // Tapped views follow one pattern: an untyped lookup, a cast to the field type, keeping the
    // view, then a debouncing listener that calls onClick, so rapid repeat taps reach onClick
    // once.
    view = Utils.findRequiredView(source, R.id.cv_small_down, "field 'cvSmallDown' and method 'onClick'");
    target.cvSmallDown = Utils.castView(view, R.id.cv_small_down, "field 'cvSmallDown'", YcCardView.class);
    cvSmallDownView = view;
    // The listener captures target, hence the final parameter; detaching it in unbind stops the
    // view from holding the activity through it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Lookups without a listener use findRequiredViewAsType, which fetches and casts in one step.
    target.cvSmallTop = Utils.findRequiredViewAsType(source, R.id.cv_small_top, "field 'cvSmallTop'", YcCardView.class);
    target.tvDownTop = Utils.findRequiredViewAsType(source, R.id.tv_down_top, "field 'tvDownTop'", TextView.class);
    target.tvDownText = Utils.findRequiredViewAsType(source, R.id.tv_down_text, "field 'tvDownText'", TextView.class);
    target.tvBg = Utils.findRequiredViewAsType(source, R.id.tv_bg, "field 'tvBg'", ImageView.class);
    // No listener is attached to etName or etPass; they are only assigned.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPass = Utils.findRequiredViewAsType(source, R.id.et_pass, "field 'etPass'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_forget, "field 'llForget' and method 'onClick'");
    target.llForget = Utils.castView(view, R.id.ll_forget, "field 'llForget'", LinearLayout.class);
    llForgetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvLoginType = Utils.findRequiredViewAsType(source, R.id.tv_login_type, "field 'tvLoginType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_register, "field 'ivRegister' and method 'onClick'");
    target.ivRegister = Utils.castView(view, R.id.iv_register, "field 'ivRegister'", ImageView.class);
    ivRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.cardName = Utils.findRequiredViewAsType(source, R.id.card_name, "field 'cardName'", YcCardView.class);
    target.tvLoginTypeOne = Utils.findRequiredViewAsType(source, R.id.tv_login_type_one, "field 'tvLoginTypeOne'", TextView.class);
    target.llBig = Utils.findRequiredViewAsType(source, R.id.ll_big, "field 'llBig'", LinearLayout.class);
    target.llRegisterOne = Utils.findRequiredViewAsType(source, R.id.ll_register_one, "field 'llRegisterOne'", LinearLayout.class);
    target.llRegisterTwo = Utils.findRequiredViewAsType(source, R.id.ll_register_two, "field 'llRegisterTwo'", LinearLayout.class);
    // No listener is set on the checkbox, so its state changes never reach onClick.
    target.cbRemember = Utils.findRequiredViewAsType(source, R.id.cb_remember, "field 'cbRemember'", CheckBox.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    // tvGetCode is both a field and a tap target, so the activity can change its text or state
    // while its taps still go through onClick.
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onClick'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    tvGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_finish, "field 'tvFinish' and method 'onClick'");
    target.tvFinish = Utils.castView(view, R.id.tv_finish, "field 'tvFinish'", TextView.class);
    tvFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlAnimaAll = Utils.findRequiredViewAsType(source, R.id.rl_anima_all, "field 'rlAnimaAll'", RelativeLayout.class);
    // Both included layouts are bound as plain View, so only View methods such as visibility are
    // available on them without a cast.
    target.includeLogin = Utils.findRequiredViewAsType(source, R.id.include_login, "field 'includeLogin'", View.class);
    target.includeRegister = Utils.findRequiredViewAsType(source, R.id.include_register, "field 'includeRegister'", View.class);
    view = Utils.findRequiredView(source, R.id.iv_wechar_login, "field 'ivWecharLogin' and method 'onClick'");
    target.ivWecharLogin = Utils.castView(view, R.id.iv_wechar_login, "field 'ivWecharLogin'", ImageView.class);
    ivWecharLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_logo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'iv_logo'", ImageView.class);
    // Both agreement texts are tap targets; onClick can tell which one was tapped only from the
    // view id.
    view = Utils.findRequiredView(source, R.id.tv_register_agreement, "field 'tvRegisterAgreement' and method 'onClick'");
    target.tvRegisterAgreement = Utils.castView(view, R.id.tv_register_agreement, "field 'tvRegisterAgreement'", TextView.class);
    tvRegisterAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_person_agreement, "field 'tvPersonAgreement' and method 'onClick'");
    target.tvPersonAgreement = Utils.castView(view, R.id.tv_person_agreement, "field 'tvPersonAgreement'", TextView.class);
    tvPersonAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_next gets a listener but no field, so the activity cannot reach this view through a bound
    // field.
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onClick'");
    tvNextView = view;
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
    NewLoginActivity target = this.target;
    // A second unbind throws here, before any field or listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the activity holds no view references after unbind; a view read
    // afterwards yields null.
    target.cvBig = null;
    target.cvSmallDown = null;
    target.cvSmallTop = null;
    target.tvDownTop = null;
    target.tvDownText = null;
    target.tvBg = null;
    target.etName = null;
    target.etPass = null;
    target.llForget = null;
    target.tvLoginType = null;
    target.ivRegister = null;
    target.cardName = null;
    target.tvLoginTypeOne = null;
    target.llBig = null;
    target.llRegisterOne = null;
    target.llRegisterTwo = null;
    target.cbRemember = null;
    target.etPhone = null;
    target.tvGetCode = null;
    target.tvFinish = null;
    target.rlAnimaAll = null;
    target.includeLogin = null;
    target.includeRegister = null;
    target.ivWecharLogin = null;
    target.iv_logo = null;
    target.tvRegisterAgreement = null;
    target.tvPersonAgreement = null;

    // Each listener is removed before its view reference is dropped, because the listener holds
    // the activity and dropping the reference first would lose the handle.
    cvSmallDownView.setOnClickListener(null);
    cvSmallDownView = null;
    llForgetView.setOnClickListener(null);
    llForgetView = null;
    ivRegisterView.setOnClickListener(null);
    ivRegisterView = null;
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    tvFinishView.setOnClickListener(null);
    tvFinishView = null;
    ivWecharLoginView.setOnClickListener(null);
    ivWecharLoginView = null;
    tvRegisterAgreementView.setOnClickListener(null);
    tvRegisterAgreementView = null;
    tvPersonAgreementView.setOnClickListener(null);
    tvPersonAgreementView = null;
    // tvNextView is detached like the others, even though no activity field was nulled for it.
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
