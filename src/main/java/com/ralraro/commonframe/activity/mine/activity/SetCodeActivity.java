/*
 * Sets an operation code by checking a phone number through a popup. The "next" button opens the
 * popup: its first action asks the presenter for a verification code, and its second submits the
 * phone number with that code. Presenter results come back through onCodeSuccess, onConsumeSuccess
 * and onFile as toasts, and a successful submit closes the screen.
 */
package com.ralraro.commonframe.activity.mine.activity;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ralraro.commonframe.Dialog.RemmotePopwindow;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.activity.mine.Interface.SetCodeListener;
import com.ralraro.commonframe.activity.mine.presenter.SetCodePresenter;
import com.ralraro.commonframe.base.basemvp.BaseActivity;
import com.ralraro.commonframe.base.basemvp.TitleBar;
import com.ralraro.commonframe.utils.BaseUtil;
import com.ralraro.commonframe.utils.code.VerificationCodeEditText;

/**
 * describe: 设置操作码
 *
 **/
public class SetCodeActivity extends BaseActivity implements SetCodeListener.View {

    @BindView(R.id.base_title_bar)
    TitleBar baseTitleBar;
    @BindView(R.id.et_code)
    VerificationCodeEditText etCode;
    @BindView(R.id.tv_next)
    TextView tvNext;

    SetCodePresenter presenter;
    RemmotePopwindow popwindow;

    @Override
    public void initPresenter() {
        presenter = new SetCodePresenter(this);
    }

    @Override
    public void initView() {
        setTitle(this, "设置操作码", "", true);
        tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopupWindow();
            }
        });
    }

    /**
     * The popup is created on the first call and reused afterwards, so its input stays between
     * openings.
     */
    public void showPopupWindow() {

        if (popwindow == null) {
            popwindow = new RemmotePopwindow(this);
        }
        // The inflated view only serves as the anchor for centring the popup; it is never shown.
        View parent = LayoutInflater.from(this).inflate(R.layout.fragment_parameter, null);
        popwindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
        //执行按钮的点击事件
        popwindow.setOnItemClick((pos, content, code) -> {
            // pos 1 requests a code and pos 2 submits. The phone check only tests for exactly 11
            // characters, and the code only needs to be non-empty.
            if (pos == 1) {
                if (content.length() != 11) {
                    showShortToast("请输入正确的手机号");
                } else {
                    presenter.getCode(content);
                }
            } else if (pos == 2) {
                if (content.length() != 11) {
                    showShortToast("请输入正确的手机号");
                } else if (code.length() < 1) {
                    showShortToast("请输入正确的验证码");
                } else {
                    // The keyboard is closed and the popup dismissed before the submit request
                    // goes out.
                    BaseUtil.closeKeyboard(this);
                    popwindow.dismiss();
                    presenter.consumePhoneCode(content, code);
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_code;
    }

    @Override
    public void onCodeSuccess(String string) {
        // Relies on popwindow being non-null, which holds because code requests are started from
        // the popup.
        popwindow.showTime();
        showShortToast(string);
    }

    @Override
    public void onConsumeSuccess(String string) {
        showShortToast(string);
        // A successful submit ends the screen.
        finish();
    }

    @Override
    public void onFile(String string) {
        showShortToast(string);
    }
}
