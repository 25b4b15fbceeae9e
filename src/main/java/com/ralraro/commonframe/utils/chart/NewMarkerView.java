/*
 * Renders the tooltip for a highlighted chart point, choosing its lines of text from a device-type
 * code and an optional sub-mode. Each constructor stores the data one kind of chart supplies: bean
 * rows, up to four entry series with matching x labels, or a time prefix. It also binds only the
 * text views that data path reads. On every highlight, refreshContent turns the entry into an
 * integer row index, looks that row up in the stored lists and fills the views. It then reports x
 * and a formatted value to an optional callback and defers to the base class. The getOffset family
 * sets one of six arrow backgrounds on the container and returns the shift that places the box
 * relative to the point.
 */
package com.ralraro.commonframe.utils.chart;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Utils;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.bean.ChartBean;
import com.ralraro.company.ui.server.files.activity.MPAndroidCart.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Custom implementation of the MarkerView.
 */
@SuppressLint("ViewConstructor")
public class NewMarkerView extends MMarkerView {

	/**
	 * Up to five text rows; which ones are bound depends on the constructor, so a branch may only
	 * touch the views its constructor looked up.
	 */
	private TextView tvContent;
	private TextView tvContent1;
	private TextView tvContent2;
	private TextView tvContent3;
	private TextView tvContent4;
	/**
	 * Container whose background each getOffset variant swaps, so the arrow graphic matches the
	 * side the box is placed on.
	 */
	RelativeLayout rl_bg;

	/**
	 * Device-type code compared against fixed codes in refreshContent; any value that matches none
	 * of them, including the default empty string, takes the final fallback branch.
	 */
	String type = "";
	/**
	 * Sub-mode "1" to "4" used only inside two of the type branches; any other value inside those
	 * branches leaves the views unchanged.
	 */
	String dateType = "";
	/**
	 * Prefix for the fallback branch, which appends a dot and a two-digit x value to it.
	 */
	String time = "";
	String name = "";
	String unit = "";
	/**
	 * Rows indexed by the truncated x (or candle low) value, so index n must exist for every point
	 * the chart can highlight.
	 */
	List<ChartBean> chartBeans = new ArrayList<>();
	/**
	 * Parallel series read at the same row index as xData; a branch needing entries3 or entries4
	 * requires the nine-argument constructor to have supplied them.
	 */
	List<Entry> entries1 = new ArrayList<>();
	List<Entry> entries2 = new ArrayList<>();
	List<Entry> entries3 = new ArrayList<>();
	List<Entry> entries4 = new ArrayList<>();
	/**
	 * Labels shown as the last visible row of the multi-series branches, looked up with the same
	 * index as the entry lists.
	 */
	List<String> xData = new ArrayList<>();
	private CallBack mCallBack;

	/**
	 * Lets a host react to each highlight, receiving the point's x and its value formatted with no
	 * decimals.
	 */
	public interface CallBack {
		void onCallBack(float x, String content);
	}

	public void setCallBack(CallBack callBack) {
		mCallBack = callBack;
	}

	/**
	 * Binds only the first two rows, matching the fallback branch, which uses time, tvContent and
	 * tvContent1.
	 */
	public NewMarkerView(Context context, int layoutResource, String type, String time) {
		super(context, layoutResource);
		this.type = type;
		this.time = time;
		tvContent = findViewById(R.id.tv_content);
		tvContent1 = findViewById(R.id.tv_content1);
		rl_bg = findViewById(R.id.rl_bg);
	}

	/**
	 * Takes all four series plus labels and binds all five rows, since some sub-modes fill five
	 * lines.
	 */
	public NewMarkerView(Context context, int layoutResource, String type, String dateType, List<String> xData, List<Entry> entries1, List<Entry> entries2, List<Entry> entries3, List<Entry> entries4) {
		super(context, layoutResource);
		this.type = type;
		this.xData = xData;
		this.dateType = dateType;
		this.entries1 = entries1;
		this.entries2 = entries2;
		this.entries3 = entries3;
		this.entries4 = entries4;
		tvContent = findViewById(R.id.tv_content);
		tvContent1 = findViewById(R.id.tv_content1);
		tvContent2 = findViewById(R.id.tv_content2);
		tvContent3 = findViewById(R.id.tv_content3);
		tvContent4 = findViewById(R.id.tv_content4);
		rl_bg = findViewById(R.id.rl_bg);
	}

	/**
	 * Stores bean rows for the branches that read label, value and time from a ChartBean.
	 */
	public NewMarkerView(Context context, int layoutResource, String type, List<ChartBean> chartBeans, String name, String unit) {
		super(context, layoutResource);
		this.type = type;
		this.chartBeans = chartBeans;
		this.unit = unit;
		this.name = name;
		tvContent = findViewById(R.id.tv_content);
		tvContent1 = findViewById(R.id.tv_content1);
		rl_bg = findViewById(R.id.rl_bg);
	}

	/**
	 * Two-series form: binds three rows and supplies only entries1 and entries2, so only branches
	 * that stop at entries2 can read its data.
	 */
	public NewMarkerView(Context context, int layoutResource, String type, List<String> xData, List<Entry> entries1, List<Entry> entries2) {
		super(context, layoutResource);
		this.type = type;
		this.xData = xData;
		this.entries1 = entries1;
		this.entries2 = entries2;
		tvContent = findViewById(R.id.tv_content);
		tvContent1 = findViewById(R.id.tv_content1);
		tvContent2 = findViewById(R.id.tv_content2);
		rl_bg = findViewById(R.id.rl_bg);
	}

	/**
	 * Derives type from the first bean's device type, so one list drives both the data and the
	 * branch choice.
	 */
	public NewMarkerView(Context context, int layoutResource, List<ChartBean> chartBeans) {
		super(context, layoutResource);
		this.chartBeans = chartBeans;
		tvContent = findViewById(R.id.tv_content);
		tvContent1 = findViewById(R.id.tv_content1);
		// An empty list leaves type as the empty string, which sends refreshContent to the
		// fallback branch.
		if (chartBeans.size() > 0) {
			this.type = chartBeans.get(0).getDeviceType();
		}
		rl_bg = findViewById(R.id.rl_bg);
	}

	// called every time the marker is redrawn; updates the shown content
	@Override
	public void refreshContent(Entry e, Highlight highlight) {
		// Filled in by whichever branch runs and passed to the callback; it stays empty only if no
		// branch assigns it, which cannot happen since both outer branches set it.
		String content = "";
		// For candle entries, the low field is used as the row index and the high field as the
		// value, e.g. low 3.0 and high 21.456 read row 3 and show the high value.
		if (e instanceof CandleEntry) {

			CandleEntry ce = (CandleEntry) e;
			if ("000004".equals(type)) {
				// The label and unit both come from the same bean row, so the text reads label, a
				// full-width colon, the value, then the unit.
				tvContent.setText(chartBeans.get((int) ce.getLow()).getYContent() +"："+ StringUtils.double2String(ce.getHigh(), 2) + chartBeans.get((int) ce.getLow()).getUnitName());
				tvContent1.setText(chartBeans.get((int) ce.getLow()).getTime());
			}else if ("000012".equals(type)) {
				tvContent.setText("温度：" + StringUtils.double2String(ce.getHigh(), 2) + "℃");
				tvContent1.setText(chartBeans.get((int) ce.getLow()).getTime());
			} else if ("000013".equals(type)) {
				// Each sub-mode resets every row's visibility on each refresh, so the number of
				// visible lines matches the branch whatever the layout's defaults are.
				if ("1".equals(dateType)) {
					tvContent.setVisibility(View.VISIBLE);
					tvContent1.setVisibility(View.VISIBLE);
					tvContent2.setVisibility(View.VISIBLE);
					tvContent3.setVisibility(View.VISIBLE);
					tvContent4.setVisibility(View.GONE);
					tvContent.setText("A相电流：" + entries1.get((int) ce.getLow()).getY() + "A");
					tvContent1.setText("B相电流：" + entries2.get((int) ce.getLow()).getY() + "A");
					tvContent2.setText("C相电流：" + entries3.get((int) ce.getLow()).getY() + "A");
					tvContent3.setText("" + xData.get((int) ce.getLow()));
				} else if ("2".equals(dateType)) {
					tvContent.setVisibility(View.VISIBLE);
					tvContent1.setVisibility(View.VISIBLE);
					tvContent2.setVisibility(View.VISIBLE);
					tvContent3.setVisibility(View.VISIBLE);
					tvContent4.setVisibility(View.GONE);
					tvContent.setText("A相电压：" + entries1.get((int) ce.getLow()).getY() + "V");
					tvContent1.setText("B相电压：" + entries2.get((int) ce.getLow()).getY() + "V");
					tvContent2.setText("C相电压：" + entries3.get((int) ce.getLow()).getY() + "V");
					tvContent3.setText("" + xData.get((int) ce.getLow()));
				} else if ("3".equals(dateType)) {
					tvContent.setVisibility(View.VISIBLE);
					tvContent1.setVisibility(View.VISIBLE);
					tvContent2.setVisibility(View.VISIBLE);
					tvContent3.setVisibility(View.VISIBLE);
					tvContent4.setVisibility(View.VISIBLE);
					tvContent.setText("A相温度：" + entries1.get((int) ce.getLow()).getY() + "℃");
					tvContent1.setText("B相温度：" + entries2.get((int) ce.getLow()).getY() + "℃");
					tvContent2.setText("C相温度：" + entries3.get((int) ce.getLow()).getY() + "℃");
					tvContent3.setText("N相温度：" + entries4.get((int) ce.getLow()).getY() + "℃");
					tvContent4.setText("" + xData.get((int) ce.getLow()));
				} else if ("4".equals(dateType)) {
					tvContent.setVisibility(View.VISIBLE);
					tvContent1.setVisibility(View.VISIBLE);
					tvContent2.setVisibility(View.GONE);
					tvContent3.setVisibility(View.GONE);
					tvContent4.setVisibility(View.GONE);
					// This sub-mode reads only the fourth series; the first three need not be
					// populated, but entries4 must hold the index.
					tvContent.setText("漏电电流：" + entries4.get((int) ce.getLow()).getY() + "mA");
					tvContent1.setText("" + xData.get((int) ce.getLow()));
				}
			}else if ("000020".equals(type)) {
				if ("1".equals(dateType)) {
					tvContent.setVisibility(View.VISIBLE);
					tvContent1.setVisibility(View.VISIBLE);
					tvContent2.setVisibility(View.VISIBLE);
					tvContent3.setVisibility(View.VISIBLE);
					tvContent4.setVisibility(View.VISIBLE);
					tvContent.setText("A相温度：" + entries1.get((int) ce.getLow()).getY() + "℃");
					tvContent1.setText("B相温度：" + entries2.get((int) ce.getLow()).getY() + "℃");
					tvContent2.setText("C相温度：" + entries3.get((int) ce.getLow()).getY() + "℃");
					tvContent3.setText("N相温度"+entries4.get((int) ce.getLow()).getY() + "℃");
					tvContent4.setText("" + xData.get((int) ce.getLow()));
				} else if ("2".equals(dateType)) {
					tvContent.setVisibility(View.VISIBLE);
					tvContent1.setVisibility(View.VISIBLE);
					tvContent2.setVisibility(View.VISIBLE);
					tvContent3.setVisibility(View.VISIBLE);
					tvContent4.setVisibility(View.VISIBLE);
					tvContent.setText("A相雷击数：" + entries1.get((int) ce.getLow()).getY() + "次");
					tvContent1.setText("B相雷击数：" + entries2.get((int) ce.getLow()).getY() + "次");
					tvContent2.setText("C相雷击数：" + entries3.get((int) ce.getLow()).getY() + "次");
					tvContent3.setText("N相雷击数"+entries4.get((int) ce.getLow()).getY() + "次");
					tvContent4.setText("" + xData.get((int) ce.getLow()));
				} else if ("3".equals(dateType)) {
					tvContent.setVisibility(View.VISIBLE);
					tvContent1.setVisibility(View.VISIBLE);
					tvContent2.setVisibility(View.VISIBLE);
					tvContent3.setVisibility(View.VISIBLE);
					tvContent4.setVisibility(View.VISIBLE);
					tvContent.setText("A相损失寿命：" + entries1.get((int) ce.getLow()).getY() + "%");
					tvContent1.setText("B相损失寿命：" + entries2.get((int) ce.getLow()).getY() + "%");
					tvContent2.setText("C相损失寿命：" + entries3.get((int) ce.getLow()).getY() + "%");
					tvContent3.setText("N相损失寿命："+entries4.get((int) ce.getLow()).getY() + "%");
					tvContent4.setText("" + xData.get((int) ce.getLow()));
				}
			}else if ("000018".equals(type)) {
				// Shows two series side by side from entries1 and entries2 without any x label
				// row.
				tvContent.setVisibility(View.VISIBLE);
				tvContent1.setVisibility(View.VISIBLE);
				tvContent.setText("温度：" + entries1.get((int) ce.getLow()).getY() + "℃");
				tvContent1.setText("湿度："+entries2.get((int) ce.getLow()).getY() + "%");
			} else {
				// Fallback: the type string prefixes the value, and the time row is built from the
				// index, so a single time constructor suffices.
				tvContent1.setText(type + StringUtils.double2String(ce.getHigh(), 2) + "次");
				String minute;
				// Zero-pads single digits so the suffix is always at least two characters: time
				// "10" with index 5.0 gives "10.05", and index 12.0 gives "10.12".
				if (ce.getLow() < 10) {
					minute = "0" + (int) ce.getLow();
				} else {
					minute = "" + (int) ce.getLow();
				}
				tvContent.setText(time + "." + minute);
			}
			// Uses MPAndroidChart's formatter with zero decimal digits and grouping enabled,
			// applied to the high value rather than the index.
			content = "" + Utils.formatNumber(ce.getHigh(), 0, true);
		} else {
			// For plain entries, x is truncated to the row index (x 3.9 reads row 3), and y is the
			// value.
			if ("000004".equals(type)) {
				// This path passes 3 to double2String, where the candle path passes 2.
				tvContent.setText(chartBeans.get((int) e.getX()).getYContent() +"："+ StringUtils.double2String(e.getY(), 3) + chartBeans.get((int) e.getX()).getUnitName());
				tvContent1.setText(chartBeans.get((int) e.getX()).getTime());
			}else if ("000012".equals(type)) {
				tvContent.setText("温度：" + StringUtils.double2String(e.getY(), 3) + "℃");
				tvContent1.setText(chartBeans.get((int) e.getX()).getTime());
			} else if ("000013".equals(type)) {
				if ("1".equals(dateType)) {
					tvContent.setVisibility(View.VISIBLE);
					tvContent1.setVisibility(View.VISIBLE);
					tvContent2.setVisibility(View.VISIBLE);
					tvContent3.setVisibility(View.VISIBLE);
					tvContent4.setVisibility(View.GONE);
					tvContent.setText("A相电流：" + entries1.get((int) e.getX()).getY() + "A");
					tvContent1.setText("B相电流：" + entries2.get((int) e.getX()).getY() + "A");
					tvContent2.setText("C相电流：" + entries3.get((int) e.getX()).getY() + "A");
					tvContent3.setText("" + xData.get((int) e.getX()));
				} else if ("2".equals(dateType)) {
					tvContent.setVisibility(View.VISIBLE);
					tvContent1.setVisibility(View.VISIBLE);
					tvContent2.setVisibility(View.VISIBLE);
					tvContent3.setVisibility(View.VISIBLE);
					tvContent4.setVisibility(View.GONE);
					tvContent.setText("A相电压：" + entries1.get((int) e.getX()).getY() + "V");
					tvContent1.setText("B相电压：" + entries2.get((int) e.getX()).getY() + "V");
					tvContent2.setText("C相电压：" + entries3.get((int) e.getX()).getY() + "V");
					tvContent3.setText("" + xData.get((int) e.getX()));
				} else if ("3".equals(dateType)) {
					tvContent.setVisibility(View.VISIBLE);
					tvContent1.setVisibility(View.VISIBLE);
					tvContent2.setVisibility(View.VISIBLE);
					tvContent3.setVisibility(View.VISIBLE);
					tvContent4.setVisibility(View.VISIBLE);
					tvContent.setText("A相温度：" + entries1.get((int) e.getX()).getY() + "℃");
					tvContent1.setText("B相温度：" + entries2.get((int) e.getX()).getY() + "℃");
					tvContent2.setText("C相温度：" + entries3.get((int) e.getX()).getY() + "℃");
					tvContent3.setText("N相温度：" + entries4.get((int) e.getX()).getY() + "℃");
					tvContent4.setText("" + xData.get((int) e.getX()));
				} else if ("4".equals(dateType)) {
					tvContent.setVisibility(View.VISIBLE);
					tvContent1.setVisibility(View.VISIBLE);
					tvContent2.setVisibility(View.GONE);
					tvContent3.setVisibility(View.GONE);
					tvContent4.setVisibility(View.GONE);
					tvContent.setText("漏电电流：" + entries4.get((int) e.getX()).getY() + "mA");
					tvContent1.setText("" + xData.get((int) e.getX()));
				}
			} else if ("000020".equals(type)) {
				if ("1".equals(dateType)) {
					tvContent.setVisibility(View.VISIBLE);
					tvContent1.setVisibility(View.VISIBLE);
					tvContent2.setVisibility(View.VISIBLE);
					tvContent3.setVisibility(View.VISIBLE);
					tvContent4.setVisibility(View.VISIBLE);
					tvContent.setText("A相温度：" + entries1.get((int) e.getX()).getY() + "℃");
					tvContent1.setText("B相温度：" + entries2.get((int) e.getX()).getY() + "℃");
					tvContent2.setText("C相温度：" + entries3.get((int) e.getX()).getY() + "℃");
					tvContent3.setText("N相温度：" + entries4.get((int) e.getX()).getY() + "℃");
					tvContent4.setText("" + xData.get((int) e.getX()));
				} else if ("2".equals(dateType)) {
					tvContent.setVisibility(View.VISIBLE);
					tvContent1.setVisibility(View.VISIBLE);
					tvContent2.setVisibility(View.VISIBLE);
					tvContent3.setVisibility(View.VISIBLE);
					tvContent4.setVisibility(View.VISIBLE);
					tvContent.setText("A相雷击数：" + entries1.get((int) e.getX()).getY() + "次");
					tvContent1.setText("B相雷击数：" + entries2.get((int) e.getX()).getY() + "次");
					tvContent2.setText("C相雷击数：" + entries3.get((int) e.getX()).getY() + "次");
					tvContent3.setText("N相雷击数：" + entries4.get((int) e.getX()).getY() + "次");
					tvContent4.setText("" + xData.get((int) e.getX()));
				} else if ("3".equals(dateType)) {
					tvContent.setVisibility(View.VISIBLE);
					tvContent1.setVisibility(View.VISIBLE);
					tvContent2.setVisibility(View.VISIBLE);
					tvContent3.setVisibility(View.VISIBLE);
					tvContent4.setVisibility(View.VISIBLE);
					tvContent.setText("A相损失寿命：" + entries1.get((int) e.getX()).getY() + "%");
					tvContent1.setText("B相损失寿命：" + entries2.get((int) e.getX()).getY() + "%");
					tvContent2.setText("C相损失寿命：" + entries3.get((int) e.getX()).getY() + "%");
					tvContent3.setText("N相损失寿命："+entries4.get((int) e.getX()).getY() + "%");
					tvContent4.setText("" + xData.get((int) e.getX()));
				}
			}else if ("000018".equals(type)) {
				tvContent.setVisibility(View.VISIBLE);
				tvContent1.setVisibility(View.VISIBLE);
				tvContent.setText("温度：" + entries1.get((int) e.getX()).getY() + "℃");
				tvContent1.setText("湿度："+entries2.get((int) e.getX()).getY() + "%");
			} else {
				tvContent1.setText(type + StringUtils.double2String(e.getY(), 2) + "次");
				String minute;
				// Same padding rule as the candle path but keyed on x: x 7.0 gives "07".
				if (e.getX() < 10) {
					minute = "0" + (int) e.getX();
				} else {
					minute = "" + (int) e.getX();
				}
				tvContent.setText(time + "." + minute);
			}
			// Formats y, not x, so the callback receives the plotted value.
			content = "" + Utils.formatNumber(e.getY(), 0, true);
		}

		// The callback runs before the base class refresh and only when setCallBack has been given
		// a non-null listener.
		if (mCallBack != null) {
			mCallBack.onCallBack(e.getX(), content);
		}
		// Called last so the base class sees the texts and visibility set above.
		super.refreshContent(e, highlight);
	}

	@Override
	public MPPointF getOffset() {
		// Centred above the point: a 200×80 view yields (-100, -80); integer halving turns a width
		// of 201 into -100.
		rl_bg.setBackgroundResource(R.drawable.icon_marker_box);
		return new MPPointF(-(getWidth() / 2), -getHeight());
	}

	@Override
	public MPPointF getOffsetRight() {
		// Box sits fully left of the point and above it, with the right-pointing background.
		rl_bg.setBackgroundResource(R.drawable.icon_marker_box_right);
		return new MPPointF(-getWidth(), -getHeight());
	}

	@Override
	public MPPointF getOffsetLeft() {
		// Box starts at the point's x and sits above it.
		rl_bg.setBackgroundResource(R.drawable.icon_marker_box_left);
		return new MPPointF(0, -getHeight());
	}

	@Override
	public MPPointF getOffsetDown() {
		// Centred horizontally with a zero y shift, so the box hangs below the point.
		rl_bg.setBackgroundResource(R.drawable.icon_marker_box_down);
		return new MPPointF(-(getWidth() / 2), 0);
	}

	@Override
	public MPPointF getOffsetDownRight() {
		// Box lies left of the point and below it.
		rl_bg.setBackgroundResource(R.drawable.icon_marker_box_right_down);
		return new MPPointF(-getWidth(), 0);
	}

	@Override
	public MPPointF getOffsetDownLeft() {
		// No shift: the box's top-left corner sits on the point.
		rl_bg.setBackgroundResource(R.drawable.icon_marker_box_left_down);
		return new MPPointF(0, 0);
	}


}
