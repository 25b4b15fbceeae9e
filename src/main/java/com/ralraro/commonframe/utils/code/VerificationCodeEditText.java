/*
 * Hides the native EditText look (transparent background, no cursor, no long press) and draws its
 * own row of boxes in onDraw. The length filter caps the text at the box count. onMeasure makes
 * the view tall enough for square boxes. onSelectionChanged keeps the caret at the end, so digits
 * are always added and removed at the end, and the text length always equals the index of the next
 * box to fill.
 */
package com.ralraro.commonframe.utils.code;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * 分格输入的验证码/操作码输入框：每位一个方框，已输入的位显示数字，下一位的方框高亮。
 * 位数取布局里的 android:maxLength，未设置时为 6；只能输入数字。
 */
public class VerificationCodeEditText extends EditText {

    private static final int DEFAULT_FIGURES = 6;

    private int mFigures;
    private final Paint mBoxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private float mGap;

    public VerificationCodeEditText(Context context) {
        this(context, null);
    }

    public VerificationCodeEditText(Context context, AttributeSet attrs) {
        // Using editTextStyle as the default attribute keeps the theme's EditText text size and
        // color, which the digit paint copies below.
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public VerificationCodeEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.maxLength});
        // Example: maxLength 4 gives 4 boxes, and no maxLength gives 6. setFilters below replaces
        // all filters, including the one maxLength created.
        mFigures = ta.getInt(0, DEFAULT_FIGURES);
        ta.recycle();
        // A zero count would divide by zero in the box size calculations.
        if (mFigures <= 0) {
            mFigures = DEFAULT_FIGURES;
        }
        float density = getResources().getDisplayMetrics().density;
        mGap = 8 * density;
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(mFigures)});
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setCursorVisible(false);
        // Turning off long press removes the select and paste menu, which together with the pinned
        // caret stops the text from being edited mid-string.
        setLongClickable(false);
        setBackgroundColor(Color.TRANSPARENT);
        mBoxPaint.setStyle(Paint.Style.STROKE);
        mBoxPaint.setStrokeWidth(density);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        // Text size and color are copied once here, so changing them later on the EditText does
        // not change the drawn digits.
        mTextPaint.setTextSize(getTextSize());
        mTextPaint.setColor(getCurrentTextColor());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // 方框为正方形：高度不小于一个方框的边长
        int width = getMeasuredWidth();
        // Example: width 600 px, no padding, density 2: the gap is 16 px and each box is (600 -
        // 80) / 6 ≈ 86 px, so the height becomes at least 86 plus padding.
        float box = (width - getPaddingLeft() - getPaddingRight() - mGap * (mFigures - 1)) / mFigures;
        int height = Math.max(getMeasuredHeight(), (int) box + getPaddingTop() + getPaddingBottom());
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // 光标始终在末尾
        if (getText() != null && (selStart != getText().length() || selEnd != getText().length())) {
            setSelection(getText().length());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        float contentHeight = getHeight() - top - getPaddingBottom();
        // The box is the smaller of the height and the per-box width, so the boxes fit either way.
        // startX and startY then center the row in the space left over.
        float box = Math.min(contentHeight,
                (getWidth() - left - getPaddingRight() - mGap * (mFigures - 1)) / mFigures);
        float totalWidth = box * mFigures + mGap * (mFigures - 1);
        float startX = left + (getWidth() - left - getPaddingRight() - totalWidth) / 2;
        float startY = top + (contentHeight - box) / 2;
        String text = getText() == null ? "" : getText().toString();
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        // ascent is negative and descent positive, so subtracting half their sum from the box's
        // middle centers the digits vertically.
        float baseline = startY + box / 2 - (fm.ascent + fm.descent) / 2;
        for (int i = 0; i < mFigures; i++) {
            float x = startX + i * (box + mGap);
            mRect.set(x, startY, x + box, startY + box);
            // Only the box at index text.length is highlighted, and only while focused. When every
            // box is filled, no box is highlighted.
            mBoxPaint.setColor(i == text.length() && isFocused() ? 0xFF3F8CFF : 0xFFCCCCCC);
            canvas.drawRoundRect(mRect, box / 10, box / 10, mBoxPaint);
            if (i < text.length()) {
                canvas.drawText(String.valueOf(text.charAt(i)), x + box / 2, baseline, mTextPaint);
            }
        }
    }
}
