/*
 * Connects LoginActivity's annotated fields to views in a layout and routes clicks on seven views
 * to LoginActivity.onClick. The constructor finds each required view and casts it to its field's
 * type. For clickable views it also stores the view, so unbind can later remove the listener.
 * unbind clears the activity's view fields and every listener, and it may run only once; a second
 * call throws IllegalStateException. Each listener extends DebouncingOnClickListener, which drops
 * rapid repeated clicks before they reach onClick.
 */
package com.ralraro.commonframe.activity.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralraro.commonframe.R;
import com.ralraro.commonframe.base.basemvp.TitleBar;

public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled. It is null after unbind, which is how a repeated
     * unbind is detected.
     */
    private LoginActivity target;

    /**
     * Views that carry a click listener, kept only so unbind can detach it. Two of them, the
     * agreement links, have no matching activity field.
     */
    private View view2131296815;
    private View view2131297572;
    private View view2131297865;
    private View view2131296367;
    private View view2131297693;
    private View view2131297864;
    private View view2131297831;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        // Uses the activity's decor view as the root, so every lookup searches the whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails when the id is absent from the layout; the text names the field
        // and method for that failure.
        view = Utils.findRequiredView(source, R.id.tv_change, "field 'tvChange' and method 'onClick'");
        // castView checks that the found view is a TextView and fails with the given description
        // on a mismatch.
        target.tvChange = Utils.castView(view, R.id.tv_change, "field 'tvChange'", TextView.class);
        view2131297572 = view;
        // Every listener forwards to the single onClick, which switches on the clicked view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Views without click handling are looked up and cast in one call, and no reference is
        // kept for them.
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_forget, "field 'tvForget' and method 'onClick'");
        target.tvForget = Utils.castView(view, R.id.tv_forget, "field 'tvForget'", TextView.class);
        view2131297693 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.cbRemember = Utils.findRequiredViewAsType(source, R.id.cb_remember, "field 'cbRemember'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onClick'");
        target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
        view2131297864 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'");
        target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
        view2131296367 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.llOther = Utils.findRequiredViewAsType(source, R.id.ll_other, "field 'llOther'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_weChar, "field 'ivWeChar' and method 'onClick'");
        target.ivWeChar = Utils.castView(view, R.id.iv_weChar, "field 'ivWeChar'", ImageView.class);
        view2131296815 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.baseTitleBar = Utils.findRequiredViewAsType(source, R.id.base_title_bar, "field 'baseTitleBar'", TitleBar.class);
        target.tvAppType = Utils.findRequiredViewAsType(source, R.id.tv_app_type, "field 'tvAppType'", TextView.class);
        target.tvTest = Utils.findRequiredViewAsType(source, R.id.tv_test, "field 'tvTest'", TextView.class);
        target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
        target.cbCheck = Utils.findRequiredViewAsType(source, R.id.cb_check, "field 'cbCheck'", CheckBox.class);
        // Only a listener is attached here, with no field assigned, so unbind has no activity
        // field to clear for these links.
        view = Utils.findRequiredView(source, R.id.tv_person_agreement, "method 'onClick'");
        view2131297831 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_register_agreement, "method 'onClick'");
        view2131297865 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // Copied to a local before this.target is cleared, so the activity's fields can still be
        // reset below.
        LoginActivity target = this.target;
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Clearing target before anything else means any further unbind call reaches the exception
        // above.
        this.target = null;
        // Nulls every bound field so the activity stops holding views after unbinding.
        target.tvChange = null;
        target.etName = null;
        target.etPassword = null;
        target.tvForget = null;
        target.cbRemember = null;
        target.tvRegister = null;
        target.btnNext = null;
        target.llOther = null;
        target.ivWeChar = null;
        target.baseTitleBar = null;
        target.tvAppType = null;
        target.tvTest = null;
        target.ivLogo = null;
        target.cbCheck = null;

        // Detaches each listener, which captures the activity, before dropping the stored view
        // references.
        view2131297572.setOnClickListener(null);
        view2131297572 = null;
        view2131297693.setOnClickListener(null);
        view2131297693 = null;
        view2131297864.setOnClickListener(null);
        view2131297864 = null;
        view2131296367.setOnClickListener(null);
        view2131296367 = null;
        view2131296815.setOnClickListener(null);
        view2131296815 = null;
        view2131297831.setOnClickListener(null);
        view2131297831 = null;
        view2131297865.setOnClickListener(null);
        view2131297865 = null;
    }
}
