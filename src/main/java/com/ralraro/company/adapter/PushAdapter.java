/*
 * Binds each area to its name and a freshly rebuilt set of rule rows, whose views come from
 * PushSetPopwindow. The rows are removed and recreated on every bind, so a recycled holder never
 * shows rules from its previous item. Both callbacks report the holder's current adapter position,
 * which identifies the area, together with the one rule the row belongs to.
 */
package com.ralraro.company.adapter;

import android.support.annotation.Nullable;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralraro.commonframe.Dialog.PushSetPopwindow;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.bean.PushAreaListBean;

import java.util.Collections;
import java.util.List;

/**
 * 区域推送设置：区域名下每条推送规则一行，开关回调 switchClick（只带这一条规则），点时段回调 btnClick。
 */
public class PushAdapter extends BaseQuickAdapter<PushAreaListBean, BaseViewHolder> {
    BtnClick btnClick;

    public PushAdapter(int layoutResId, @Nullable List<PushAreaListBean> data, BtnClick btnClick) {
        super(layoutResId, data);
        this.btnClick = btnClick;
    }

    @Override
    protected void convert(final BaseViewHolder helper, PushAreaListBean item) {
        // A missing area object gives an empty name.
        helper.setText(R.id.tv_name, item.getAreaListVO() == null ? "" : item.getAreaListVO().getAreaName());
        LinearLayout llRules = helper.getView(R.id.ll_rules);
        llRules.removeAllViews();
        // A null rule list leaves the area with no rule rows.
        if (item.getMessageSetupDataVos() == null) {
            return;
        }
        // rule is final, so each row's two listeners capture that row's own rule; the position is
        // read only when the user acts.
        for (final PushAreaListBean.MessageSetupDataVosBean rule : item.getMessageSetupDataVos()) {
            // isDIY "-1" means the rule is switched off.
            llRules.addView(PushSetPopwindow.ruleRow(mContext,
                    PushSetPopwindow.ruleName(rule.getNotifyType(), rule.getNotifyMethod()),
                    !"-1".equals(rule.getIsDIY()),
                    PushSetPopwindow.ruleState(rule.getIsDIY(), rule.getPushStartTime(), rule.getPushEndTime()),
                    (buttonView, isChecked) -> btnClick.switchClick(helper.getAdapterPosition(), isChecked, Collections.singletonList(rule)),
                    v -> btnClick.btnClick(helper.getAdapterPosition(), rule.getNotifyType(), rule.getNotifyMethod(), rule.getPushDay())));
        }
    }

    /**
     * Implemented by the screen; position indexes this adapter's data list.
     */
    public interface BtnClick {
        /**
         * 设置自定义时段
         */
        void btnClick(int position, String notifyType, String notifyMethod, String pushDay);

        /**
         * 规则开关
         */
        void switchClick(int position, boolean isOn, List<PushAreaListBean.MessageSetupDataVosBean> messageSetupDataVos);
    }
}
