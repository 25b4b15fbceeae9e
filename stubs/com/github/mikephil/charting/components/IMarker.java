/** Stand-in for IMarker of the MPAndroidChart library (not served by any registry here): the box a chart draws at the tapped entry. */
package com.github.mikephil.charting.components;

import android.graphics.Canvas;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

public interface IMarker {

    MPPointF getOffset();

    MPPointF getOffsetForDrawingAtPoint(float posX, float posY);

    /** Called before each draw with the tapped entry, to fill in the content. */
    void refreshContent(Entry e, Highlight highlight);

    /** Draws the marker with its anchor at (posX, posY) of the chart's canvas. */
    void draw(Canvas canvas, float posX, float posY);
}
