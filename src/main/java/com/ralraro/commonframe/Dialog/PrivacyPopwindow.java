package com.ralraro.commonframe.Dialog;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.ralraro.commonframe.R;
import com.ralraro.commonframe.activity.mine.activity.PrivacyPolicyActivity;
import com.ralraro.commonframe.activity.mine.activity.UserAgreementActivity;

/**
 * Privacy agreement shown before the first login. The links open the full agreements and leave
 * the popup open; agree reports true, disagree reports false, and both close it.
 */
public class PrivacyPopwindow extends PopupWindow implements View.OnClickListener {

    /**
     * 上下文
     */
    private Activity mContext;
    /**
     * 和Activity通信的接口
     */
    private SelectOnclick listener;
    private View mView;

    public PrivacyPopwindow(Activity context, SelectOnclick listener) {
        super(context);
        this.mContext = context;
        this.listener = listener;
        initViews();
    }

    /**
     * 初始化界面控件
     */
    private void initViews() {
        mView = LayoutInflater.from(mContext).inflate(R.layout.popup_privacy, null);
        mView.findViewById(R.id.tv_user_agreement).setOnClickListener(this);
        mView.findViewById(R.id.tv_privacy_policy).setOnClickListener(this);
        mView.findViewById(R.id.tv_disagree).setOnClickListener(this);
        mView.findViewById(R.id.tv_agree).setOnClickListener(this);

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
        switch (v.getId()) {
            case R.id.tv_user_agreement://用户协议
                mContext.startActivity(new Intent(mContext, UserAgreementActivity.class));
                break;
            case R.id.tv_privacy_policy://隐私政策
                mContext.startActivity(new Intent(mContext, PrivacyPolicyActivity.class));
                break;
            case R.id.tv_agree://同意
                dismiss();
                if (listener != null) {
                    listener.OnItemClick(true);
                }
                break;
            case R.id.tv_disagree://不同意
                dismiss();
                if (listener != null) {
                    listener.OnItemClick(false);
                }
                break;
        }
    }

    /**
     * 和Activity通信的接口：isCheck 是否同意
     */
    public interface SelectOnclick {
        void OnItemClick(boolean isCheck);
    }
}
