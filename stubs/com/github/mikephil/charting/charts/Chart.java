/**
 * Stand-in for Chart of the MPAndroidChart library (not served by any registry here): the base chart view
 * with description, legend, marker, touch switch, extra bottom offset and the value-selected listener.
 * A tap (when touch is enabled) asks the subclass for the nearest entry, marks it and tells the listener.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

public abstract class Chart extends View {

    protected final Description mDescription = new Description();
    protected final Legend mLegend = new Legend();
    protected IMarker mMarker;
    protected OnChartValueSelectedListener mSelectionListener;
    protected boolean mTouchEnabled = true;
    protected float mExtraBottomOffset = 0f;
    protected Highlight mHighlight;
    protected Entry mHighlightEntry;

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public Description getDescription() {
        return mDescription;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public void setMarker(IMarker marker) {
        mMarker = marker;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        mSelectionListener = listener;
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    /*
     * This chart always shows the whole range of its data and offers no zoom, so there is nothing to
     * drag or scale: the next switches are accepted and change nothing.
     */

    public void setDragEnabled(boolean enabled) {
    }

    public void setScaleEnabled(boolean enabled) {
    }

    public void setScaleXEnabled(boolean enabled) {
    }

    public void setScaleYEnabled(boolean enabled) {
    }

    public void setPinchZoom(boolean enabled) {
    }

    /** Extra room under the chart, in dp. */
    public void setExtraBottomOffset(float offset) {
        mExtraBottomOffset = offset;
    }

    protected float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /** The highlight for the entry nearest to the touched pixel, or null if there is none. */
    protected abstract Highlight getHighlightByTouchPoint(float x, float y);

    /** The entry a highlight stands for. */
    protected abstract Entry getEntryForHighlight(Highlight highlight);

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled) {
            return false;
        }
        // Every finger lift counts as a tap here, even at the end of a drag, while the library
        // highlights only on a single tap found by its gesture detector.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            Highlight h = getHighlightByTouchPoint(event.getX(), event.getY());
            Entry e = h == null ? null : getEntryForHighlight(h);
            // A second tap on the highlighted entry clears the selection; this checks that the
            // entry object is the same, whereas the library compares the two highlights' x value
            // and data set.
            if (e == null || (mHighlight != null && mHighlightEntry == e)) {
                mHighlight = null;
                mHighlightEntry = null;
                if (mSelectionListener != null) {
                    mSelectionListener.onNothingSelected();
                }
            } else {
                mHighlight = h;
                mHighlightEntry = e;
                if (mSelectionListener != null) {
                    mSelectionListener.onValueSelected(e, h);
                }
            }
            invalidate();
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
