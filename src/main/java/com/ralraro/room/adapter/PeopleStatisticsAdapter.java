/*
 * Builds the scheduling list of shifts. Each row has the shift name on a label in the shift's
 * color, an add-person icon that reports the row position through ClickBack, and a nested vertical
 * list of that shift's members. Deleting a member edits the shift's own list, and refreshing this
 * outer adapter rebinds the rows, giving each a new inner adapter over the changed list.
 */
package com.ralraro.room.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralraro.commonframe.R;
import com.ralraro.room.bean.SchedulingPeopleBean;

import java.util.List;

public class PeopleStatisticsAdapter extends BaseQuickAdapter<SchedulingPeopleBean.ShiftListBean, BaseViewHolder> {
    /**
     * Overwritten on each bind, so it refers only to the inner adapter of the most recently bound
     * row.
     */
    PeopleSchedulingTwoAdapter twoAdapter;
    ClickBack clickBack;
    public PeopleStatisticsAdapter(int layoutResId, @Nullable List<SchedulingPeopleBean.ShiftListBean> data,ClickBack clickBack) {
        super(layoutResId, data);
        this.clickBack = clickBack;
    }

    @Override
    protected void convert(BaseViewHolder helper, SchedulingPeopleBean.ShiftListBean item) {
        RecyclerView recyclerView = helper.getView(R.id.rv_list);

        TextView className = helper.getView(R.id.tv_class_name);

        GradientDrawable gradientDrawable = new GradientDrawable();
        // parseColor throws for a styleColor that is not a color string, so binding that row
        // fails.
        gradientDrawable.setColor(Color.parseColor(item.getStyleColor()));
        gradientDrawable.setCornerRadius(5);
        className.setBackground(gradientDrawable);

        className.setText(item.getShiftName());

        ImageView iccAddPeople = helper.getView(R.id.iv_add_people);

        iccAddPeople.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The caller receives the row's position at click time and does the adding itself.
                clickBack.addPeople(helper.getPosition());
            }
        });

        // A shift with a null member list gets no inner adapter, so a recycled row has its old
        // one cleared.
        if (item.getMemberList()!=null) {
            twoAdapter = new PeopleSchedulingTwoAdapter(R.layout.item_people_statistics, item.getMemberList(), new PeopleSchedulingTwoAdapter.DeleteBack() {
                @Override
                public void deleteBack(int position) {
                    // Removes from the shift item's own member list and refreshes the outer
                    // adapter rather than the inner one; the rebind that follows recreates the
                    // inner list.
                    item.getMemberList().remove(position);
                    notifyDataSetChanged();
                }
            });
            recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
            recyclerView.setAdapter(twoAdapter);
        } else {
            recyclerView.setAdapter(null);
        }
    }

    public  interface  ClickBack{
        public  void  addPeople(int position);
    }
}
