/*
 * Lists check-in setting entries. Only items of type "0" show a name and a working delete icon,
 * and a tap on that icon passes the row position to the DeleteBack given at construction, which
 * leaves the removal to the caller.
 */
package com.ralraro.room.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralraro.commonframe.R;
import com.ralraro.room.bean.PutCheckSetBean;

import java.util.List;

public class WifiAdapter extends BaseQuickAdapter<PutCheckSetBean, BaseViewHolder> {
    DeleteBack deleteBack;

    public WifiAdapter(int layoutResId, @Nullable List<PutCheckSetBean> data, DeleteBack deleteBack) {
        super(layoutResId, data);
        this.deleteBack = deleteBack;
    }

    @Override
    protected void convert(BaseViewHolder helper, PutCheckSetBean item) {
        // Rows of any other type get an empty name and no delete listener, so a recycled holder
        // keeps nothing from the previous row.
        if ("0".equals(item.getType())) {
            helper.setText(R.id.tv_name, item.getName());
            helper.getView(R.id.iv_delete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read from the holder at click time rather than captured at
                    // bind, so it reflects any rows that moved since binding.
                    deleteBack.deleteBack(helper.getPosition());
                }
            });
        } else {
            helper.setText(R.id.tv_name, "");
            helper.getView(R.id.iv_delete).setOnClickListener(null);
        }

    }

    /**
     * Receives the position of a row whose delete icon was tapped.
     */
    public interface DeleteBack {
        void deleteBack(int position);
    }
}
