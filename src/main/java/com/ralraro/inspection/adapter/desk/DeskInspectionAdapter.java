/*
 * Binds function-entry tiles whose items are plain label strings. Each label is shown as text and
 * mapped to an icon by exact string comparison.
 */
package com.ralraro.inspection.adapter.desk;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralraro.commonframe.R;

import java.util.List;

/**
 * 巡检工作台功能入口
 */

public class DeskInspectionAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public DeskInspectionAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        ImageView iv_icon = helper.getView(R.id.iv_icon);
        helper.setText(R.id.tv_content, item);

        // Matching is exact and case-sensitive. The literal is the receiver of equals, so a null
        // item matches nothing. A label with no branch below sets no image, so the icon keeps the
        // layout's default or the image left by the item last bound to that recycled view.
        if ("巡检记录".equals(item)) {
            iv_icon.setImageResource(R.drawable.ic_inspection_records);
        } else if ("人员管理".equals(item)) {
            iv_icon.setImageResource(R.drawable.ic_person);
        } else if ("点位管理".equals(item)) {
            iv_icon.setImageResource(R.drawable.ic_point_manage);
        } else if ("任务管理".equals(item)) {
            iv_icon.setImageResource(R.drawable.ic_task);
        } else if ("路线管理".equals(item)) {
            iv_icon.setImageResource(R.drawable.ic_route_manage);
        } else if ("任务执行".equals(item)) {
            iv_icon.setImageResource(R.drawable.ic_abnormal_point);
        } else if ("日报".equals(item)) {
            iv_icon.setImageResource(R.drawable.ic_daily);
        } else if ("周报".equals(item)) {
            iv_icon.setImageResource(R.drawable.ic_weekly);
        } else if ("统计分析".equals(item)) {
            iv_icon.setImageResource(R.drawable.ic_statistics);
        } else if ("点位异常".equals(item)) {
            iv_icon.setImageResource(R.drawable.ic_abnormal_point);
        }
    }


}
