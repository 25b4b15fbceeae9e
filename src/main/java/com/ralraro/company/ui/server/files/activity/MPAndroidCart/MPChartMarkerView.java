/*
 * Fills the popup that MPAndroidChart shows over a highlighted chart point. Each of the three
 * constructors stores the data for one display mode and looks up only the text views that mode
 * uses; refreshContent then picks the mode by the type string and, for type 000013, by dateType.
 * The point is turned into an index into the stored lists: a CandleEntry's low value serves as the
 * index, any other entry's x value does. getOffset places the popup centered above the point.
 */
package com.ralraro.company.ui.server.files.activity.MPAndroidCart;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.bean.ChartBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Custom implementation of the MarkerView.
 */
public class MPChartMarkerView extends MarkerView {
    /**
     * Only the list constructor looks up tvContent2 to tvContent4; the other constructors leave
     * them null, so the 000013 branches need that constructor.
     */
    private TextView tvContent;
    private TextView tvContent1;
    private TextView tvContent2;
    private TextView tvContent3;
    private TextView tvContent4;
    private MPPointF mOffset;
    /**
     * type selects the branch in refreshContent; the other strings start empty, so modes whose
     * constructor does not set them concatenate empty text.
     */
    String type = "";
    String dateType = "";
    String time = "";
    String unit = "";
    String name = "";
    /**
     * These start empty and are replaced by the caller's own lists in the matching constructor;
     * refreshContent indexes into them, so each must hold an element for every index the chart can
     * highlight.
     */
    List<ChartBean> chartBeans = new ArrayList<ChartBean>();
    List<Entry> entries1 = new ArrayList<>();
    List<Entry> entries2 = new ArrayList<>();
    List<Entry> entries3 = new ArrayList<>();
    List<Entry> entries4 = new ArrayList<>();
    List<String> xData = new ArrayList<>();

    /**
     * Simple mode: any type other than 000004, 000012 or 000013 shows a count and a time label
     * built from alarmTime.
     */
    public MPChartMarkerView(Context context, int layoutResource, String alarm, String alarmTime) {
        super(context, layoutResource);
        this.type = alarm;
        this.time = alarmTime;
        tvContent = findViewById(R.id.tv_content);
        tvContent1 = findViewById(R.id.tv_content1);
    }

    /**
     * Multi-series mode for type 000013: xAxis becomes dateType, which picks currents (1),
     * voltages (2), temperatures (3) or leakage current (4); the entry lists and xData are all
     * read at the same index.
     */
    public MPChartMarkerView(Context context, int layoutResource, String alarm, String xAxis, List<String> xData, List<Entry> entry1, List<Entry> entry2, List<Entry> entry3, List<Entry> entry4) {
        super(context, layoutResource);
        this.type = alarm;
        this.xData = xData;
        this.dateType = xAxis;
        this.entries1 = entry1;
        this.entries2 = entry2;
        this.entries3 = entry3;
        this.entries4 = entry4;
        tvContent = findViewById(R.id.tv_content);
        tvContent1 = findViewById(R.id.tv_content1);
        tvContent2 = findViewById(R.id.tv_content2);
        tvContent3 = findViewById(R.id.tv_content3);
        tvContent4 = findViewById(R.id.tv_content4);
    }

    /**
     * Value mode for types 000004 and 000012: the value is wrapped in name and unit, and
     * chartBeans supplies the time label at the point's index.
     */
    public MPChartMarkerView(Context context, int layoutResource, String fid, List<ChartBean> mChartBeans, String name, String unit) {
        super(context, layoutResource);
        this.type = fid;
        this.chartBeans = mChartBeans;
        this.unit = unit;
        this.name = name;
        tvContent = findViewById(R.id.tv_content);
        tvContent1 = findViewById(R.id.tv_content1);
    }

    // callbacks everytime the MarkerView is redrawn, can be used to update the
    // content (user-interface)
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // Candle entries carry the index in their low value and the shown number in their high
        // value, where plain entries use x and y.
        if (e instanceof CandleEntry) {

            CandleEntry ce = (CandleEntry) e;
            if ("000004".equals(type) || "000012".equals(type)) {
                tvContent.setText(name + StringUtils.double2String(ce.getHigh(), 2) + unit);
                // This local time shadows the field, which this mode does not use; the index must
                // lie within chartBeans.
                String time = chartBeans.get((int) ce.getLow()).getTime();
                tvContent1.setText(time);
            } else if ("000013".equals(type)) {
                //三相不平衡
                if ("1".equals(dateType)) {
                    // tvContent4 is hidden because three series plus the x label fill the first
                    // four views.
                    tvContent.setVisibility(View.VISIBLE);
                    tvContent1.setVisibility(View.VISIBLE);
                    tvContent2.setVisibility(View.VISIBLE);
                    tvContent3.setVisibility(View.VISIBLE);
                    tvContent4.setVisibility(View.GONE);
                    // In the candle branches the Entry object itself is appended, so its toString
                    // text shows with no unit, whereas the plain-entry branches below append getY
                    // and a unit.
                    tvContent.setText("A相电流：" + entries1.get((int)ce.getLow()));
                    tvContent1.setText("B相电流：" + entries2.get((int)ce.getLow()));
                    tvContent2.setText("C相电流：" + entries3.get((int)ce.getLow()));
                    tvContent3.setText("" + xData.get((int) ce.getLow()));
                } else if ("2".equals(dateType)) {
                    //三相电压
                    tvContent.setVisibility(View.VISIBLE);
                    tvContent1.setVisibility(View.VISIBLE);
                    tvContent2.setVisibility(View.VISIBLE);
                    tvContent3.setVisibility(View.VISIBLE);
                    tvContent4.setVisibility(View.GONE);
                    tvContent.setText("1号电压：" + entries1.get((int)ce.getLow()));
                    tvContent1.setText("2号电压：" + entries2.get((int)ce.getLow()));
                    tvContent2.setText("3号电压：" + entries3.get((int)ce.getLow()));
                    tvContent3.setText("" + xData.get((int) ce.getLow()));
                } else if ("3".equals(dateType)) {
                    //电缆温度
                    tvContent.setVisibility(View.VISIBLE);
                    tvContent1.setVisibility(View.VISIBLE);
                    tvContent2.setVisibility(View.VISIBLE);
                    tvContent3.setVisibility(View.VISIBLE);
                    tvContent4.setVisibility(View.VISIBLE);
                    tvContent.setText("1号温度：" + entries1.get((int)ce.getLow()));
                    tvContent1.setText("2号温度：" + entries2.get((int)ce.getLow()));
                    tvContent2.setText("3号温度：" + entries3.get((int)ce.getLow()));
                    tvContent3.setText("N相温度：" + entries4.get((int)ce.getLow()));
                    // Temperature mode is the only one using all five views: four series and the x
                    // label.
                    tvContent4.setText("" + xData.get((int) ce.getLow()));
                }else if ("4".equals(dateType)) {
                    //剩余电流
                    tvContent.setVisibility(View.VISIBLE);
                    tvContent1.setVisibility(View.VISIBLE);
                    // One series plus its x label, so the last three views are hidden.
                    tvContent2.setVisibility(View.GONE);
                    tvContent3.setVisibility(View.GONE);
                    tvContent4.setVisibility(View.GONE);
                    tvContent.setText("漏电电流：" +entries1.get((int)ce.getLow()));
                    tvContent1.setText("" + xData.get((int) ce.getLow()));
                }
            } else {
                // The count is rounded to at most two decimals with trailing zeros dropped, so 3.0
                // shows as 3 before the 次 suffix.
                tvContent1.setText(type + StringUtils.double2String(ce.getHigh(), 2) + "次");
                // A single-character low value is padded to two digits, so 5 gives 05, while 12 or
                // 5.5 stay as formatted.
                String tiem = StringUtils.double2String(ce.getLow(), 2).length() == 1 ? "0" + StringUtils.double2String(ce.getLow(), 2) : "" + StringUtils.double2String(ce.getLow(), 2);
                tvContent.setText(time + "." + (tiem));
            }

        } else {
            if ("000004".equals(type) || "000012".equals(type)) {
                tvContent.setText(name + StringUtils.double2String(e.getY(), 2) + unit);
                String time = chartBeans.get((int) e.getX()).getTime();
                tvContent1.setText(time);
            } else if ("000013".equals(type)) {
                if ("1".equals(dateType)) {
                    tvContent.setVisibility(View.VISIBLE);
                    tvContent1.setVisibility(View.VISIBLE);
                    tvContent2.setVisibility(View.VISIBLE);
                    tvContent3.setVisibility(View.VISIBLE);
                    tvContent4.setVisibility(View.GONE);
                    // Each series must be at least as long as the highlighted index, since all
                    // three are read at that same x.
                    tvContent.setText("A相电流：" + entries1.get((int)e.getX()).getY() + "A");
                    tvContent1.setText("B相电流：" + entries2.get((int)e.getX()).getY() + "A");
                    tvContent2.setText("C相电流：" + entries3.get((int)e.getX()).getY() + "A");
                    tvContent3.setText("" + xData.get((int) e.getX()));
                } else if ("2".equals(dateType)) {
                    //三相电压
                    tvContent.setVisibility(View.VISIBLE);
                    tvContent1.setVisibility(View.VISIBLE);
                    tvContent2.setVisibility(View.VISIBLE);
                    tvContent3.setVisibility(View.VISIBLE);
                    tvContent4.setVisibility(View.GONE);
                    tvContent.setText("1号电压：" + entries1.get((int)e.getX()).getY() + "V");
                    tvContent1.setText("2号电压：" + entries2.get((int)e.getX()).getY() + "V");
                    tvContent2.setText("3号电压：" + entries3.get((int)e.getX()).getY() + "V");
                    tvContent3.setText("" + xData.get((int) e.getX()));
                }else if ("3".equals(dateType)) {
                    //电缆温度
                    tvContent.setVisibility(View.VISIBLE);
                    tvContent1.setVisibility(View.VISIBLE);
                    tvContent2.setVisibility(View.VISIBLE);
                    tvContent3.setVisibility(View.VISIBLE);
                    tvContent4.setVisibility(View.VISIBLE);
                    tvContent.setText("1号温度：" + entries1.get((int)e.getX()).getY() + "℃");
                    tvContent1.setText("2号温度：" + entries2.get((int)e.getX()).getY() + "℃");
                    tvContent2.setText("3号温度：" + entries3.get((int)e.getX()).getY() + "℃");
                    tvContent3.setText("N相温度：" + entries4.get((int)e.getX()).getY() + "℃");
                    tvContent4.setText("" + xData.get((int) e.getX()));
                } else if ("4".equals(dateType)) {
                    //剩余电流
                    tvContent.setVisibility(View.VISIBLE);
                    tvContent1.setVisibility(View.VISIBLE);
                    tvContent2.setVisibility(View.GONE);
                    tvContent3.setVisibility(View.GONE);
                    tvContent4.setVisibility(View.GONE);
                    tvContent.setText("漏电电流：" + entries1.get((int)e.getX()).getY() + "mA");
                    tvContent1.setText("" + xData.get((int) e.getX()));
                }
            } else {
                tvContent1.setText(type + StringUtils.double2String(e.getY(), 2) + "次");
                String time;
                // x is truncated to int and padded below 10, so x 7 gives 07 and x 12 gives 12;
                // the result follows the stored time and a dot.
                if (e.getX() < 10) {
                    time = "0" + (int) e.getX();
                } else {
                    time = "" + (int) e.getX();
                }
                tvContent.setText(this.time + "." + time);
            }

        }
        // Called after the text is set so the base MarkerView lays itself out around the new
        // content.
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // Computed once from the size at the first call, then reused: half the width left and the
        // full height up centers the marker above the point, so a 120 by 40 view gets (-60, -40).
        if (mOffset == null) {
            // center the marker horizontally, above the point
            mOffset = new MPPointF(-(getWidth() / 2), -getHeight());
        }
        return mOffset;
    }
}
