/*
 * Lists a site's devices with name, number, location and a trouble label colored by type, and lets
 * rows slide sideways to reveal action views. The adapter keeps the RecyclerView it is attached to
 * and creates an ItemSlideHelper on the first bind, registering it as a touch listener. It also
 * serves as that helper's Callback, reporting how far a row may slide and which row lies under a
 * touch point. Detaching removes the helper, so a later attach and bind create a new one.
 */
package com.ralraro.commonframe.adapter.home;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.bean.DeviceBean;
import com.ralraro.commonframe.utils.ItemSlideHelper;

import java.util.List;

public class MySlideSiteAdapter extends BaseQuickAdapter<DeviceBean.DataBean.DataListBean, BaseViewHolder> implements ItemSlideHelper.Callback {

    private RecyclerView mRecyclerView;

    private ItemSlideHelper mSlideHelper;

    public MySlideSiteAdapter(@Nullable List<DeviceBean.DataBean.DataListBean> data) {
        super(R.layout.item_layout_site, data);
    }


    @Override
    public void remove(int position) {
        super.remove(position);

    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Kept because convert and the Callback methods need the RecyclerView; attaching happens
        // before any row is bound.
        this.mRecyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        if (mSlideHelper != null) {
            recyclerView.removeOnItemTouchListener(mSlideHelper);
            // Cleared so that the first bind after reattaching creates and registers a fresh
            // helper.
            mSlideHelper = null;
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, DeviceBean.DataBean.DataListBean item) {
        helper.setText(R.id.tv_name, "设备名称：" + item.getDeviceName());
        helper.setText(R.id.item_content, "编号：" + item.getDeviceId());
        helper.setText(R.id.item_content1, "位置：" + item.getDeviceLocation());

        // Type "1" gives red text, "0", "2" and "3" give orange, and null or any other value gives
        // blue.
        if (item.getTroubleType() != null && "1".equals(item.getTroubleType())) {
            helper.setTextColor(R.id.firestatus, Color.rgb(243, 46, 46));
        } else if (item.getTroubleType() != null && "2".equals(item.getTroubleType())) {
            helper.setTextColor(R.id.firestatus, Color.rgb(255, 144, 0));
        } else if (item.getTroubleType() != null && "0".equals(item.getTroubleType())) {
            helper.setTextColor(R.id.firestatus, Color.rgb(255, 144, 0));
        } else if (item.getTroubleType() != null && "3".equals(item.getTroubleType())) {
            helper.setTextColor(R.id.firestatus, Color.rgb(255, 144, 0));
        } else {
            helper.setTextColor(R.id.firestatus, Color.rgb(78,105,255));
        }

        helper.setText(R.id.firestatus, item.getTroubleName());
        // Taps on the navigation and delete views go to the adapter's child click listener rather
        // than the row click.
        helper.addOnClickListener(R.id.item_navi);
        helper.addOnClickListener(R.id.item_delete);
        // Adds the touch listener to the RecyclerView once, on the first bind after attaching.
        if (mSlideHelper == null) {
            mSlideHelper = new ItemSlideHelper(mRecyclerView.getContext(), this);
            mRecyclerView.addOnItemTouchListener(mSlideHelper);
        }
    }


    @Override
    public int getHorizontalRange(RecyclerView.ViewHolder holder) {
        // The row slides by the layout width of its second child, e.g. a button declared 80 px
        // wide allows 80 px. A row that is not a LinearLayout with exactly two children cannot
        // slide (range 0).
        if (holder.itemView instanceof LinearLayout) {
            ViewGroup itemView = (ViewGroup) holder.itemView;
            if (itemView.getChildCount() == 2) {
                return itemView.getChildAt(1).getLayoutParams().width;
            }
        }
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder getChildViewHolder(View childView) {
        return mRecyclerView.getChildViewHolder(childView);
    }

    @Override
    public View findTargetView(float x, float y) {
        return mRecyclerView.findChildViewUnder(x, y);
    }

}
