/*
 * Builds the site list the same way as the area push list. Each site's deployment name heads a
 * container that is emptied and refilled on every bind, with one PushSetPopwindow row per rule, so
 * recycled holders carry no stale rows. The switch listener sends the row's own rule as a
 * one-element list, with the site's position at the time of the event. The period listener sends
 * that rule's type, method and push days.
 */
package com.ralraro.company.adapter;

import android.support.annotation.Nullable;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralraro.commonframe.Dialog.PushSetPopwindow;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.bean.PushSiteListBean;

import java.util.Collections;
import java.util.List;

/**
 * 场所推送设置：场所名下每条推送规则一行，开关回调 switchClick（只带这一条规则），点时段回调 btnClick。
 */
public class SitePushAdapter extends BaseQuickAdapter<PushSiteListBean, BaseViewHolder> {
    BtnClick btnClick;

    public SitePushAdapter(int layoutResId, @Nullable List<PushSiteListBean> data, BtnClick btnClick) {
        super(layoutResId, data);
        this.btnClick = btnClick;
    }

    @Override
    protected void convert(final BaseViewHolder helper, PushSiteListBean item) {
        // A missing site object gives an empty name.
        helper.setText(R.id.tv_name, item.getAlistOfPlacesVo() == null ? "" : item.getAlistOfPlacesVo().getDeployment());
        LinearLayout llRules = helper.getView(R.id.ll_rules);
        llRules.removeAllViews();
        // A null rule list leaves only the name.
        if (item.getMessageSetupDataVos() == null) {
            return;
        }
        // Each lambda captures the final rule of its own loop pass, not the last rule of the list.
        for (final PushSiteListBean.MessageSetupDataVosBean rule : item.getMessageSetupDataVos()) {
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
     * Implemented by the screen; position is the index of the site in this adapter's data.
     */
    public interface BtnClick {
        /**
         * 设置自定义时段
         */
        void btnClick(int position, String notifyType, String notifyMethod, String pushDay);

        /**
         * 规则开关
         */
        void switchClick(int position, boolean isClick, List<PushSiteListBean.MessageSetupDataVosBean> messageSetupDataVos);
    }
}
