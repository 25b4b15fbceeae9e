/*
 * Lets the user build a new route or edit an existing one; the boolean intent extra isAdd picks
 * which. The points live in pointData, the list handed to RoutePointAdapter. They come from the
 * route detail in edit mode or from SelectPointActivity's result. Rows can be dragged to a new
 * order or deleted one at a time. The presenter reads its inputs back through getRouteId,
 * getRouteName and getPointIds, and results come in through onSuccess or onFile. initView must run
 * before any of these callbacks, because it creates the adapter that every later refresh uses.
 */
package com.ralraro.inspection.ui.desk.activity;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.ralraro.commonframe.Dialog.BaseDialog;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.activity.bluetooth.Interface.AddRouteListener;
import com.ralraro.commonframe.activity.bluetooth.presenter.AddRoutePresenter;
import com.ralraro.commonframe.base.basemvp.BaseActivity;
import com.ralraro.commonframe.base.basemvp.TitleBar;
import com.ralraro.commonframe.bean.AddRouteBean;
import com.ralraro.commonframe.utils.DividerItemDecoration;
import com.ralraro.inspection.adapter.desk.RoutePointAdapter;
import com.ralraro.inspection.bean.RouteDetailBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AddRouteActivity extends BaseActivity implements AddRouteListener.View {

    /**
     * Request code for the point picker; onActivityResult only accepts a result that carries this
     * same code.
     */
    int POINT_BACK = 0x45;

    @BindView(R.id.base_title_bar)
    TitleBar baseTitleBar;
    @BindView(R.id.et_route_name)
    EditText etRouteName;
    @BindView(R.id.tv_route_size)
    TextView tvRouteSize;
    @BindView(R.id.tv_sort)
    TextView tvSort;
    @BindView(R.id.tv_clean)
    TextView tvClean;
    @BindView(R.id.tv_delete_point)
    TextView tvDeletePoint;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    RoutePointAdapter adapter;
    /**
     * Backing list for the adapter and the only source for the ids sent on save. It is changed in
     * place (add, remove, clear) and never reassigned.
     */
    List<AddRouteBean> pointData = new ArrayList<>();
    /**
     * Read from the intent in initView. It decides between add mode and edit mode.
     */
    boolean isAdd = false;
    /**
     * Replaced in initView by the routeId extra; getStringExtra yields null when that extra is
     * absent.
     */
    String routeId  =  "";

    AddRoutePresenter presenter;

    @Override
    public void initPresenter() {
        presenter = new AddRoutePresenter(this);
    }

    @Override
    public void initView() {
        isAdd = getIntent().getBooleanExtra("isAdd",false);
        routeId = getIntent().getStringExtra("routeId");
        // Add mode: save calls addRoute and the route-delete button is hidden. Edit mode: save
        // calls updateRoute, the delete button is shown, and the route is fetched only when a
        // route id was passed. Both save handlers stop with a toast when the name is empty or no
        // point has been chosen.
        if (isAdd) {
            clickTitle(this, "添加路线", "保存", true).setRightClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (TextUtils.isEmpty(etRouteName.getText().toString())) {
                        showShortToast("请输入路线名称");
                        return;
                    }
                    // pointData is set when the activity is created and never reassigned, so the
                    // size test is what blocks saving a route with zero points.
                    if (pointData != null && pointData.size() == 0) {
                        showShortToast("请添加点位");
                        return;
                    }
                    presenter.addRoute();
                }
            });
            tvDeletePoint.setVisibility(View.GONE);
        } else {
            clickTitle(this, "路线详情", "保存", true).setRightClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (TextUtils.isEmpty(etRouteName.getText().toString())) {
                        showShortToast("请输入路线名称");
                        return;
                    }
                    if (pointData != null && pointData.size() == 0) {
                        showShortToast("请添加点位");
                        return;
                    }
                    presenter.updateRoute();
                }
            });
            tvDeletePoint.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(routeId)) {
                // The fetched detail is shown through onSuccess(RouteDetailBean).
                presenter.getRoute();
            }
        }
        // A staggered grid with one vertical span lays the rows out as a single column.
        rvList.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        // The third argument handles a delete request for one row. After the dialog's confirm
        // button, the point at that position is removed, the list is redrawn and the count label
        // is rewritten. Cancel does nothing.
        adapter = new RoutePointAdapter(R.layout.item_route, pointData, position -> {
            new BaseDialog().BaseDialog(this, "温馨提示：", "您确定要删除该点位吗？", "取消", "确定", new BaseDialog.DialogCallBack() {
                @Override
                public void rightBtn() {
                    pointData.remove(position);
                    adapter.notifyDataSetChanged();
                    tvRouteSize.setText("路线所含点位（" + pointData.size() + "）");
                }

                @Override
                public void leftBtn() {

                }
            });
        });
        rvList.setAdapter(adapter);
        rvList.addItemDecoration(new DividerItemDecoration(this, 1));
        // Drag support: the library callback wraps the adapter and the touch helper is attached to
        // the list. With the true flag, a long press on a row's iv_right view starts a drag.
        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(adapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        itemTouchHelper.attachToRecyclerView(rvList);
        adapter.enableDragItem(itemTouchHelper, R.id.iv_right, true);
        adapter.setOnItemDragListener(onItemDragListener);

    }

    /**
     * Only logs the move positions and the list; it does not change pointData itself.
     */
    OnItemDragListener onItemDragListener = new OnItemDragListener() {
        @Override
        public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {

        }

        @Override
        public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
            Log.e("AddRouteActivity" + "from", from + "");
            Log.e("AddRouteActivity" + "to", to + "");
        }

        @Override
        public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
            Log.v("aaaaa",pointData.toString());
        }
    };
    @Override
    public int getLayoutId() {
        return R.layout.activity_add_route;
    }

    @OnClick({R.id.tv_sort, R.id.tv_clean, R.id.tv_delete_point, R.id.tv_add_point})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_sort: {
                // Flips the sort flag on every point, so a second tap restores the previous state.
                // The full redraw lets the rows show the new flag.
                for (int i = 0; i < pointData.size(); i++) {
                    pointData.get(i).setIsSort(!pointData.get(i).getIsSort());
                }
                adapter.notifyDataSetChanged();
                break;
            }
            case R.id.tv_clean: {
                // Flips the delete flag on every point in the same way; tapping twice returns
                // every point to its earlier state.
                for (int i = 0; i < pointData.size(); i++) {
                    pointData.get(i).setIsDelete(!pointData.get(i).getIsDelete());
                }
                adapter.notifyDataSetChanged();
                break;
            }
            case R.id.tv_delete_point: {
                // The whole route is removed through the presenter only after the user confirms. A
                // message arriving through onSuccess(String) then closes the screen.
                new BaseDialog().BaseDialog(this, "温馨提示：", "您确定要删除该路线吗？", "取消", "确定", new BaseDialog.DialogCallBack() {
                    @Override
                    public void rightBtn() {
                        presenter.removeRoute();
                    }

                    @Override
                    public void leftBtn() {

                    }
                });
                break;
            }
            case R.id.tv_add_point: {
                // The current points go to the picker as a Serializable extra. The cast holds
                // because pointData is always the ArrayList it was created as.
                Intent intent = new Intent().putExtra("pointData", (Serializable) pointData).setClass(this, SelectPointActivity.class);
                startActivityForResult(intent, POINT_BACK);
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onSuccess(RouteDetailBean data) {
        // Puts the cursor after the loaded name so typing continues at its end.
        etRouteName.setText(data.getRouteName());
        etRouteName.setSelection(etRouteName.getText().length());
        // Points are appended to what pointData already holds rather than replacing it. Only the
        // id and name are copied from each detail entry.
        if (data.getPointNameVOS() != null && data.getPointNameVOS().size() > 0) {
            for (int i = 0; i < data.getPointNameVOS().size(); i++) {
                AddRouteBean addRouteBean = new AddRouteBean();
                addRouteBean.setPointId(data.getPointNameVOS().get(i).getPointId());
                addRouteBean.setPointName(data.getPointNameVOS().get(i).getPointName());
                pointData.add(addRouteBean);
            }
        }
        tvRouteSize.setText("路线所含点位（" + pointData.size() + "）");
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onSuccess(String msg) {
        showShortToast(msg);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onFile(String msg) {
        showShortToast(msg);
    }

    @Override
    public String getRouteId() {
        return routeId;
    }

    @Override
    public String getPointIds() {
        // Joins the point ids in list order with commas. For example, ids 12, 7 and 30 give
        // "12,7,30", and a list with zero points gives an empty string.
        String pointIds = "";
        for (int i = 0; i < pointData.size(); i++) {
            if (TextUtils.isEmpty(pointIds)) {
                pointIds = pointData.get(i).getPointId();
            } else {
                pointIds = pointIds + "," + pointData.get(i).getPointId();
            }
        }
        return pointIds;
    }

    @Override
    public String getRouteName() {
        return etRouteName.getText().toString();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores results from other requests, cancelled picks, and a result with no intent data.
        if (data != null && resultCode == RESULT_OK && requestCode == POINT_BACK) {
            List<AddRouteBean> points = (List<AddRouteBean>) data.getSerializableExtra("addPointLinkFormsBeans");
            // A null or empty returned list leaves the current points as they are. Otherwise it
            // replaces them in place, clear then addAll, rather than reassigning pointData. The
            // count label is refreshed either way.
            if (points != null && points.size() > 0) {
                pointData.clear();
                pointData.addAll(points);
            }
            tvRouteSize.setText("路线所含点位（" + pointData.size() + "）");
            adapter.notifyDataSetChanged();
        }
    }
}
