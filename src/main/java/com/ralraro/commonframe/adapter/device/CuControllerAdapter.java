/*
 * Lists named switches, sets each one from the item's status and reports user toggles through
 * SwitchClick with the item id and the new state.
 */
package com.ralraro.commonframe.adapter.device;

import android.widget.CompoundButton;
import android.widget.Switch;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.bean.ButtonListBean;

import java.util.List;

public class CuControllerAdapter extends BaseQuickAdapter<ButtonListBean, BaseViewHolder> {
    SwitchClick switchClick;

    public CuControllerAdapter(int layoutResId, List<ButtonListBean> data, SwitchClick switchClick) {
        super(layoutResId, data);
        this.switchClick = switchClick;
    }

    @Override
    protected void convert(BaseViewHolder helper, ButtonListBean item) {
        helper.setText(R.id.tv_name, item.getName());
        Switch switchSort = helper.getView(R.id.switch_sort);
        // Detaching the listener first keeps the setChecked call below from firing a callback,
        // including a listener left on a recycled view by another item.
        switchSort.setOnCheckedChangeListener(null);
        // Status 0 means off; any other value turns the switch on.
        if (item.getStatus() == 0) {
            switchSort.setChecked(false);
        } else {
            switchSort.setChecked(true);
        }
        switchSort.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                switchClick.switchClick(item.getId(), isChecked);
            }
        });

    }

    public interface SwitchClick {
        void switchClick(int id, boolean isChecked);
    }
}
