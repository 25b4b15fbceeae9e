/*
 * Lists users found by a search. Each row has a selection mark. A tap on the row flips the user
 * bean's isClick flag and swaps the icon at once, so the data list itself holds the current
 * selection.
 */
package com.ralraro.inspection.adapter.desk;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralraro.commonframe.R;
import com.ralraro.inspection.bean.SearchUserBean;

import java.util.List;

public class SearchUserAdapter extends BaseQuickAdapter<SearchUserBean.DataListBean, BaseViewHolder> {

    public SearchUserAdapter(int layoutResId, @Nullable List<SearchUserBean.DataListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final SearchUserBean.DataListBean item) {
        final ImageView iv_is_select = helper.getView(R.id.iv_is_select);
        // The icon is set from the bean on each bind, so recycled rows show the right state.
        if (item.getIsClick()) {
            iv_is_select.setImageResource(R.drawable.icon_select);
        } else {
            iv_is_select.setImageResource(R.drawable.icon_no_select);
        }

        helper.setText(R.id.tv_name, item.getUserName());

        // The tap changes only the bean and this row's icon, without notifying the adapter.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                item.setIsClick(!item.getIsClick());
                if (item.getIsClick()) {
                    iv_is_select.setImageResource(R.drawable.icon_select);
                } else {
                    iv_is_select.setImageResource(R.drawable.icon_no_select);
                }
            }
        });
    }
}
