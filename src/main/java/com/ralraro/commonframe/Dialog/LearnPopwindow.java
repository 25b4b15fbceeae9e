/*
 * Shows a full-screen popup laid out from dialog_learn with an editable et_time field and two
 * buttons. Both buttons dismiss the window, and the next button then reports type 0 to the
 * selectOnclick listener if one is set. Views and clicks are wired by ButterKnife through
 * LearnPopwindow_ViewBinding, so onClick is reached through the binding and not through a listener
 * set in this class.
 */
package com.ralraro.commonframe.Dialog;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralraro.commonframe.R;

public class LearnPopwindow extends PopupWindow implements View.OnClickListener {

    /**
     * 上下文
     */
    private Activity    mContext;
    /**
     * PopWindow的View
     */
    @BindView(R.id.et_time)
    EditText  etTime;
    @BindView(R.id.tv_dismiss)
    TextView  tvDismiss;
    @BindView(R.id.tv_next)
    TextView  tvNext;

    /**
     * 和Activity通信的接口
     */
    private selectOnclick listener;


    private View mView;

    @SuppressWarnings("static-access")
    public LearnPopwindow(Activity context) {
        super(context);
        this.mContext = context;
        initViews();
    }

    /**
     * 初始化界面控件
     */
    private void initViews() {
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        // 加载布局
        mView = inflater.inflate(R.layout.dialog_learn, null);
        // Must run after inflation and before anything uses the bound fields.
        ButterKnife.bind(this, mView);

        this.setContentView(mView);

        this.setBackgroundDrawable(new BitmapDrawable());
        // 设置动画效果
        this.setAnimationStyle(R.style.popwindow_anim_style);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Focusable so et_time can take keyboard input and the window receives the back key.
        this.setFocusable(true);

    }


    @OnClick({R.id.tv_dismiss, R.id.tv_next})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_dismiss:
                dismiss();
                break;
            case R.id.tv_next:
                // Dismissing before the callback means the listener runs with the window already
                // closed.
                dismiss();
                if (listener != null) {
                    listener.OnItemClick(0);

                }
                break;

        }
    }
    /**
     * 和Activity通信的接口
     *
     */
    public interface selectOnclick {

        void OnItemClick(int type);
    }

    /**
     * A later call replaces the earlier listener; with none set, the next button only closes the
     * window.
     */
    public void setOnItemClick(selectOnclick listener) {
        this.listener = listener;
    }
}
