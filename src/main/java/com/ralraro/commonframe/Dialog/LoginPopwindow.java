package com.ralraro.commonframe.Dialog;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ralraro.commonframe.R;

import java.util.List;

/**
 * Lets an account that belongs to several corps choose which system to enter. One row per corp
 * flag; a tap reports the flag as a number (e.g. "4" gives 4) and cancel reports 6. The listener
 * closes the popup.
 */
public class LoginPopwindow extends PopupWindow {

    /**
     * 上下文
     */
    private Activity mContext;
    /**
     * 和Activity通信的接口
     */
    private selectOnclick listener;
    private View mView;

    public LoginPopwindow(Activity context, List<String> corpFlags) {
        super(context);
        this.mContext = context;
        initViews(corpFlags);
    }

    /**
     * 初始化界面控件
     */
    private void initViews(List<String> corpFlags) {
        mView = LayoutInflater.from(mContext).inflate(R.layout.popup_list, null);
        ((TextView) mView.findViewById(R.id.tv_title)).setText("请选择要进入的系统");
        mView.findViewById(R.id.tv_sure).setVisibility(View.GONE);
        mView.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            if (listener != null) {
                listener.OnItemClick(6);
            }
        });
        LinearLayout llList = mView.findViewById(R.id.ll_list);
        for (String flag : corpFlags) {
            TextView tvCorp = new TextView(mContext);
            tvCorp.setText(systemName(flag));
            tvCorp.setTextSize(16);
            tvCorp.setTextColor(0xFF333333);
            tvCorp.setGravity(Gravity.CENTER);
            tvCorp.setBackgroundResource(R.drawable.shape_gray_line_4);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    (int) (44 * mContext.getResources().getDisplayMetrics().density));
            params.topMargin = (int) (10 * mContext.getResources().getDisplayMetrics().density);
            tvCorp.setOnClickListener(v -> {
                if (listener != null) {
                    listener.OnItemClick(Integer.valueOf(flag));
                }
            });
            llList.addView(tvCorp, params);
        }

        this.setContentView(mView);
        // A non-null background lets the popup close on the back key.
        this.setBackgroundDrawable(new BitmapDrawable());
        // 设置动画效果
        this.setAnimationStyle(R.style.popwindow_anim_style);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
    }

    /**
     * 企业系统类型对应的名称：0 企业监控，4 巡检，其余为仅网页平台可用的系统
     */
    private String systemName(String corpFlag) {
        if ("0".equals(corpFlag)) {
            return "企业监控系统";
        } else if ("4".equals(corpFlag)) {
            return "巡检系统";
        }
        return "管理平台系统（" + corpFlag + "）";
    }

    /**
     * 和Activity通信的接口：企业系统类型，6 为取消
     */
    public interface selectOnclick {
        void OnItemClick(int position);
    }

    public void setOnItemClick(selectOnclick listener) {
        this.listener = listener;
    }
}
