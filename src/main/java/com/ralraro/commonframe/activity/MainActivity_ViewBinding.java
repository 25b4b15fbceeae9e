/*
 * Binds four tab buttons from a view hierarchy into MainActivity's fields and sends their clicks
 * to the activity's onClick. The constructor looks up each view by id, casts it to Button, keeps
 * the raw view so its listener can be removed later, and attaches a debouncing listener. unbind
 * reverses all of this and can run only once: it nulls target first, so a second call throws.
 */
package com.ralraro.commonframe.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralraro.commonframe.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can clear the activity's fields; set to null by unbind, which is how a repeated
   * unbind is detected.
   */
  private MainActivity target;

  /**
   * The raw views are held apart from the activity's Button fields so unbind can still detach
   * their listeners after those fields are nulled.
   */
  private View btnTabChatView;
  private View btnTabContactView;
  private View btnTabFindView;
  private View btnTabMineView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found under source; the description names the field
    // and method so the failure message points at the binding.
    view = Utils.findRequiredView(source, R.id.btn_tab_chat, "field 'mBtnTabChat' and method 'onClick'");
    target.mBtnTabChat = Utils.castView(view, R.id.btn_tab_chat, "field 'mBtnTabChat'", Button.class);
    btnTabChatView = view;
    // The debouncing listener suppresses rapid repeated clicks before forwarding to onClick; all
    // four buttons share that one handler and are told apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_tab_contact, "field 'mBtnTabContact' and method 'onClick'");
    target.mBtnTabContact = Utils.castView(view, R.id.btn_tab_contact, "field 'mBtnTabContact'", Button.class);
    btnTabContactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_tab_find, "field 'mBtnTabFind' and method 'onClick'");
    target.mBtnTabFind = Utils.castView(view, R.id.btn_tab_find, "field 'mBtnTabFind'", Button.class);
    btnTabFindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_tab_mine, "field 'mBtnTabMine' and method 'onClick'");
    target.mBtnTabMine = Utils.castView(view, R.id.btn_tab_mine, "field 'mBtnTabMine'", Button.class);
    btnTabMineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so that any later unbind call fails at the check above.
    this.target = null;

    target.mBtnTabChat = null;
    target.mBtnTabContact = null;
    target.mBtnTabFind = null;
    target.mBtnTabMine = null;

    // Removing the listeners drops the anonymous classes' references to the activity.
    btnTabChatView.setOnClickListener(null);
    btnTabChatView = null;
    btnTabContactView.setOnClickListener(null);
    btnTabContactView = null;
    btnTabFindView.setOnClickListener(null);
    btnTabFindView = null;
    btnTabMineView.setOnClickListener(null);
    btnTabMineView = null;
  }
}
