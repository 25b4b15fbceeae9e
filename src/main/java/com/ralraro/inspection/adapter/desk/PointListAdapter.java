/*
 * Lists locations by name in one of three modes fixed at construction: right-side selection,
 * left-side management, or inspection. isSeleceRight wins over isManage, so with both true the row
 * shows the selection icon. The change-group button appears only in inspection mode and reports
 * the row's location id through ChangeGroupCallBack.
 */
package com.ralraro.inspection.adapter.desk;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralraro.commonframe.R;
import com.ralraro.inspection.bean.GroupListBean;

import java.util.List;

public class PointListAdapter extends BaseQuickAdapter<GroupListBean.LocationIdNameVoBean, BaseViewHolder> {
    ChangeGroupCallBack changeGroupCallBack;
    /**
     * Read only when isSeleceRight is false.
     */
    boolean isManage;
    /**
     * The default is always replaced by the constructor argument.
     */
    boolean isSeleceRight = false;

    public interface ChangeGroupCallBack {
        void changeGroupCallBack(String locationId);
    }

    public PointListAdapter(int layoutResId, @Nullable List<GroupListBean.LocationIdNameVoBean> data, boolean isManage, boolean isSeleceRight, ChangeGroupCallBack changeGroupCallBack) {
        super(layoutResId, data);
        this.changeGroupCallBack = changeGroupCallBack;
        this.isManage = isManage;
        this.isSeleceRight = isSeleceRight;
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupListBean.LocationIdNameVoBean item) {
        ImageView iv_is_select = helper.getView(R.id.iv_is_select);

        // Shows only the check icon, its image taken from the item's isClick flag.
        if (isSeleceRight) {  // 右侧点位选择情况
            helper.setGone(R.id.iv_is_select, true);
            helper.setGone(R.id.tv_change_group, false);
            helper.setGone(R.id.iv_right, false);

            if (item.getIsClick()) {
                iv_is_select.setImageResource(R.drawable.icon_select);
            } else {
                iv_is_select.setImageResource(R.drawable.icon_no_select);
            }

        } else {
            // Management shows only the right arrow; inspection shows only the change-group
            // button.
            if (isManage) {         // 左侧管理
                helper.setGone(R.id.iv_is_select, false);
                helper.setGone(R.id.tv_change_group, false);
                helper.setGone(R.id.iv_right, true);
            } else {                    // 巡检
                helper.setGone(R.id.iv_is_select, false);
                helper.setGone(R.id.tv_change_group, true);
                helper.setGone(R.id.iv_right, false);
            }
        }

        helper.setText(R.id.tv_content, item.getLocationName());
        // The listener is set in every mode, but the button is gone outside inspection mode, so it
        // can be tapped only there.
        helper.getView(R.id.tv_change_group).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeGroupCallBack.changeGroupCallBack(item.getLocationId());    // 回调 点击更换班组
            }
        });
    }
}
