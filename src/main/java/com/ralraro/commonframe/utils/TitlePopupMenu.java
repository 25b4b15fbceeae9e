/*
 * A PopupWindow whose content is a vertical LinearLayout. addItem appends one TextView per entry.
 * A tap dismisses the menu first and then passes that row's text to the listener. show toggles the
 * menu: it measures the content to find an x offset that lines the menu's right edge up with the
 * anchor's.
 */
package com.ralraro.commonframe.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * 标题栏右上角的下拉菜单：addItem 加一行（图标可为空 + 文字），点中一行后关闭菜单并把该行文字
 * 交给 OnItemOnClickListener。show 把菜单贴着锚点右边缘显示在它下方。
 */
public class TitlePopupMenu extends PopupWindow {

    private final Context mContext;
    private final LinearLayout mItemLayout;
    private OnItemOnClickListener mItemOnClickListener;

    public TitlePopupMenu(Context context, int width, int height) {
        super(context);
        mContext = context;
        setWidth(width);
        setHeight(height);
        // Being focusable and touchable outside, with a non-null background, makes a tap outside
        // the menu or the back key dismiss it.
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        mItemLayout = new LinearLayout(context);
        mItemLayout.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xEE333333);
        background.setCornerRadius(dp(4));
        // The background and padding are on the content layout, so the window itself stays
        // transparent around the rounded corners.
        mItemLayout.setBackgroundDrawable(background);
        mItemLayout.setPadding(0, dp(4), 0, dp(4));
        setContentView(mItemLayout);
    }

    /**
     * The result is truncated, not rounded. Example: 4 dp at density 2.75 gives 11 px.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                mContext.getResources().getDisplayMetrics());
    }

    public void setItemOnClickListener(OnItemOnClickListener listener) {
        mItemOnClickListener = listener;
    }

    /**
     * 加一行菜单
     *
     * @param icon  左侧图标，可为 null
     * @param title 文字，也是点击时回调的内容
     */
    public void addItem(Drawable icon, final String title) {
        TextView item = new TextView(mContext);
        item.setText(title);
        item.setTextColor(Color.WHITE);
        item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        item.setGravity(Gravity.CENTER_VERTICAL);
        item.setPadding(dp(16), dp(10), dp(20), dp(10));
        if (icon != null) {
            // setCompoundDrawables draws nothing unless the bounds are set first, so setBounds has
            // to come before it.
            icon.setBounds(0, 0, dp(20), dp(20));
            item.setCompoundDrawables(icon, null, null, null);
            item.setCompoundDrawablePadding(dp(10));
        }
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The menu is dismissed before the callback so the listener can open another
                // dialog or menu without this one still on top.
                dismiss();
                if (mItemOnClickListener != null) {
                    mItemOnClickListener.onItemClick(title);
                }
            }
        });
        mItemLayout.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * 在 anchor 下方显示，右边缘与 anchor 对齐
     *
     * @param marginTop 与 anchor 底边的间距（dp）
     */
    public void show(View anchor, int marginTop) {
        // Calling show on a menu that is already showing closes it, so the same button opens and
        // closes the menu.
        if (isShowing()) {
            dismiss();
            return;
        }
        // Measuring with UNSPECIFIED gives the content's natural width, which is needed before the
        // first show.
        mItemLayout.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // Example: a 120 px anchor with 300 px content and dp(4) = 8 gives x = -188. The content's
        // right edge then lands 8 px inside the anchor's right edge.
        int x = anchor.getWidth() - mItemLayout.getMeasuredWidth() - dp(4);
        showAsDropDown(anchor, x, dp(marginTop));
    }

    public interface OnItemOnClickListener {
        void onItemClick(String content);
    }
}
