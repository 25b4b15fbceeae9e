/*
 * Shows a full-screen popup that lists GroupListBean entries in a single-column RecyclerView.
 * Tapping a row makes it the only selected entry and records its group id. The cancel and confirm
 * buttons report through the selectOnclick listener, cancel with type 1 and an empty id and
 * confirm with type 2 and the recorded id. A tap above the ll_pop content area closes the window.
 * The list passed to the constructor is the one the adapter renders, and its beans have their
 * select flags changed.
 */
package com.ralraro.commonframe.Dialog;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralraro.commonframe.R;
import com.ralraro.inspection.adapter.desk.ChangeGroupPopAdapter;
import com.ralraro.inspection.bean.GroupListBean;

import java.util.ArrayList;
import java.util.List;

public class ChangeGroupPopwindow extends PopupWindow implements View.OnClickListener {

    /**
     * 上下文
     */
    private Context             mContext;
    /**
     * PopWindow的View
     */
    TextView tv_cancel, tv_sure;
    RecyclerView       rv_list;
    ChangeGroupPopAdapter changeGroupPopAdapter;

    /**
     * Replaced in the constructor by the caller's list, so the selection flags set on a row tap
     * are written onto the caller's own bean objects.
     */
    List<GroupListBean> data = new ArrayList<>();
    /**
     * Starts empty, so confirming before any row is tapped reports an empty string; each row tap
     * overwrites it.
     */
    String groupId="";
    /**
     * 和Activity通信的接口
     */
    private selectOnclick      listener;
    private View mView;

    @SuppressWarnings("static-access")
    public ChangeGroupPopwindow(Context context, List<GroupListBean> data) {
        super(context);

        this.mContext = context;
        // Assigned before initViews, because the adapter and the item click handler both read this
        // field.
        this.data = data;
        initViews();
    }

    /**
     * 初始化界面控件
     */
    private void initViews() {
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // 加载布局
        mView = inflater.inflate(R.layout.group_popwindow,
                                             null);

        tv_cancel = mView.findViewById(R.id.tv_cancel);
        tv_sure = mView
                .findViewById(R.id.tv_sure);
        rv_list = mView.findViewById(R.id.rv_list);

        this.setContentView(mView);

        this.setBackgroundDrawable(new BitmapDrawable());
        // 设置动画效果
        this.setAnimationStyle(R.style.popwindow_anim_style);
        // Both dimensions fill the parent, so the window has no outside area, and closing by a tap
        // on the dim part is done by the coordinate check below.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);

        // 触摸监听：点击弹窗内容以上的区域时关闭
        mView.setOnTouchListener((v, event) -> {
            // 弹窗内容顶部位置
            int pickerHeight = mView.findViewById(R.id.ll_pop).getTop();
            // 触摸坐标Y
            int y = (int) event.getY();
            // Only the release of a touch whose y lies above the top edge of ll_pop closes the
            // window; for example, with ll_pop at top 600, a release at y 400 dismisses and one at
            // 700 does not.
            if (event.getAction() == MotionEvent.ACTION_UP && y < pickerHeight) {
                dismiss();
            }
            // Returning true claims the touch at ACTION_DOWN, which is what lets the later
            // ACTION_UP reach this listener.
            return true;
        });

        tv_cancel.setOnClickListener(this);
        tv_sure.setOnClickListener(this);


        changeGroupPopAdapter = new ChangeGroupPopAdapter(R.layout.item_change_group_pop, data);
        rv_list.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        rv_list.setAdapter(changeGroupPopAdapter);

        changeGroupPopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Clearing every flag before setting the tapped one keeps at most one bean
                // selected; for example, tapping position 2 after position 0 leaves only position
                // 2 flagged and groupId set to its id.
                for (int i = 0; i < data.size(); i++) {
                    data.get(i).setIsSelect(false);
                }
                data.get(position).setIsSelect(true);
                groupId=data.get(position).getGroupId();
                changeGroupPopAdapter.notifyDataSetChanged();

            }
        });
    }


    @Override
    public void onClick(View v) {
        // Neither branch calls dismiss, and with no listener set a click does nothing.
        switch (v.getId()) {
            case R.id.tv_cancel:
                if (listener != null) {
                    listener.OnItemClick(1, "");
                }
                break;
            case R.id.tv_sure:
                if (listener != null) {
                    listener.OnItemClick(2, groupId);

                }
                break;

        }
    }
    /**
     * 和Activity通信的接口
     *
     */
    public interface selectOnclick {

        void OnItemClick(int type, String groupId);
    }

    public void setOnItemClick(selectOnclick listener) {
        this.listener = listener;
    }
}
