/*
 * Shows a full-screen form popup with three text fields and passes their contents to a NextBack
 * listener when the next button is pressed. The close icon only dismisses the window. The next
 * button leaves the window open and sends the three strings as typed, empty ones included, or does
 * nothing if no listener is set.
 */
package com.ralraro.commonframe.Dialog;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ralraro.commonframe.R;

public class FaultClearPopwindow extends PopupWindow implements View.OnClickListener {

    /**
     * 上下文
     */
    private Activity  mContext;
    /**
     * PopWindow的View
     */

    TextView tv_next;
    ImageView iv_close;
    EditText et_time, et_change, et_pass;

    /**
     * 和Activity通信的接口
     */
    private NextBack listener;
    private View     mView;

    @SuppressWarnings("static-access")
    public FaultClearPopwindow(Activity context) {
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
        mView = inflater.inflate(R.layout.dialog_fault_clear, null);

        et_time = mView.findViewById(R.id.et_time);
        et_change = mView.findViewById(R.id.et_change);
        et_pass = mView.findViewById(R.id.et_pass);
        tv_next = mView.findViewById(R.id.tv_next);
        iv_close = mView.findViewById(R.id.iv_close);

        this.setContentView(mView);

        this.setBackgroundDrawable(new BitmapDrawable());
        // 设置动画效果
        this.setAnimationStyle(R.style.popwindow_anim_style);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Focusable so the text fields can take keyboard input and the window receives the back
        // key.
        this.setFocusable(true);

        iv_close.setOnClickListener(this);
        tv_next.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                // Closing here never reports to the listener, so whatever was typed is dropped.
                dismiss();
                break;
            case R.id.tv_next:
                if (listener != null) {
                    // The values are read at click time and passed unchecked, in the order time,
                    // change, pass.
                    listener.nextBack(et_time.getText().toString(), et_change.getText().toString(), et_pass.getText().toString());

                }
                break;

        }
    }
    /**
     * 和Activity通信的接口
     *
     */
    public interface NextBack {

        void nextBack(String time,String change,String pass);
    }

    /**
     * A later call replaces the earlier listener.
     */
    public void setNextBack(NextBack listener) {
        this.listener = listener;
    }
}
