/*
 * Horizontal bar built entirely in code: a back text, a title that takes the leftover width, and a
 * right slot that holds either a text or an icon, with more text buttons that can be appended.
 * BaseActivity and BaseFragment find it by id and call show, then setRightText, setRightIcon or
 * setColors; these package-private methods keep only one right control visible at a time.
 */
package com.ralraro.commonframe.base.basemvp;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 标题栏：返回、标题、右侧文字或图标
 */
public class TitleBar extends LinearLayout {

    /**
     * Built once in the constructor; later calls only change their text, visibility, colors and
     * listeners.
     */
    private final TextView tvBack;
    private final TextView tvTitle;
    private final TextView tvRight;
    private final ImageView ivRight;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(Color.parseColor("#2B7CF6"));
        // 12 dp converted to pixels for the current screen, for example 36 px at density 3, and
        // used on all four sides.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        setPadding(padding, padding, padding, padding);
        tvBack = text(context, "返回");
        tvTitle = text(context, "");
        tvTitle.setGravity(Gravity.CENTER);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        tvRight = text(context, "");
        ivRight = new ImageView(context);
        addView(tvBack);
        // Width 0 with weight 1 gives the title all the space the side views leave, so its
        // centered text sits between them.
        addView(tvTitle, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(tvRight);
        addView(ivRight);
        // Both right controls start hidden until setRightText or setRightIcon shows one of them.
        tvRight.setVisibility(GONE);
        ivRight.setVisibility(GONE);
    }

    /**
     * Shared style for every text in the bar: white at 15 sp; the title overrides the size.
     */
    private static TextView text(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        return view;
    }

    /**
     * @param back 是否显示返回，点击关闭 activity
     */
    void show(final Activity activity, String title, boolean back) {
        tvTitle.setText(title);
        // INVISIBLE rather than GONE keeps the back view's width, so the title area stays the same
        // whether or not back is shown.
        tvBack.setVisibility(back ? VISIBLE : INVISIBLE);
        // Each show call replaces this listener; setLeftClickListener can override it afterwards,
        // but a later show resets it to finishing the activity.
        tvBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
    }

    void setRightText(String text) {
        tvRight.setText(text);
        // An empty or null text hides the right text, and the icon is always hidden, so the two
        // never show together.
        tvRight.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
        ivRight.setVisibility(GONE);
    }

    void setRightIcon(int resId) {
        // The icon becomes the only visible right control, and any earlier right text is hidden.
        ivRight.setImageResource(resId);
        ivRight.setVisibility(VISIBLE);
        tvRight.setVisibility(GONE);
    }

    void setColors(int background, int titleColor, int backIcon) {
        setBackgroundColor(background);
        tvTitle.setTextColor(titleColor);
        // The back text is cleared so that only backIcon shows; a backIcon of 0 leaves no
        // drawable.
        tvBack.setText("");
        tvBack.setCompoundDrawablesWithIntrinsicBounds(backIcon, 0, 0, 0);
    }

    /**
     * 替换返回的点击事件
     */
    public void setLeftClickListener(OnClickListener listener) {
        tvBack.setOnClickListener(listener);
    }

    /**
     * 右侧再加一个文字按钮，排在已有的右侧按钮之后
     */
    public TitleBar addRightText(String text, OnClickListener listener) {
        TextView view = text(getContext(), text);
        // Left padding equal to the bar's own padding keeps a gap from the control before it;
        // returning this lets several calls be chained.
        view.setPadding(getPaddingLeft(), 0, 0, 0);
        view.setOnClickListener(listener);
        addView(view);
        return this;
    }

    public TitleBar setRightClickListener(OnClickListener listener) {
        // The same listener goes to both right controls, so it fires for whichever one is visible.
        tvRight.setOnClickListener(listener);
        ivRight.setOnClickListener(listener);
        return this;
    }
}
