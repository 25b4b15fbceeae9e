/*
 * Shows a paged, expandable list of devices for a group and an area, each device followed by the
 * entries of its alarm state count list as sub-items, with pull-to-refresh and load-more. The view
 * contract getters supply page, group id and area id to the presenter, which answers through
 * onSuccess or onFile. The page field decides whether results replace or extend two parallel
 * lists: the raw beans, and the items handed to the adapter. Tapping an item's state opens a
 * review or inspection screen for a result, and an OK result reloads from page 1. The right-hand
 * icon toggles a popup with links to device detail and to the alarm list.
 */
package com.ralraro.company.ui.moni.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.orhanobut.hawk.Hawk;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.activity.message.activity.FireListActivity;
import com.ralraro.commonframe.base.basemvp.BaseFragment;
import com.ralraro.commonframe.base.basemvp.TitleBar;
import com.ralraro.company.adapter.MonitorDetailAdapter;
import com.ralraro.company.bean.MonitorDetailListBean;
import com.ralraro.company.ui.moni.Interface.MonitorDetailListener;
import com.ralraro.company.ui.moni.presenter.MonitorDetailPresenter;
import com.ralraro.company.ui.server.activity.InspectionInfoActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Takes groupId through a constructor, which also stores it in the arguments, so a fragment the
 * system recreates keeps it; the lint annotation silences the constructor warning.
 */
@SuppressLint("ValidFragment")
public class MonitorDetailFragment extends BaseFragment implements MonitorDetailListener.View {
    @BindView(R.id.base_title_bar)
    TitleBar baseTitleBar;
    MonitorDetailAdapter adapter;
    /**
     * Items shown by the adapter; each bean is added once, with its sub-items attached, in the
     * same order as monitorDetailListBeans.
     */
    List<MultiItemEntity> multiItemEntityList = new ArrayList<>();
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    int page = 1;
    MonitorDetailPresenter presenter;
    String groupId = "";
    private PopupWindow popupWindow;
    private TextView tv_device_detail;
    private TextView tv_site_detail;
    /**
     * Beans from every loaded page, in order; holds the isClick popup flag and is indexed by the
     * position passed to ivRightClick.
     */
    List<MonitorDetailListBean> monitorDetailListBeans = new ArrayList<>();
    /**
     * Position of the item whose popup was opened last; the dismiss listener reads it to clear
     * that item's flag.
     */
    int itemPosition;
    /**
     * Request code for the review and inspection screens; onActivityResult reloads only for this
     * code.
     */
    static final int BACK_CODE = 42;

    /**
     * Used when the system recreates the fragment; groupId then comes back from the arguments in
     * initView.
     */
    public MonitorDetailFragment() {
    }

    @SuppressLint("ValidFragment")
    public MonitorDetailFragment(String groupId) {
        // The id is kept both in the field and in the arguments, and the arguments outlive
        // recreation.
        this.groupId = groupId;
        Bundle args = new Bundle();
        args.putString("groupId", groupId);
        setArguments(args);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.view_recycview;
    }

    @Override
    public void initPresenter() {
        presenter = new MonitorDetailPresenter(this);
    }

    @Override
    public void initView() {
        // A fragment the system recreates through the no-argument constructor gets groupId back
        // from its arguments.
        if (getArguments() != null) {
            // The current field value is the fallback when the key is absent.
            groupId = getArguments().getString("groupId", groupId);
        }
        // The host activity has its own title bar, so this layout's bar is hidden.
        baseTitleBar.setVisibility(View.GONE);
        adapter = new MonitorDetailAdapter(multiItemEntityList, new MonitorDetailAdapter.ClickBack() {
            @Override
            public void clickBack(String state, String deviceId, int countAlarm, boolean hasTask, String taskId) {
                // State "0" with a task id other than "-1" opens inspection info for that task.
                // State "0" without one, and state "1", open alarm review with the device id,
                // alarm count and state. Any other state does nothing.
                if ("0".equals(state)) {
                    if (hasTask && !"-1".equals(taskId)) {
                        startActivityForResult(new Intent()
                                .putExtra("taskId", taskId)
                                .setClass(getActivity(), InspectionInfoActivity.class), BACK_CODE);
                    } else {
                        startActivityForResult(new Intent()
                                .putExtra("deviceId", deviceId)
                                .putExtra("countAlarm", countAlarm)
                                .putExtra("deviceState", state)
                                .setClass(getActivity(), AlarmReviewActivity.class), BACK_CODE);
                    }

                } else if ("1".equals(state)) {
                    startActivityForResult(new Intent()
                            .putExtra("deviceId", deviceId)
                            .putExtra("countAlarm", countAlarm)
                            .putExtra("deviceState", state)
                            .setClass(getActivity(), AlarmReviewActivity.class), BACK_CODE);
                }
            }

            @Override
            public void ivRightClick(int position, View view) {
                itemPosition = position;
                // A second tap on the same item closes its popup and clears its flag; a tap on
                // another item clears every flag, marks that item and replaces any open popup.
                if (monitorDetailListBeans.get(position).getIsClick()) {
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                        monitorDetailListBeans.get(position).setIsClick(false);
                    }
                } else {
                    for (MonitorDetailListBean listBean : monitorDetailListBeans) {
                        listBean.setIsClick(false);
                    }
                    monitorDetailListBeans.get(position).setIsClick(true);
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                    }
                    initPop(view, position);
                }
            }
        });
        // A span count of 1 lays the grid out as a single column.
        rvList.setLayoutManager(new GridLayoutManager(getActivity(), 1));
        rvList.setAdapter(adapter);
        adapter.expandAll();
        startLoading();
        presenter.getData();
        srlRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                presenter.getData();
            }
        });
        srlRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Raised before the request; onFile lowers it again if the request fails.
                page = page + 1;
                presenter.getData();
            }
        });
    }

    @Override
    public String getPage() {
        // The page is sent as a string, e.g. "2" after one load-more.
        return "" + page;
    }

    @Override
    public String getGroupId() {
        return groupId;
    }

    @Override
    public String getAreaId() {
        // Read from Hawk storage under "area_id" on each call; Hawk returns null when nothing is
        // stored under that key.
        String areaId = Hawk.get("area_id");
        return areaId;
    }

    @Override
    public void onSuccess(List<MonitorDetailListBean> list) {
        // Page 1 empties both lists; when that response has no rows the adapter is not updated,
        // but the empty view below hides the list.
        if (page == 1) {
            multiItemEntityList.clear();
            monitorDetailListBeans.clear();
        }
        if (list != null && list.size() > 0) {
            monitorDetailListBeans.addAll(list);
            generateData(list);
            // The whole accumulated list is passed each time, not only this page's items.
            adapter.setNewData(multiItemEntityList);
        }

        // Visibility follows the total across pages, so an empty later page keeps the earlier rows
        // on screen.
        if (monitorDetailListBeans.size() < 1) {
            rvList.setVisibility(View.GONE);
            tvNoData.setVisibility(View.VISIBLE);
        } else {
            rvList.setVisibility(View.VISIBLE);
            tvNoData.setVisibility(View.GONE);
        }
        if (srlRefresh != null) {
            srlRefresh.finishRefresh();
            srlRefresh.finishLoadMore();
        }

        stopLoading();
    }

    @Override
    public void onFile(String msg) {
        // Takes back a load-more increment, so the next load-more asks for the same page again.
        if (page > 1) {
            page = page - 1;
        }
        if (srlRefresh != null) {
            srlRefresh.finishRefresh();
            srlRefresh.finishLoadMore();
        }
        stopLoading();
    }

    /**
     * Attaches the entries of each bean's alarm state count list as sub-items, then adds the bean
     * to the adapter list; a bean whose count list is null is added with no sub-items.
     */
    private void generateData(List<MonitorDetailListBean> list) {
        for (int i = 0; i < list.size(); i++) {
            MonitorDetailListBean listBean = list.get(i);
            if (list.get(i) != null && list.get(i).getDevAlarmStateCountList() != null) {
                for (int j = 0; j < list.get(i).getDevAlarmStateCountList().size(); j++) {
                    listBean.addSubItem(list.get(i).getDevAlarmStateCountList().get(j));
                }
            }
            multiItemEntityList.add(listBean);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK for BACK_CODE counts: the host activity's result is also set to OK, and
        // the list reloads from page 1.
        if (requestCode == BACK_CODE && resultCode == Activity.RESULT_OK) {
            getActivity().setResult(Activity.RESULT_OK);
            page = 1;
            presenter.getData();
        }
    }

    @Override
    protected void lazyLoad() {

    }

    /**
     * 弹出更多框
     */
    private void initPop(View view, int position) {
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.popwindow_message, null, false);
        // The last argument makes the popup focusable, so it receives touches and the back key
        // before the screen behind it.
        popupWindow = new PopupWindow(v, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        tv_device_detail = (TextView) v.findViewById(R.id.tv_device_detail);
        tv_site_detail = (TextView) v.findViewById(R.id.tv_site_detail);
        tv_site_detail.setText("报警列表");
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1.0f);
                monitorDetailListBeans.get(itemPosition).setIsClick(false);
            }
        });
        tv_device_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent()
                        .putExtra("deviceId", monitorDetailListBeans.get(position).getDeviceId())
                        .putExtra("isHaveManege", true)
                        .setClass(getActivity(), DeviceDetailActivity.class));
                popupWindow.dismiss();
            }
        });

        tv_site_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent()
                        .putExtra("deviceId", monitorDetailListBeans.get(position).getDeviceId())
                        .putExtra("groupId", groupId)
                        .setClass(getActivity(), FireListActivity.class));
                popupWindow.dismiss();
            }
        });

        // Measuring with 0, 0 (unspecified) gives the content's natural width before the popup is
        // shown.
        v.measure(0, 0);
        int popwidth = v.getMeasuredWidth();                //获取弹窗页面宽度
        popupWindow.setBackgroundDrawable(new BitmapDrawable());    //是外部可点击
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        // The x offset puts the popup's right edge 20 px past the anchor's right edge; e.g. popup
        // width 300 and anchor width 60 give -300 + 60 + 20 = -220. The y offset lifts it 20 px.
        popupWindow.showAsDropDown(view, -popwidth + view.getWidth() + 20, -20);

        // The window stays dimmed to 0.6 while the popup is open; the dismiss listener sets it
        // back to 1.0.
        backgroundAlpha(0.6f);
    }

    /**
     * Changes the alpha of the host activity's whole window, not only this fragment's views.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getActivity().getWindow().setAttributes(lp);
    }
}
