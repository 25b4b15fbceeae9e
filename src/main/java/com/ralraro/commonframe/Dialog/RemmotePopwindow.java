package com.ralraro.commonframe.Dialog;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ralraro.commonframe.R;

/**
 * Phone number + SMS code popup that guards remote settings. It only reports what the user typed:
 * type 1 asks for a code, type 2 submits phone and code, type 3 cancels. Sending and checking the
 * code is the caller's job; once the code is sent the caller starts the countdown with showTime().
 */
public class RemmotePopwindow extends PopupWindow implements View.OnClickListener {

    /**
     * 上下文
     */
    private Activity mContext;
    /**
     * PopWindow的View
     */
    EditText et_phone, et_code;
    TextView tv_get_code, tv_cancel, tv_sure;
    /**
     * 和Activity通信的接口
     */
    private OnItemClickListener listener;
    private View mView;
    /**
     * 验证码倒计时，60 秒内不能再次获取
     */
    private CountDownTimer timer;

    public RemmotePopwindow(Activity context) {
        this(context, false);
    }

    /**
     * @param showCancel 是否显示取消按钮（点击时回调 3 并关闭）
     */
    public RemmotePopwindow(Activity context, boolean showCancel) {
        super(context);
        this.mContext = context;
        initViews(showCancel);
    }

    /**
     * 初始化界面控件
     */
    private void initViews(boolean showCancel) {
        mView = LayoutInflater.from(mContext).inflate(R.layout.popup_remmote, null);
        et_phone = mView.findViewById(R.id.et_phone);
        et_code = mView.findViewById(R.id.et_code);
        tv_get_code = mView.findViewById(R.id.tv_get_code);
        tv_cancel = mView.findViewById(R.id.tv_cancel);
        tv_sure = mView.findViewById(R.id.tv_sure);
        tv_cancel.setVisibility(showCancel ? View.VISIBLE : View.GONE);
        tv_get_code.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
        tv_sure.setOnClickListener(this);

        this.setContentView(mView);
        // A non-null background lets the popup close on the back key.
        this.setBackgroundDrawable(new BitmapDrawable());
        // 设置动画效果
        this.setAnimationStyle(R.style.popwindow_anim_style);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
    }

    @Override
    public void onClick(View v) {
        String phone = et_phone.getText().toString().trim();
        String code = et_code.getText().toString().trim();
        switch (v.getId()) {
            case R.id.tv_get_code://获取验证码
                if (listener != null) {
                    listener.onItemClick(1, phone, code);
                }
                break;
            case R.id.tv_sure://确定
                if (listener != null) {
                    listener.onItemClick(2, phone, code);
                }
                break;
            case R.id.tv_cancel://取消
                if (listener != null) {
                    listener.onItemClick(3, phone, code);
                }
                dismiss();
                break;
        }
    }

    /**
     * 验证码已发送：获取按钮倒计时 60 秒，结束后恢复可点击
     */
    public void showTime() {
        if (timer != null) {
            timer.cancel();
        }
        tv_get_code.setEnabled(false);
        timer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tv_get_code.setText(millisUntilFinished / 1000 + "秒后重新获取");
            }

            @Override
            public void onFinish() {
                tv_get_code.setEnabled(true);
                tv_get_code.setText("获取验证码");
            }
        }.start();
    }

    /**
     * 和Activity通信的接口：1 获取验证码，2 确定，3 取消
     */
    public interface OnItemClickListener {
        void onItemClick(int type, String phone, String code);
    }

    public void setOnItemClick(OnItemClickListener listener) {
        this.listener = listener;
    }
}
