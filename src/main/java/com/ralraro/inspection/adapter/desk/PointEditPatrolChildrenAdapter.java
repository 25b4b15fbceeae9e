/*
 * Lists a group's child patrol items with a delete icon on every row. Tapping the icon opens a
 * confirm dialog; the cancel button does nothing. The confirm button asks AdapterPresenter to
 * delete by the child's ptItemId, and the reply's message is shown as a toast.
 */
package com.ralraro.inspection.adapter.desk;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralraro.commonframe.Dialog.BaseDialog;
import com.ralraro.commonframe.R;
import com.ralraro.inspection.bean.EditPatrolBean;
import com.ralraro.inspection.ui.desk.presenter.AdapterPresenter;

import java.util.List;

public class PointEditPatrolChildrenAdapter extends BaseQuickAdapter<EditPatrolBean.ChildrenBean, BaseViewHolder> {
    public PointEditPatrolChildrenAdapter(int layoutResId, @Nullable List<EditPatrolBean.ChildrenBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EditPatrolBean.ChildrenBean item) {
        helper.setText(R.id.tv_content, item.getItemName());
        ImageView iv_delete = helper.getView(R.id.iv_delete);
        // The same row layout serves the read-only child list, which never sets this icon visible,
        // so it is shown here.
        iv_delete.setVisibility(View.VISIBLE);
        // 删除按钮 弹出删除确认弹窗
        iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new BaseDialog().BaseDialog(mContext, "温馨提示：", "您确定要删除该巡检项内容吗？", "取消", "确定", new BaseDialog.DialogCallBack() {
                    @Override
                    public void leftBtn() {

                    }

                    @Override
                    public void rightBtn() {
                        // The delete request is keyed by ptItemId, not by the item id the
                        // read-only list uses.
                        new AdapterPresenter().getEditDeletePatrol(mContext, item.getPtItemId(),new AdapterPresenter.DeleteCallBack() {
                            @Override
                            public void deleteCallBack(String msg) {
                                // The item itself is removed once the server replies, whatever row
                                // it is shown in by then; the whole list is then redrawn.
                                getData().remove(item);
                                // Shows whatever message the presenter passes back.
                                Toast.makeText(mContext,msg,Toast.LENGTH_SHORT).show();
                                notifyDataSetChanged();
                            }
                        });

                    }
                });
            }
        });
    }
}
