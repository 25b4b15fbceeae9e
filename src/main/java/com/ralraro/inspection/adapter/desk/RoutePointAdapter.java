/*
 * Binds the points of a route to a list whose rows can be dragged to reorder them. Each point bean
 * carries two flags. isDelete shows a delete icon, and isSort shows a move handle. Tapping the
 * delete icon does not change the list itself. It passes the row position to the DeleteBack
 * supplied at construction, and that callback must remove the item and refresh the list.
 */
package com.ralraro.inspection.adapter.desk;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.bean.AddRouteBean;

import java.util.List;

public class RoutePointAdapter extends BaseItemDraggableAdapter<AddRouteBean, BaseViewHolder> {

    /**
     * Receives delete taps; it is set once in the constructor and used by every row's listener.
     */
    DeleteBack deleteBack;

    public RoutePointAdapter(int layoutResId, @Nullable List<AddRouteBean> data, DeleteBack deleteBack) {
        super(layoutResId, data);
        this.deleteBack = deleteBack;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final AddRouteBean item) {
        ImageView iv_point = helper.getView(R.id.iv_point);
        iv_point.setImageResource(R.mipmap.ic_location_blue);
        helper.setText(R.id.tv_route_name, item.getPointName());
        ImageView iv_right = helper.getView(R.id.iv_right);
        ImageView iv_right_one = helper.getView(R.id.iv_right_one);
        // The icon is either shown with the delete image or made GONE, so rows without the flag
        // take no space for it.
        if (item.getIsDelete()) {
            iv_right_one.setVisibility(View.VISIBLE);
            iv_right_one.setImageResource(R.drawable.icon_blue_delete);
        } else {
            iv_right_one.setVisibility(View.GONE);
        }
        // The move handle is shown only while the bean's isSort flag is set.
        if (item.getIsSort()) {
            iv_right.setVisibility(View.VISIBLE);
            iv_right.setImageResource(R.drawable.icon_move);
        } else {
            iv_right.setVisibility(View.GONE);
        }

        iv_right_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is checked again at click time, and the position is read then rather
                // than at bind time, so a row moved by dragging reports where it is now.
                if (item.getIsDelete()) {
                    deleteBack.deleteBack(helper.getPosition());
                }


            }
        });
    }

    /**
     * Callback that is handed the adapter position of the point whose delete icon was tapped.
     */
    public interface DeleteBack {
        void deleteBack(int position);
    }
}
