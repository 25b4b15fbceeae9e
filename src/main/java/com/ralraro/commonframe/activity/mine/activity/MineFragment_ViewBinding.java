/*
 * Attaches a MineFragment to its inflated views: it assigns six view fields of the fragment by id
 * and routes taps on twelve views to the fragment's onClick through debouncing listeners. Each
 * view that gets a listener is also kept in a private field, because unbind must reach those views
 * again to remove the listeners after the fragment's fields are cleared. After unbind the binding
 * holds no references, and a second unbind throws.
 */
package com.ralraro.commonframe.activity.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralraro.commonframe.R;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private MineFragment target;

  /**
   * These twelve fields hold the clicked views only so unbind can remove their listeners; the
   * fragment itself never reads them.
   */
  private View llChatView;
  private View rlCustomerView;
  private View rlPlaceView;
  private View rlFireView;
  private View rlQusstionView;
  private View tvAaaaView;
  private View tvBbbbView;
  private View tvCccView;
  private View tvDddView;
  private View tvEeeeView;
  private View tvVideoView;
  private View tvVideo111View;

  /**
   * Only this two-argument form exists, so the caller must pass the fragment's root view as the
   * search root.
   */
  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // Reused for every lookup, so a view that is both a field and a click target is found once and
    // serves both the cast and the listener.
    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.imageHead = Utils.findRequiredViewAsType(source, R.id.image_head, "field 'imageHead'", ImageView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    // ll_chat is both a field and a click target, so it is found once, then cast to LinearLayout;
    // the failure message names both uses.
    view = Utils.findRequiredView(source, R.id.ll_chat, "field 'llChat' and method 'onClick'");
    target.llChat = Utils.castView(view, R.id.ll_chat, "field 'llChat'", LinearLayout.class);
    llChatView = view;
    // The debouncing listener suppresses rapid repeat taps, then passes the view to
    // MineFragment.onClick, which chooses an action by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_wx_message gets no listener here; MineFragment sets its own in changeWxPublic.
    target.llWxMessage = Utils.findRequiredViewAsType(source, R.id.ll_wx_message, "field 'llWxMessage'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_customer, "field 'rlCustomer' and method 'onClick'");
    target.rlCustomer = Utils.castView(view, R.id.rl_customer, "field 'rlCustomer'", LinearLayout.class);
    rlCustomerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views that are bound only for the method are looked up without a cast, since no field needs
    // their type.
    view = Utils.findRequiredView(source, R.id.rl_place, "method 'onClick'");
    rlPlaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_fire, "method 'onClick'");
    rlFireView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_qusstion, "method 'onClick'");
    rlQusstionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_aaaa, "method 'onClick'");
    tvAaaaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_bbbb, tv_cccc and tv_dddd are wired like the others, but MineFragment.onClick has no case
    // for them, so their taps end there.
    view = Utils.findRequiredView(source, R.id.tv_bbbb, "method 'onClick'");
    tvBbbbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cccc, "method 'onClick'");
    tvCccView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dddd, "method 'onClick'");
    tvDddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_eeee, "method 'onClick'");
    tvEeeeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_video, "method 'onClick'");
    tvVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_video111, "method 'onClick'");
    tvVideo111View = view;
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
    MineFragment target = this.target;
    // A second call finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.imageHead = null;
    target.tvPhone = null;
    target.llChat = null;
    target.llWxMessage = null;
    target.rlCustomer = null;

    // Removing each listener drops the reference from the view to this binding's listener, and
    // through the captured target, to the fragment.
    llChatView.setOnClickListener(null);
    llChatView = null;
    rlCustomerView.setOnClickListener(null);
    rlCustomerView = null;
    rlPlaceView.setOnClickListener(null);
    rlPlaceView = null;
    rlFireView.setOnClickListener(null);
    rlFireView = null;
    rlQusstionView.setOnClickListener(null);
    rlQusstionView = null;
    tvAaaaView.setOnClickListener(null);
    tvAaaaView = null;
    tvBbbbView.setOnClickListener(null);
    tvBbbbView = null;
    tvCccView.setOnClickListener(null);
    tvCccView = null;
    tvDddView.setOnClickListener(null);
    tvDddView = null;
    tvEeeeView.setOnClickListener(null);
    tvEeeeView = null;
    tvVideoView.setOnClickListener(null);
    tvVideoView = null;
    tvVideo111View.setOnClickListener(null);
    tvVideo111View = null;
  }
}
