/*
 * Lists the days of a cycle as check boxes labelled with each WeekBean's name. Changes to a box
 * write to the bean's isClick flag.
 */
package com.ralraro.inspection.adapter.desk;

import android.support.annotation.Nullable;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralraro.commonframe.R;
import com.ralraro.inspection.bean.WeekBean;

import java.util.List;

public class WeekAdapter extends BaseQuickAdapter<WeekBean, BaseViewHolder> {

    public WeekAdapter(int layoutResId, @Nullable List<WeekBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final WeekBean item) {
        CheckBox cb_check = helper.getView(R.id.cb_check);

        cb_check.setText(item.getCycleName());
        // The flag is flipped on each change rather than set to isChecked, so it matches the box
        // only if both start in the same state.
        cb_check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                item.setIsClick(!item.getIsClick());
            }
        });
    }
}
