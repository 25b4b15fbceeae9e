/*
 * Binds each SpdDetailBean to one row of a shared device-detail layout, showing lightning strike
 * counts, trip state, temperatures and lost-lifetime percentages for phases A, B, C and N. The
 * label views get these phase captions, and some value views carry IDs named for other readings.
 * Each ID below holds exactly the value set against it here.
 */
package com.ralraro.commonframe.adapter.device;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.bean.SpdDetailBean;

import java.util.List;

public class SpdAdapter extends BaseQuickAdapter<SpdDetailBean, BaseViewHolder> {

    public SpdAdapter(int layoutResId, @Nullable List<SpdDetailBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SpdDetailBean item) {
        // In this adapter library setGone(id, true) makes a view visible and false makes it gone,
        // so the expand icon is hidden and the time row is shown.
        helper.setGone(R.id.iv_item_open, false);
        helper.setGone(R.id.ll_time, true);

        // Prefixing an empty string forces the CharSequence overload of setText, and a null input
        // time appears as the text null.
        helper.setText(R.id.tv_item_time, "" + item.getInputtime());

        helper.setText(R.id.tv_voltageLine1_text, "A相雷击数");
        helper.setText(R.id.tv_voltageLine2_text, "B相雷击数");
        helper.setText(R.id.tv_voltageLine3_text, "C相雷击数");
        helper.setText(R.id.tv_voltageLine4_text, "N相雷击数");
        helper.setText(R.id.tv_voltageLine1, item.getAstrike() + "次");
        helper.setText(R.id.tv_voltageLine2, item.getBstrike() + "次");
        helper.setText(R.id.tv_voltageLine3, item.getCstrike() + "次");
        // The N-phase strike count is shown in tv_env_temp rather than in a fourth voltage-line
        // view.
        helper.setText(R.id.tv_env_temp, item.getNstrike() + "次");

        helper.setText(R.id.tv_currentLine1_text, "A相脱扣");
        helper.setText(R.id.tv_currentLine2_text, "B相脱扣");
        helper.setText(R.id.tv_currentLine3_text, "C相脱扣");
        helper.setText(R.id.tv_currentLine4_text, "N相脱扣");
        // A relay value of 1 shows normal, and any other value, such as 0 or 2, shows tripped.
        helper.setText(R.id.tv_currentLine1, item.getArelay() == 1 ? "正常" : "脱扣");
        helper.setText(R.id.tv_currentLine2, item.getBrelay() == 1 ? "正常" : "脱扣");
        helper.setText(R.id.tv_currentLine3, item.getCrelay() == 1 ? "正常" : "脱扣");
        helper.setText(R.id.tv_currentLine4, item.getNrelay() == 1 ? "正常" : "脱扣");

        helper.setText(R.id.tv_tempLine1, item.getAtemp() + "℃");
        helper.setText(R.id.tv_tempLine2, item.getBtemp() + "℃");
        helper.setText(R.id.tv_tempLine3, item.getCtemp() + "℃");
        helper.setText(R.id.tv_tempLine4, item.getNtemp() + "℃");

        helper.setText(R.id.tv_last1_text, "A相损失寿命");
        helper.setText(R.id.tv_last2_text, "B相损失寿命");
        helper.setText(R.id.tv_last3_text, "C相损失寿命");
        helper.setText(R.id.tv_last4_text, "N相损失寿命");
        // The four loss percentages reuse the power, signal and two relay value views, in A, B, C,
        // N order.
        helper.setText(R.id.tv_power, item.getAloss() + "%");
        helper.setText(R.id.tv_csq, item.getBloss() + "%");
        helper.setText(R.id.tv_relayOn1, item.getCloss() + "%");
        helper.setText(R.id.tv_relayOn2, item.getNloss() + "%");
    }
}
