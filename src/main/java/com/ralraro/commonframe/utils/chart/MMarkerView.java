package com.ralraro.commonframe.utils.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

import java.lang.ref.WeakReference;

/**
 * Custom implementation of the MarkerView.
 */
public class MMarkerView extends RelativeLayout implements IMarker {

    /**
     * Base offset; setOffset(MPPointF) keeps it non-null, so the float overload and the getters
     * never see null.
     */
    private MPPointF mOffset  = new MPPointF();
    private MPPointF mOffset2 = new MPPointF();
    /**
     * Held weakly so the marker does not keep its chart alive; getChartView returns null once the
     * chart is gone.
     */
    private WeakReference<Chart> mWeakChart;

    /**
     * Constructor. Sets the layout and loads all internal views.
     *
     * @param context     recommended context is the activity the marker is in
     * @param layoutResId the layout resource to use for the MarkerView
     */
    public MMarkerView(Context context, int layoutResId) {
        super(context);
        setupLayoutResource(layoutResId);
    }
    

    /**
     * Loads the layout resources and defines the width/height of the View.
     */
    private void setupLayoutResource(int layoutResId) {
        // Inflating with this as the root attaches the layout to the marker, so the marker's own
        // measure and draw include it.
        View inflated = LayoutInflater.from(getContext()).inflate(layoutResId, this);
        inflated.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // Measuring with UNSPECIFIED sizes lets the content take its natural size, so getWidth and
        // getHeight are valid before the first draw.
        inflated.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                         MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        inflated.layout(0, 0, inflated.getMeasuredWidth(), inflated.getMeasuredHeight());
    }

    /**
     * Sets the offset the MarkerView should have when it is displayed.
     *
     * @param offset offset (in pixels) to move the marker from the touched value
     */
    public void setOffset(MPPointF offset) {
        mOffset = offset;
        if (mOffset == null) {
            mOffset = new MPPointF();
        }
    }

    /**
     * Sets the offset the MarkerView should have when it is displayed.
     *
     * @param offsetX offset (in pixels) to move the marker from the touched value
     * @param offsetY offset (in pixels) to move the marker from the touched value
     */
    public void setOffset(float offsetX, float offsetY) {
        mOffset.x = offsetX;
        mOffset.y = offsetY;
    }


    /**
     * Returns the offset the MarkerView has when it is displayed.
     */
    public MPPointF getOffset() {
        return mOffset;
    }

    /**
     * These positional offsets all return the base offset; subclasses override them to place the
     * marker differently near each edge.
     */
    public MPPointF getOffsetRight(){
        return mOffset;
    }

    public MPPointF getOffsetLeft(){
        return mOffset;
    }

    public MPPointF getOffsetDown(){
        return mOffset;
    }

    public MPPointF getOffsetDownLeft(){
        return mOffset;
    }

    public MPPointF getOffsetDownRight(){
        return mOffset;
    }

    public void setChartView(Chart chart) {
        mWeakChart = new WeakReference<Chart>(chart);
    }

    public Chart getChartView() {
        return mWeakChart == null ? null : mWeakChart.get();
    }


    /**
     * Determines the offset the marker should have at a given position on the chart.
     *
     * @param xpos    the position on the x-axis in pixels where the marker is drawn
     * @param ypos    the position on the y-axis in pixels where the marker is drawn
     * @return the offset to apply, chosen by whether the marker would cross the chart's
     * right, left or top boundary
     */
    public MPPointF getOffsetForDrawingAtPoint(float xpos, float ypos) {

        Chart chart = getChartView();
        MPPointF offset = getOffset();
        float width = getWidth();
        float height= getHeight();

        // Starts from the default offset's x so the edge tests below include the shift that would
        // apply if no edge were crossed.
        mOffset2.x = offset.x;
        // 0 = fits horizontally, 1 = crosses the left edge, 2 = crosses the right edge
        int offsetLeftRight = 0;
        // The right-edge check comes first, so a marker wider than the chart is treated as
        // crossing the right edge, never the left.
        if (chart != null && xpos +width + mOffset2.x> chart.getWidth()) {
            offsetLeftRight = 2;

        } else if (chart != null && xpos + mOffset2.x < 0) {
            offsetLeftRight = 1;
        }

        // 1 = not enough room above the point, marker is drawn below it
        int offsetUpDown = 0;


        // Unlike the horizontal test, this runs even without a chart; only the marker's height is
        // compared against the top at 0.
        if (ypos - height < 0) {
            offsetUpDown = 1;
        }

        // Subclasses may replace these getters, and a getter here may also change the marker's
        // appearance, so it is called only for the case that was matched.
        if (offsetUpDown == 0){
            if (offsetLeftRight == 2){
                offset = getOffsetRight();
            }else if (offsetLeftRight == 1){
                offset = getOffsetLeft();
            }
        }else if (offsetUpDown == 1){
            if (offsetLeftRight == 1){
                offset = getOffsetDownLeft();
            }else if (offsetLeftRight == 2){
                offset = getOffsetDownRight();
            }else {
                offset = getOffsetDown();
            }
        }


        // Copies into the shared mOffset2 point rather than returning the getter's result, so
        // callers get one reused object that changes on every call.
        mOffset2.x = offset.x;
        mOffset2.y = offset.y;

        return mOffset2;
    }



    /**
     * Re-measures and lays out the marker after its content for the highlighted entry has changed.
     *
     * @param e         the highlighted entry
     * @param highlight the corresponding highlight
     */
    public void refreshContent(Entry e, Highlight highlight) {
        // Must run after the content has changed, since the new text may change the size used for
        // edge placement.
        measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }

    /**
     * Draws the MarkerView on the given Canvas.
     *
     * @param canvas
     * @param posx
     * @param posy
     */
    public void draw(Canvas canvas, float posx, float posy) {
        // take offsets into consideration
        MPPointF offset = getOffsetForDrawingAtPoint(posx, posy);
        // draw the marker
        int saveId = canvas.save();
        // Translating inside save and restore leaves the chart's canvas unchanged after the marker
        // is drawn.
        canvas.translate(posx + offset.x, posy + offset.y);
        draw(canvas);
        canvas.restoreToCount(saveId);
    }
}
