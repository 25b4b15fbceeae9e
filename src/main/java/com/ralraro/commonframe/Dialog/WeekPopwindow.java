package com.ralraro.commonframe.Dialog;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ralraro.commonframe.R;
import com.ralraro.commonframe.bean.CycleListBean;

import java.util.List;

/**
 * Weekday picker over the caller's own list: ticking a day sets its isClick flag in place, and
 * confirm tells the listener, which reads the flags and closes the popup.
 */
public class WeekPopwindow extends PopupWindow {

    /**
     * 上下文
     */
    private Activity mContext;
    /**
     * 与调用方共用的星期列表，勾选直接改其 isClick
     */
    private List<CycleListBean> data;
    private LinearLayout llList;
    /**
     * 和Activity通信的接口
     */
    private selectOnclick listener;
    private View mView;

    public WeekPopwindow(Activity context, List<CycleListBean> data) {
        super(context);
        this.mContext = context;
        this.data = data;
        initViews();
    }

    /**
     * 初始化界面控件
     */
    private void initViews() {
        mView = LayoutInflater.from(mContext).inflate(R.layout.popup_list, null);
        ((TextView) mView.findViewById(R.id.tv_title)).setText("选择星期");
        llList = mView.findViewById(R.id.ll_list);
        mView.findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        mView.findViewById(R.id.tv_sure).setOnClickListener(v -> {
            if (listener != null) {
                listener.OnItemClick();
            }
        });

        this.setContentView(mView);
        // A non-null background lets the popup close on the back key.
        this.setBackgroundDrawable(new BitmapDrawable());
        // 设置动画效果
        this.setAnimationStyle(R.style.popwindow_anim_style);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);

        // 点击弹窗内容以外的区域时关闭
        mView.setOnTouchListener((v, event) -> {
            View pop = mView.findViewById(R.id.ll_pop);
            if (event.getAction() == MotionEvent.ACTION_UP
                    && (event.getY() < pop.getTop() || event.getY() > pop.getBottom())) {
                dismiss();
            }
            return true;
        });
    }

    /**
     * The list may be filled after the popup is built, so the rows are rebuilt on every show.
     */
    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        llList.removeAllViews();
        for (final CycleListBean bean : data) {
            CheckBox cbDay = new CheckBox(mContext);
            cbDay.setText(bean.getCycleName());
            cbDay.setTextSize(15);
            cbDay.setChecked(bean.getIsClick());
            cbDay.setOnCheckedChangeListener((buttonView, isChecked) -> bean.setIsClick(isChecked));
            llList.addView(cbDay, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        super.showAtLocation(parent, gravity, x, y);
    }

    /**
     * 和Activity通信的接口：点击确定
     */
    public interface selectOnclick {
        void OnItemClick();
    }

    public void setOnItemClick(selectOnclick listener) {
        this.listener = listener;
    }
}
