/*
 * Shows a chart marker whose three text lines give two per-index counts and an x label for the
 * highlighted point, and whose background and anchor follow where the marker fits. refreshContent
 * fills the text, then the base class re-measures; when drawing, the base class calls getOffset
 * first and then at most one directional getter, so the background set last stays.
 */
package com.ralraro.commonframe.utils.chart;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.ralraro.commonframe.R;

import java.util.ArrayList;
import java.util.List;

public class MohthReportMarkerView extends MMarkerView {


    private TextView tvContent, tvContent1, tvContent2;
    List<Entry> entries1 = new ArrayList<>();
    List<Entry> entries2 = new ArrayList<>();
    RelativeLayout rl_bg;

    List<String> xData = new ArrayList<>();

    public MohthReportMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
    }

    /**
     * Keeps the caller's list references, so later changes to those lists show in the marker; the
     * three lists are read by the same index.
     */
    public MohthReportMarkerView(Context context, int layoutResource, List<String> XData, List<Entry> entries1, List<Entry> entries2) {
        super(context, layoutResource);
        this.xData = XData;
        this.entries1 = entries1;
        this.entries2 = entries2;
        // These ids must exist in the inflated layout.
        tvContent = (TextView) findViewById(R.id.tv_content);
        tvContent1 = (TextView) findViewById(R.id.tv_content1);
        tvContent2 = (TextView) findViewById(R.id.tv_content2);

        rl_bg = (RelativeLayout) findViewById(R.id.rl_bg);

    }


    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // For candle entries the low value, cast to int, is the index into all three lists.
        if (e instanceof CandleEntry) {
            CandleEntry ce = (CandleEntry) e;
            tvContent.setVisibility(View.VISIBLE);
            tvContent1.setVisibility(View.VISIBLE);
            tvContent2.setVisibility(View.VISIBLE);
            tvContent.setText("报警次数" + (int) entries1.get((int) ce.getLow()).getY() + "次");
            tvContent1.setText("异常次数" + (int) entries2.get((int) ce.getLow()).getY() + "次");
            tvContent2.setText("" + xData.get((int) ce.getLow()));

        } else {
            tvContent.setVisibility(View.VISIBLE);
            tvContent1.setVisibility(View.VISIBLE);
            tvContent2.setVisibility(View.VISIBLE);
            // The x value is truncated to an int index, so 2.7 reads index 2; it must be below
            // each list's size.
            tvContent.setText("报警次数：" + (int) entries1.get((int) e.getX()).getY() + "次");
            tvContent1.setText("异常次数：" + (int) entries2.get((int) e.getX()).getY() + "次");
            tvContent2.setText("" + xData.get((int) e.getX()));
        }
        // Re-measuring after the text changes keeps getWidth and getHeight current for the offset
        // getters.
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {

        rl_bg.setBackgroundResource(R.drawable.icon_marker_box);
        // With width 200 and height 80 this gives (-100, -80): centred above the point.
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }

    public MPPointF getOffsetRight() {
        rl_bg.setBackgroundResource(R.drawable.icon_marker_box_right);
        return new MPPointF(-getWidth(), -getHeight());
    }

    public MPPointF getOffsetLeft() {
        rl_bg.setBackgroundResource(R.drawable.icon_marker_box_left);
        // Left edge at the point, so the marker extends right.
        return new MPPointF(0, -getHeight());
    }

    public MPPointF getOffsetDown() {
        rl_bg.setBackgroundResource(R.drawable.icon_marker_box_down);
        return new MPPointF(-(getWidth() / 2), 0);
    }

    public MPPointF getOffsetDownRight() {
        rl_bg.setBackgroundResource(R.drawable.icon_marker_box_right_down);
        return new MPPointF(-getWidth(), 0);
    }

    public MPPointF getOffsetDownLeft() {
        rl_bg.setBackgroundResource(R.drawable.icon_marker_box_left_down);
        // Top-left corner at the point, so the marker hangs below and to the right.
        return new MPPointF(0, 0);
    }

}
