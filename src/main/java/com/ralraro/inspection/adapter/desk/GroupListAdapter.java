/*
 * Binds a list of point groups, each row showing the group name with its count, a fold arrow and a
 * nested vertical list of the group's points built by PointListAdapter. Tapping a row flips the
 * bean's isShow flag, so the folded state survives rebinding, and convert restores it from that
 * flag. Group actions go to GroupingPresenter: delete through a confirm dialog, rename through an
 * edit dialog, and moving a point through a shared ChangeGroupPopwindow opened by showPopupWindow.
 * In select mode a tapped point toggles its isClick flag and notifies GroupCallBack; otherwise it
 * opens the point detail screen.
 */
package com.ralraro.inspection.adapter.desk;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralraro.commonframe.Dialog.BaseDialog;
import com.ralraro.commonframe.Dialog.ChangeGroupPopwindow;
import com.ralraro.commonframe.R;
import com.ralraro.inspection.bean.GroupListBean;
import com.ralraro.inspection.ui.desk.activity.PointDetailActivity;
import com.ralraro.inspection.ui.desk.presenter.GroupingPresenter;

import java.util.List;

public class GroupListAdapter extends BaseQuickAdapter<GroupListBean, BaseViewHolder> {
    /**
     * Reassigned on every bind, so it holds only the inner adapter of the most recently bound row;
     * the click handlers use the adapter passed to them instead.
     */
    PointListAdapter adapter;
    /**
     * When true, the delete and edit icons are hidden for every group.
     */
    boolean isManage = false;
    /**
     * Chooses what a tap on a point does: toggle its selection and call groupCallBack, or open
     * PointDetailActivity.
     */
    boolean isSelectRight = false;
    GroupCallBack groupCallBack;

    /**
     * Called after a point's isClick flag has been toggled in select mode, so the host can react
     * to the new selection.
     */
    public interface GroupCallBack{
        void groupCallBack();
    }
    /**
     * Only the first constructor assigns it; the rename handler checks it for null before calling
     * updateGroup.
     */
    GroupingPresenter presenter;
    public GroupListAdapter(int layoutResId, @Nullable List<GroupListBean> data, GroupingPresenter presenter) {
        super(layoutResId, data);
        this.presenter = presenter;
    }
    public GroupListAdapter(int layoutResId, @Nullable List<GroupListBean> data,boolean isManage) {
        super(layoutResId, data);
        this.isManage = isManage;
    }
    public GroupListAdapter(int layoutResId, @Nullable List<GroupListBean> data,boolean isManage,boolean isSelectRight, GroupCallBack groupCallBack) {
        super(layoutResId, data);
        this.isManage = isManage;
        this.isSelectRight = isSelectRight;
        this.groupCallBack = groupCallBack;
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupListBean item) {
        RecyclerView rvPointList= helper.getView(R.id.rv_point_list);
        ImageView ivIsShow = helper.getView(R.id.iv_is_show);
        if (isManage){
            helper.setGone(R.id.iv_delete,false);
            helper.setGone(R.id.iv_edit,false);
        }
        if (item.getIsShow()){
            ivIsShow.setImageResource(R.mipmap.ic_drow_gray);
            rvPointList.setVisibility(View.VISIBLE);
        }else{
            ivIsShow.setImageResource(R.mipmap.ic_right_gray);
            rvPointList.setVisibility(View.GONE);
        }
        // Shows name and count, e.g. a group "A" with number 3 reads "A(3)".
        helper.setText(R.id.tv_group_name,item.getGroupName()+"("+item.getNumber()+")");
        // The callback captures this row's groupId, so a move request knows which group the point
        // is leaving.
        adapter = new PointListAdapter(R.layout.item_point, item.getLocationIdNameVo(),isManage,isSelectRight, new PointListAdapter.ChangeGroupCallBack() {
            @Override
            public void changeGroupCallBack(String ptId) {
                // The pop window is built once, from the group list held at that moment, and
                // reused for later moves.
                if (popwindow==null){
                    popwindow = new ChangeGroupPopwindow(mContext,getData());
                }
                showPopupWindow(ptId,item.getGroupId());
            }
        });
        rvPointList.setLayoutManager(new StaggeredGridLayoutManager(1, 1));//瀑布流
        rvPointList.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (isSelectRight){
                    // Flips the point's isClick flag in place in the group's own list, then
                    // redraws the inner list.
                    item.getLocationIdNameVo().get(position).setIsClick(!item.getLocationIdNameVo().get(position).getIsClick());
                    adapter.notifyDataSetChanged();
                    groupCallBack.groupCallBack();
                }else{
                    // The point's locationId is passed under the "ptId" extra.
                    mContext.startActivity(new Intent().putExtra("ptId", item.getLocationIdNameVo().get(position).getLocationId()).setClass(mContext, PointDetailActivity.class));
                }

            }
        });
        // Flips the bean's flag first, so a later rebind shows the same folded or open state.
        helper.itemView.setOnClickListener(v -> {
            item.setIsShow(!item.getIsShow());
            if (item.getIsShow()){
                ivIsShow.setImageResource(R.mipmap.ic_drow_gray);
                rvPointList.setVisibility(View.VISIBLE);
            }else{
                ivIsShow.setImageResource(R.mipmap.ic_right_gray);
                rvPointList.setVisibility(View.GONE);
            }
        });
        // Groups with type "0" get no delete icon; other types show it again unless in manage mode.
        if ("0".equals(item.getGroupType())){
            helper.getView(R.id.iv_delete).setVisibility(View.GONE);
        } else if (!isManage){
            helper.getView(R.id.iv_delete).setVisibility(View.VISIBLE);
        }
        helper.getView(R.id.iv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new BaseDialog().BaseDialog(mContext, "温馨提示：", "您确定要删除该分组吗？", "取消", "确定", new BaseDialog.DialogCallBack() {

                    @Override
                    public void rightBtn() {
                        // Only the confirm button deletes; cancel does nothing.
                        presenter.deleteGroup(item.getGroupId());
                    }

                    @Override
                    public void leftBtn() {

                    }
                });
            }
        });
        helper.getView(R.id.iv_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Name input is limited to 20 characters.
                new BaseDialog().editDialog(mContext, "编辑点位分组", "输入分组名称(20个字以内)", 20, false, new BaseDialog.DialogVideoCallBack() {

                    @Override
                    public void rightBtn(String name) {
                        if (presenter != null){
                            presenter.updateGroup(name,item.getGroupId());
                        }
                    }

                    @Override
                    public void leftBtn() {

                    }
                });
            }
        });
    }

    /**
     * Shared by all rows; created lazily by the first move request.
     */
    ChangeGroupPopwindow popwindow;
    /**
     * Shows the shared pop window centred and rebinds its item handler on every call, so the
     * handler uses this call's ptId and oldGroupId.
     */
    public void showPopupWindow(String ptId, String oldGroupId) {
        // The inflated view only serves as the anchor that showAtLocation needs.
        View bottomView = LayoutInflater.from(mContext).inflate(R.layout.activity_submit, null);
        popwindow.showAtLocation(bottomView, Gravity.CENTER, 0, 0);
        // 各项点击事件(得到点击的弹窗选项)
        popwindow.setOnItemClick(new ChangeGroupPopwindow.selectOnclick() {

            @Override
            public void OnItemClick(int poi,String groupId) {
                // 1 closes without change; 2 moves ptId from oldGroupId to the chosen groupId and
                // then closes; any other value is ignored.
                if (poi == 1) {
                    popwindow.dismiss(); // 关闭
                } else if (poi == 2) {
                    presenter.changeGroup(ptId,groupId,oldGroupId);
                    popwindow.dismiss(); // 关闭
                }
            }
        });
    }
}
