/**
 * Stand-in for LineChart of the MPAndroidChart library (not served by any registry here): a View that, in
 * onDraw, scales its LineData onto the plot area and draws grid lines, axis lines and labels (through the
 * axis' value formatter), each line (straight or smoothed, with fill, circles and values), the legend, and
 * the marker at the tapped entry.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

public class LineChart extends Chart {

    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private LineData mData;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private final Rect mTextBounds = new Rect();
    /** Plot area and value ranges of the last draw; taps are mapped with them. */
    private final RectF mContent = new RectF();
    private float mXMin;
    private float mXMax;
    private final float[] mLeftRange = new float[2];
    private final float[] mRightRange = new float[2];
    private boolean mLaidOut;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    /** Replaces the lines and clears the tapped mark; call invalidate() to redraw. */
    public void setData(LineData data) {
        mData = data;
        mHighlight = null;
        mHighlightEntry = null;
    }

    // ---- ranges and labels ----

    private float[] rangeOf(YAxis.AxisDependency dependency) {
        float min = Float.MAX_VALUE;
        float max = -Float.MAX_VALUE;
        for (ILineDataSet set : mData.getDataSets()) {
            if (set.getAxisDependency() != dependency) {
                continue;
            }
            for (Entry e : set.getEntries()) {
                min = Math.min(min, e.getY());
                max = Math.max(max, e.getY());
            }
        }
        return min > max ? null : new float[]{min, max};
    }

    private static void applyAxis(YAxis axis, float[] values, float[] out) {
        float min = values[0];
        float max = values[1];
        float range = Math.abs(max - min);
        // All-equal values take their own magnitude as the range (1 at zero), unlike
        // MPAndroidChart, which first moves min and max 1 apart each way; values that are all 5
        // span 4.5 to 5.5 here but 3.8 to 6.2 there.
        if (range == 0f) {
            range = Math.abs(max) > 0f ? Math.abs(max) : 1f;
        }
        // The bottom room is a fixed tenth of the data range, unlike MPAndroidChart, where
        // YAxis.setSpaceBottom sets it (10 percent by default).
        out[0] = axis.isAxisMinCustom() ? axis.getAxisMinimum() : min - range * 0.1f;
        out[1] = Math.max(max, out[0]) + range * axis.getSpaceTop() / 100f;
        if (out[1] <= out[0]) {
            out[1] = out[0] + 1f;
        }
    }

    private void computeRanges() {
        float[] all = mData.getRange();
        mXMin = all[0];
        mXMax = all[1];
        float[] left = rangeOf(YAxis.AxisDependency.LEFT);
        float[] right = rangeOf(YAxis.AxisDependency.RIGHT);
        applyAxis(mAxisLeft, left != null ? left : right, mLeftRange);
        applyAxis(mAxisRight, right != null ? right : left, mRightRange);
    }

    private static float niceStep(float raw) {
        if (raw <= 0f || Float.isNaN(raw) || Float.isInfinite(raw)) {
            return 1f;
        }
        double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        double r = raw / magnitude;
        double n = r <= 1 ? 1 : r <= 2 ? 2 : r <= 5 ? 5 : 10;
        return (float) (n * magnitude);
    }

    /** The label values of axis between min and max; the last element is the step between them. */
    private static float[] labels(AxisBase axis, float min, float max) {
        int count = axis.getLabelCount();
        List<Float> values = new ArrayList<>();
        float step;
        if (max <= min) {
            values.add(min);
            step = 1f;
        } else if (axis.isForceLabelsEnabled()) {
            step = (max - min) / (count - 1);
            for (int i = 0; i < count; i++) {
                values.add(min + i * step);
            }
        } else {
            step = niceStep((max - min) / count);
            float granularity = axis.getGranularity();
            if (granularity > 0f) {
                // The step is rounded up to a multiple of granularity, unlike MPAndroidChart,
                // which only raises a smaller step to the granularity; granularity 3 with a step
                // of 5 gives 6 here but 5 there.
                step = (float) (Math.ceil(step / granularity - 1e-4) * granularity);
            }
            double first = Math.ceil(min / step - 1e-4) * step;
            for (double v = first; v <= max + step * 1e-4; v += step) {
                values.add((float) v + 0f); // + 0f turns -0 into 0
            }
        }
        float[] out = new float[values.size() + 1];
        for (int i = 0; i < values.size(); i++) {
            out[i] = values.get(i);
        }
        out[values.size()] = step;
        return out;
    }

    // ---- mapping ----

    private float px(float x) {
        if (mXMax <= mXMin) {
            return mContent.centerX();
        }
        return mContent.left + (x - mXMin) / (mXMax - mXMin) * mContent.width();
    }

    private float py(float y, float[] range) {
        return mContent.bottom - (y - range[0]) / (range[1] - range[0]) * mContent.height();
    }

    private float[] rangeFor(ILineDataSet set) {
        return set.getAxisDependency() == YAxis.AxisDependency.RIGHT ? mRightRange : mLeftRange;
    }

    private void textStyle(float sizeDp, int color, android.graphics.Typeface typeface) {
        mPaint.reset();
        mPaint.setAntiAlias(true);
        mPaint.setTextSize(dp(sizeDp));
        mPaint.setColor(color);
        mPaint.setTypeface(typeface);
        mPaint.setTextAlign(Paint.Align.LEFT);
    }

    private float maxLabelWidth(YAxis axis, float[] range) {
        float[] values = labels(axis, range[0], range[1]);
        float width = 0f;
        textStyle(axis.getTextSize(), axis.getTextColor(), axis.getTypeface());
        for (int i = 0; i < values.length - 1; i++) {
            width = Math.max(width, mPaint.measureText(axis.getFormattedLabel(values[i], values[values.length - 1])));
        }
        return width;
    }

    private List<ILineDataSet> legendSets() {
        List<ILineDataSet> sets = new ArrayList<>();
        if (mLegend.isEnabled()) {
            for (ILineDataSet set : mData.getDataSets()) {
                if (set.getLabel() != null && set.getLabel().length() > 0) {
                    sets.add(set);
                }
            }
        }
        return sets;
    }

    private void computeContent() {
        // Padding starts at 10 dp, unlike MPAndroidChart, whose line chart keeps every side at
        // least 15 dp from the view's edge.
        float pad = dp(10);
        float left = pad;
        float right = pad;
        if (mAxisLeft.isEnabled() && mAxisLeft.getLabelPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART) {
            left = Math.max(left, maxLabelWidth(mAxisLeft, mLeftRange) + dp(6));
        }
        if (mAxisRight.isEnabled() && mAxisRight.getLabelPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART) {
            right = Math.max(right, maxLabelWidth(mAxisRight, mRightRange) + dp(6));
        }
        float top = pad;
        float bottom = pad + dp(mExtraBottomOffset);
        if (mXAxis.isEnabled()) {
            textStyle(mXAxis.getTextSize(), mXAxis.getTextColor(), mXAxis.getTypeface());
            float labelHeight = mPaint.getFontSpacing() + dp(4);
            if (mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM) {
                bottom += labelHeight;
            } else {
                top += labelHeight;
            }
            float[] values = labels(mXAxis, mXMin, mXMax);
            if (values.length > 1) {
                float step = values[values.length - 1];
                left = Math.max(left, mPaint.measureText(mXAxis.getFormattedLabel(values[0], step)) / 2f + dp(2));
                right = Math.max(right, mPaint.measureText(mXAxis.getFormattedLabel(values[values.length - 2], step)) / 2f + dp(2));
            }
        }
        if (!legendSets().isEmpty()) {
            textStyle(mLegend.getTextSize(), mLegend.getTextColor(), mLegend.getTypeface());
            bottom += mPaint.getFontSpacing() + dp(6);
        }
        mContent.set(left, top, getWidth() - right, getHeight() - bottom);
    }

    // ---- drawing ----

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mLaidOut = false;
        if (mData == null || mData.getEntryCount() == 0 || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        computeRanges();
        computeContent();
        if (mContent.width() <= 0 || mContent.height() <= 0) {
            return;
        }
        mLaidOut = true;
        drawXAxis(canvas);
        drawYAxis(canvas, mAxisLeft, mLeftRange, true);
        drawYAxis(canvas, mAxisRight, mRightRange, false);
        for (ILineDataSet set : mData.getDataSets()) {
            drawDataSet(canvas, set);
        }
        drawLegend(canvas);
        drawHighlight(canvas);
    }

    private void drawXAxis(Canvas canvas) {
        if (!mXAxis.isEnabled()) {
            return;
        }
        float[] values = labels(mXAxis, mXMin, mXMax);
        float step = values[values.length - 1];
        boolean bottom = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        if (mXAxis.isDrawGridLinesEnabled()) {
            strokeStyle(mXAxis.getGridColor(), mXAxis.getGridLineWidth());
            for (int i = 0; i < values.length - 1; i++) {
                float x = px(values[i]);
                canvas.drawLine(x, mContent.top, x, mContent.bottom, mPaint);
            }
        }
        strokeStyle(mXAxis.getAxisLineColor(), mXAxis.getAxisLineWidth());
        float lineY = bottom ? mContent.bottom : mContent.top;
        canvas.drawLine(mContent.left, lineY, mContent.right, lineY, mPaint);
        textStyle(mXAxis.getTextSize(), mXAxis.getTextColor(), mXAxis.getTypeface());
        mPaint.setTextAlign(Paint.Align.CENTER);
        float baseline = bottom ? mContent.bottom + dp(4) - mPaint.ascent() : mContent.top - dp(4) - mPaint.descent();
        for (int i = 0; i < values.length - 1; i++) {
            canvas.drawText(mXAxis.getFormattedLabel(values[i], step), px(values[i]), baseline, mPaint);
        }
    }

    private void drawYAxis(Canvas canvas, YAxis axis, float[] range, boolean left) {
        if (!axis.isEnabled()) {
            return;
        }
        float[] values = labels(axis, range[0], range[1]);
        float step = values[values.length - 1];
        if (axis.isDrawGridLinesEnabled()) {
            strokeStyle(axis.getGridColor(), axis.getGridLineWidth());
            for (int i = 0; i < values.length - 1; i++) {
                float y = py(values[i], range);
                canvas.drawLine(mContent.left, y, mContent.right, y, mPaint);
            }
        }
        strokeStyle(axis.getAxisLineColor(), axis.getAxisLineWidth());
        float lineX = left ? mContent.left : mContent.right;
        canvas.drawLine(lineX, mContent.top, lineX, mContent.bottom, mPaint);
        textStyle(axis.getTextSize(), axis.getTextColor(), axis.getTypeface());
        boolean outside = axis.getLabelPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART;
        mPaint.setTextAlign(left == outside ? Paint.Align.RIGHT : Paint.Align.LEFT);
        float x = left ? (outside ? mContent.left - dp(4) : mContent.left + dp(4))
                : (outside ? mContent.right + dp(4) : mContent.right - dp(4));
        for (int i = 0; i < values.length - 1; i++) {
            String text = axis.getFormattedLabel(values[i], step);
            mPaint.getTextBounds(text, 0, text.length(), mTextBounds);
            canvas.drawText(text, x, py(values[i], range) + mTextBounds.height() / 2f, mPaint);
        }
    }

    private void strokeStyle(int color, float widthDp) {
        mPaint.reset();
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(color);
        mPaint.setStrokeWidth(dp(widthDp));
    }

    private void drawDataSet(Canvas canvas, ILineDataSet set) {
        List<Entry> entries = set.getEntries();
        if (entries.isEmpty()) {
            return;
        }
        float[] range = rangeFor(set);
        mPath.reset();
        float prevX = 0f;
        float prevY = 0f;
        for (int i = 0; i < entries.size(); i++) {
            float x = px(entries.get(i).getX());
            float y = py(entries.get(i).getY(), range);
            if (i == 0) {
                mPath.moveTo(x, y);
            } else if (set.getMode() == LineDataSet.Mode.HORIZONTAL_BEZIER) {
                float midX = prevX + (x - prevX) / 2f;
                mPath.cubicTo(midX, prevY, midX, y, x, y);
            } else {
                mPath.lineTo(x, y);
            }
            prevX = x;
            prevY = y;
        }
        if (set.isDrawFilledEnabled()) {
            Path fill = new Path(mPath);
            // The fill always closes at the plot's bottom, unlike MPAndroidChart's default fill
            // formatter, which closes at zero when a line has values on both sides of zero.
            fill.lineTo(prevX, mContent.bottom);
            fill.lineTo(px(entries.get(0).getX()), mContent.bottom);
            fill.close();
            Drawable drawable = set.getFillDrawable();
            if (drawable != null) {
                int save = canvas.save();
                canvas.clipPath(fill);
                drawable.setBounds((int) mContent.left, (int) mContent.top, (int) mContent.right, (int) mContent.bottom);
                drawable.draw(canvas);
                canvas.restoreToCount(save);
            } else {
                mPaint.reset();
                mPaint.setAntiAlias(true);
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(set.getColor());
                mPaint.setAlpha(85);
                canvas.drawPath(fill, mPaint);
            }
        }
        strokeStyle(set.getColor(), set.getLineWidth());
        canvas.drawPath(mPath, mPaint);
        if (set.isDrawCirclesEnabled()) {
            mPaint.reset();
            mPaint.setAntiAlias(true);
            mPaint.setStyle(Paint.Style.FILL);
            for (Entry e : entries) {
                float x = px(e.getX());
                float y = py(e.getY(), range);
                mPaint.setColor(set.getCircleColor());
                // The radii are fixed at 4 and 2 dp, unlike MPAndroidChart, whose LineDataSet
                // defaults to 8 and 4 dp and lets callers change them.
                canvas.drawCircle(x, y, dp(4), mPaint);
                mPaint.setColor(Color.WHITE);
                canvas.drawCircle(x, y, dp(2), mPaint);
            }
        }
        if (set.isDrawValuesEnabled() && set.getValueTextSize() > 0f) {
            textStyle(set.getValueTextSize(), set.getValueTextColor(), null);
            mPaint.setTextAlign(Paint.Align.CENTER);
            for (Entry e : entries) {
                canvas.drawText(formatValue(e.getY()), px(e.getX()), py(e.getY(), range) - dp(5), mPaint);
            }
        }
    }

    private static String formatValue(float value) {
        String s = String.format(java.util.Locale.US, "%.2f", value);
        while (s.endsWith("0")) {
            s = s.substring(0, s.length() - 1);
        }
        return s.endsWith(".") ? s.substring(0, s.length() - 1) : s;
    }

    private void drawLegend(Canvas canvas) {
        List<ILineDataSet> sets = legendSets();
        if (sets.isEmpty()) {
            return;
        }
        float x = mContent.left;
        float baseline = getHeight() - dp(6);
        for (ILineDataSet set : sets) {
            textStyle(mLegend.getTextSize(), mLegend.getTextColor(), mLegend.getTypeface());
            float size = dp(8);
            float boxTop = baseline + mPaint.ascent() / 2f - size / 2f;
            mPaint.setColor(set.getColor());
            canvas.drawRect(x, boxTop, x + size, boxTop + size, mPaint);
            x += size + dp(4);
            mPaint.setColor(mLegend.getTextColor());
            canvas.drawText(set.getLabel(), x, baseline, mPaint);
            x += mPaint.measureText(set.getLabel()) + dp(12);
        }
    }

    private void drawHighlight(Canvas canvas) {
        if (mHighlight == null || mHighlightEntry == null) {
            return;
        }
        List<ILineDataSet> sets = mData.getDataSets();
        int index = mHighlight.getDataSetIndex();
        if (index >= sets.size() || !sets.get(index).getEntries().contains(mHighlightEntry)) {
            return;
        }
        float x = px(mHighlightEntry.getX());
        float y = py(mHighlightEntry.getY(), rangeFor(sets.get(index)));
        strokeStyle(Color.rgb(255, 187, 115), 1f);
        // Only a 1 dp vertical line is drawn, unlike MPAndroidChart, which by default also draws a
        // horizontal line and uses 0.5 dp.
        canvas.drawLine(x, mContent.top, x, mContent.bottom, mPaint);
        if (mMarker != null) {
            mMarker.refreshContent(mHighlightEntry, mHighlight);
            mMarker.draw(canvas, x, y);
        }
    }

    // ---- taps ----

    @Override
    protected Highlight getHighlightByTouchPoint(float touchX, float touchY) {
        if (!mLaidOut || mData == null) {
            return null;
        }
        // The nearest entry by straight-line distance wins, with no distance limit, unlike
        // MPAndroidChart, which first picks the closest x value and ignores taps too far from any
        // point.
        Highlight best = null;
        float bestDistance = Float.MAX_VALUE;
        List<ILineDataSet> sets = mData.getDataSets();
        for (int i = 0; i < sets.size(); i++) {
            float[] range = rangeFor(sets.get(i));
            for (Entry e : sets.get(i).getEntries()) {
                float dx = px(e.getX()) - touchX;
                float dy = py(e.getY(), range) - touchY;
                float distance = dx * dx + dy * dy;
                if (distance < bestDistance) {
                    bestDistance = distance;
                    best = new Highlight(e.getX(), e.getY(), i);
                }
            }
        }
        return best;
    }

    @Override
    protected Entry getEntryForHighlight(Highlight highlight) {
        List<ILineDataSet> sets = mData.getDataSets();
        if (highlight.getDataSetIndex() >= sets.size()) {
            return null;
        }
        for (Entry e : sets.get(highlight.getDataSetIndex()).getEntries()) {
            if (e.getX() == highlight.getX() && e.getY() == highlight.getY()) {
                return e;
            }
        }
        return null;
    }
}
