/*
 * Renders product type titles as tabs. The item whose getIsClick is true shows blue 18 sp text
 * with an underline, and every other item shows black 16 sp text with the underline removed. The
 * underline is sized to the title's own measured width.
 */
package com.ralraro.commonframe.adapter.device;

import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.bean.ProductBean;

import java.util.List;

/**
 * 设备名称列表
 */
public class DeviceTitleAdapter extends BaseQuickAdapter<ProductBean, BaseViewHolder> {

    public DeviceTitleAdapter(int layoutResId, @Nullable List<ProductBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductBean item) {
        TextView titleText = helper.getView(R.id.device_type_title_text);
        View lineView = helper.getView(R.id.view_line);

        titleText.setText(item.getTypeName());
        // UNSPECIFIED specs with size 0 let the text report its natural, unconstrained size.
        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        titleText.measure(w, h);
        int width = titleText.getMeasuredWidth();
        ViewGroup.LayoutParams layoutParams = lineView.getLayoutParams();
        // The underline takes the title's measured width, so a title measuring 120 px gets a 120
        // px line.
        layoutParams.width = width;
        lineView.setLayoutParams(layoutParams);
        if (item.getIsClick()) {
            lineView.setVisibility(View.VISIBLE);
            titleText.setTextColor(mContext.getResources().getColor(R.color.myblue));
            titleText.setTextSize(18);
        } else {
            // GONE, not INVISIBLE, so an unselected item's line takes no space in the layout.
            lineView.setVisibility(View.GONE);
            titleText.setTextColor(mContext.getResources().getColor(R.color.text_black));
            titleText.setTextSize(16);
        }

    }
}
