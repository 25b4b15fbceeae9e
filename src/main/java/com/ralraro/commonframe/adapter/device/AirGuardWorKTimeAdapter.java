/*
 * Backs a RecyclerView of scheduled run times. Each row shows a time range, a name with the
 * selected weekdays, and an on/off switch. Row clicks, edit, delete and switch taps go to an
 * OnItemClickLitener with the row's current adapter position. That listener must be set before
 * rows bind, or the rows get no handlers. When attached, the adapter installs an ItemSlideHelper
 * and acts as its Callback. The Callback methods tell the helper how far a row can slide and which
 * row lies under a touch.
 */
package com.ralraro.commonframe.adapter.device;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.ralraro.commonframe.R;
import com.ralraro.commonframe.bean.AirGuardRunTimeListModel;
import com.ralraro.commonframe.utils.ItemSlideHelper;

import java.util.List;

public class AirGuardWorKTimeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ItemSlideHelper.Callback {
    private List<AirGuardRunTimeListModel.DataBean> listTime;
    private RecyclerView mRecyclerView;
    private ItemSlideHelper itemSlideHelper;
    private OnItemClickLitener mListener;
    /**
     * These two fields are scratch values overwritten on every bind. They hold no per-row state.
     */
    String startTime;
    String endTime;

    // 构造器
    public AirGuardWorKTimeAdapter(Context context, List<AirGuardRunTimeListModel.DataBean> listTime) {
        this.listTime = listTime;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_airguard_worktime, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final MyViewHolder myViewHolder = (MyViewHolder) holder;
        // Start and end times are stored without a separator. Inserting ":" at index 2 turns
        // "0830" into "08:30". Any value shorter than two characters makes insert throw.
        startTime = listTime.get(position).getStartTime();
        endTime = listTime.get(position).getEndTime();

        StringBuilder sb = new StringBuilder(startTime);
        sb.insert(2, ":");
        StringBuilder sb1 = new StringBuilder(endTime);
        sb1.insert(2, ":");
        startTime = sb.toString();
        endTime = sb1.toString();
        String timestr = startTime + "-" + endTime;
        myViewHolder.tv_worktime.setText(timestr);
        String chooseTime = "";
        // Only week entries whose state is "1" are joined, separated by "、". The first keeps its
        // full msg and later ones drop their first two characters. For example, msgs "AB1" and
        // "AB3" give "AB1、3". A null or empty weeks list leaves the text empty.
        if (listTime.get(position).getWeeks() != null && listTime.get(position).getWeeks().size() > 0) {
            for (int i = 0; i < listTime.get(position).getWeeks().size(); i++) {
                if ("1".equals(listTime.get(position).getWeeks().get(i).getState())) {
                    if ("".equals(chooseTime)) {

                        chooseTime = listTime.get(position).getWeeks().get(i).getMsg();
                    } else {
                        chooseTime = chooseTime + "、" + listTime.get(position).getWeeks().get(i).getMsg().substring(2);
                    }
                }
            }
        }

        myViewHolder.tv_content.setText(listTime.get(position).getName() + "," + chooseTime);

        //        1是开0是关
        if ("1".equals(listTime.get(position).getState())) {
            myViewHolder.switch_worktime.setChecked(true);
        } else {
            myViewHolder.switch_worktime.setChecked(false);
        }

        // The speed is parsed once per bind and captured by the click handlers. A non-numeric
        // speed throws NumberFormatException here.
        final int wind_speed= Integer.parseInt(listTime.get(position).getSpeed());
        // Handlers are attached only when a listener exists at bind time. Setting the listener
        // later affects only rows bound after that.
        if (mListener != null) {
            myViewHolder.time_update.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, not captured at bind time, so it stays
                    // correct after removals. It can be RecyclerView.NO_POSITION during layout
                    // changes.
                    int layoutPosition = myViewHolder.getAdapterPosition();
                    // Times, name, weeks and state are all read at the current adapter position.
                    mListener.onUpdateClick(v, layoutPosition, wind_speed, new StringBuffer(listTime.get(layoutPosition).getStartTime()).insert(2, ":").toString(), new StringBuffer(listTime.get(layoutPosition).getEndTime()).insert(2, ":").toString(), listTime.get(layoutPosition).getName(), listTime.get(layoutPosition).getWeeks(), listTime.get(layoutPosition).getState());

                }
            });
            // A click on the whole row sends the same update callback as the edit button, built
            // the same way.
            myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int layoutPosition = myViewHolder.getAdapterPosition();
                    mListener.onUpdateClick(v, layoutPosition, wind_speed, new StringBuffer(listTime.get(layoutPosition).getStartTime()).insert(2, ":").toString(), new StringBuffer(listTime.get(layoutPosition).getEndTime()).insert(2, ":").toString(), listTime.get(layoutPosition).getName(), listTime.get(layoutPosition).getWeeks(), listTime.get(layoutPosition).getState());

                }
            });
            myViewHolder.time_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int layoutPosition = myViewHolder.getAdapterPosition();
                    mListener.onDeleteClick(v, layoutPosition);
                }
            });

            myViewHolder.switch_worktime.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The switch's new checked state is not passed on, only the position. The
                    // listener is expected to read or toggle the item itself.
                    int layoutPosition = myViewHolder.getAdapterPosition();
                    mListener.onSwitchListener(layoutPosition);
                }
            });
        }
        // Rebinding closes any row the slide helper left open, so a recycled view does not appear
        // half-swiped.
        if (itemSlideHelper != null) {
            itemSlideHelper.onClose();
        }

    }

    /**
     * Removes the item from the shared list and sends an item-removed notification. The position
     * must be valid for listTime, or remove throws.
     */
    public void deleteWorkTime(int layoutPosition) {
        listTime.remove(layoutPosition);
        notifyItemRemoved(layoutPosition);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tv_worktime;
        Switch switch_worktime;
        TextView time_update;
        TextView time_delete;
        TextView tv_content;

        public MyViewHolder(@NonNull View itemview) {
            super(itemview);
            tv_worktime = itemview.findViewById(R.id.tv_worktime);
            switch_worktime = itemview.findViewById(R.id.switch_worktime);
            time_update = itemview.findViewById(R.id.time_update);
            time_delete = itemview.findViewById(R.id.time_delete);
            tv_content = itemview.findViewById(R.id.tv_content);


        }

    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return listTime != null ? listTime.size() : 0;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mRecyclerView = recyclerView;
        // The slide helper is created only once the adapter is attached. Before that,
        // itemSlideHelper is null and onBindViewHolder skips closing rows.
        itemSlideHelper = new ItemSlideHelper(mRecyclerView.getContext(), this);
        mRecyclerView.addOnItemTouchListener(itemSlideHelper);
    }

    /**
     * The slide distance is the second child's declared layout width, for example 180 px for an
     * action panel set to that width. The row root must be a LinearLayout with exactly two
     * children; otherwise 0 is returned and the row cannot slide. A MATCH_PARENT or WRAP_CONTENT
     * width would yield its negative constant.
     */
    @Override
    public int getHorizontalRange(RecyclerView.ViewHolder holder) {
        MyViewHolder mHolder = (MyViewHolder) holder;
        if (mHolder.itemView instanceof LinearLayout) { //这里是根据textview的布局来判断的，所以布局必须是LinearLayout
            ViewGroup viewGroup = (ViewGroup) mHolder.itemView;
            if (viewGroup.getChildCount() == 2) {
                return viewGroup.getChildAt(1).getLayoutParams().width;
            }
        }
        return 0;
    }

    /**
     * Used by the slide helper to map a touched child view back to its holder.
     */
    @Override
    public RecyclerView.ViewHolder getChildViewHolder(View childView) {
        return mRecyclerView.getChildViewHolder(childView);
    }

    /**
     * Returns the row under the touch point so the helper knows which item to slide.
     */
    @Override
    public View findTargetView(float x, float y) {
        return mRecyclerView.findChildViewUnder(x, y);
    }

    public void setOnItenClickListener(OnItemClickLitener mListener) {
        this.mListener = mListener;
    }

    public interface OnItemClickLitener {
        void onDeleteClick(View view, int position);

        void onUpdateClick(View view, int position, int WindSpeed, String startTime, String endTime, String name, List<AirGuardRunTimeListModel.DataBean.WeeksBean> weeks, String state);//state:1是开0是关
        void onSwitchListener(int position);

    }
}
