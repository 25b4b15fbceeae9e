/*
 * Shows a paged, expandable list of devices for one group, loaded through
 * MonitorDetailPresenter.getOffData with the page, group id and stored area id this fragment
 * supplies. Each loaded bean is kept in monitorDetailListBeans, and generateData adds it, with its
 * alarm state entries attached as sub items, to multiItemEntityList, which the adapter displays.
 * Pull-to-refresh resets page to 1 so onSuccess replaces the lists. Load-more increments page so
 * onSuccess appends, and onFile rolls the page back on failure. Row taps open inspection or alarm
 * review for a result, and an OK result reloads page 1. The row menu button toggles a popup that
 * links to device detail or the fire list.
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
 * Lint is suppressed because groupId comes in through the constructor, which also stores it in
 * the arguments bundle for a recreated fragment.
 */
@SuppressLint("ValidFragment")
public class OffLineDevListFragment extends BaseFragment implements MonitorDetailListener.View {
    @BindView(R.id.base_title_bar)
    TitleBar baseTitleBar;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    MonitorDetailPresenter presenter;
    MonitorDetailAdapter adapter;
    /**
     * Flat list the adapter displays, holding parent beans with their sub items attached; it is
     * cleared only when page 1 returns at least one bean.
     */
    List<MultiItemEntity> multiItemEntityList = new ArrayList<>();
    /**
     * One-based page number, sent as a string by getPage; refresh sets it to 1, load-more adds 1,
     * and a failed request subtracts 1 while it is above 1.
     */
    int page = 1;
    String groupId = "";
    /**
     * Parent beans in load order; the row menu and popup handlers index it with the position the
     * adapter passes, and read and write each bean's isClick flag.
     */
    List<MonitorDetailListBean> monitorDetailListBeans = new ArrayList<>();
    /**
     * Row whose menu button was pressed last; the popup's dismiss listener clears isClick on this
     * row.
     */
    int itemPosition;
    private PopupWindow popupWindow;
    private TextView tv_device_detail;
    private TextView tv_site_detail;
    /**
     * Request code for the inspection and alarm review screens; onActivityResult reloads only for
     * this code.
     */
    static final int BACK_CODE = 42;


    /**
     * Used when the system recreates the fragment; initView then restores groupId from the
     * arguments bundle.
     */
    public OffLineDevListFragment() {
    }

    @SuppressLint("ValidFragment")
    public OffLineDevListFragment(String groupId) {
        this.groupId = groupId;
        // Keeping groupId in the arguments lets it survive recreation through the no-argument
        // constructor.
        Bundle args = new Bundle();
        args.putString("groupId", groupId);
        setArguments(args);
    }

    @Override
    public void initPresenter() {
        // The presenter is handed this fragment as its view; results return through onSuccess and
        // onFile.
        presenter = new MonitorDetailPresenter(this);
    }

    @Override
    public void initView() {
        // A fragment the system recreates through the no-argument constructor gets groupId back
        // from its arguments.
        if (getArguments() != null) {
            groupId = getArguments().getString("groupId", groupId);
        }
        // The layout's shared title bar is hidden, so this fragment shows no title of its own.
        baseTitleBar.setVisibility(View.GONE);
        adapter = new MonitorDetailAdapter(multiItemEntityList, new MonitorDetailAdapter.ClickBack() {
            @Override
            public void clickBack(String state, String deviceId, int countAlarm, boolean hasTask, String taskId) {
                // For state "0", a row with hasTask set and a task id other than "-1" opens the
                // inspection for that task. Any other "0" row goes to alarm review, the same as
                // state "1".
                if ("0".equals(state)) {
                    if (hasTask && !"-1".equals(taskId)) {
                        startActivityForResult(new Intent().putExtra("taskId", taskId)
                                .setClass(getActivity(), InspectionInfoActivity.class), BACK_CODE);
                    } else {
                        startActivityForResult(new Intent().putExtra("deviceId", deviceId)
                                .putExtra("countAlarm", countAlarm).putExtra("deviceState", state)
                                .setClass(getActivity(), AlarmReviewActivity.class), BACK_CODE);
                    }
                } else if ("1".equals(state)) {
                    startActivityForResult(new Intent().putExtra("deviceId", deviceId)
                            .putExtra("countAlarm", countAlarm).putExtra("deviceState", state)
                            .setClass(getActivity(), AlarmReviewActivity.class), BACK_CODE);
                }
            }

            @Override
            public void ivRightClick(int position, View view) {
                // Set before any dismiss so that the popup's dismiss listener clears the flag on
                // this row.
                itemPosition = position;
                // A second tap on a row already marked as open dismisses its popup and clears its
                // flag; if no popup exists the flag stays set.
                if (monitorDetailListBeans.get(position).getIsClick()) {
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                        monitorDetailListBeans.get(position).setIsClick(false);
                    }
                } else {
                    // Opening a row clears every row's flag first, so at most this row is marked,
                    // and closes any popup still showing before a new one is built.
                    for (MonitorDetailListBean bean : monitorDetailListBeans) {
                        bean.setIsClick(false);
                    }
                    monitorDetailListBeans.get(position).setIsClick(true);
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                    }
                    initPop(view, position);
                }
            }
        });
        // A grid with a span count of 1 lays the rows out in a single column.
        rvList.setLayoutManager(new GridLayoutManager(getActivity(), 1));
        rvList.setAdapter(adapter);
        adapter.expandAll();
        // The loading indicator shown here is stopped in both onSuccess and onFile.
        startLoading();
        presenter.getOffData();
        srlRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Restarting at page 1 makes onSuccess replace the lists instead of appending to
                // them.
                page = 1;
                presenter.getOffData();

            }
        });
        srlRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request; onFile undoes it if the request fails, so the
                // same page is asked for again next time.
                page++;
                presenter.getOffData();
            }
        });

    }

    @Override
    public String getPage() {
        // Decimal text of the page, e.g. page 3 gives "3".
        return page + "";
    }

    @Override
    public String getGroupId() {
        return groupId;
    }

    @Override
    public String getAreaId() {
        // Area id read from Hawk storage under the key "area_id".
        return Hawk.get("area_id");
    }

    @Override
    public void onSuccess(List<MonitorDetailListBean> beans) {
        // A null or empty result changes neither list, so an empty page 1 after a refresh keeps
        // the rows already shown.
        if (beans != null && beans.size() > 0) {
            // Page 1 clears both lists; later pages append, e.g. 10 beans on page 1 then 10 on
            // page 2 leave 20 of each.
            if (page == 1) {
                multiItemEntityList.clear();
                monitorDetailListBeans.clear();
            }
            monitorDetailListBeans.addAll(beans);
            generateData(beans);
            adapter.setNewData(multiItemEntityList);
        }
        // The bound views are set to null on unbind, so each is checked before use.
        if (rvList != null && tvNoData != null) {
            // The empty-state text is shown only when no beans are held at all, across every page
            // loaded so far.
            if (monitorDetailListBeans.size() < 1) {
                rvList.setVisibility(View.GONE);
                tvNoData.setVisibility(View.VISIBLE);
            } else {
                rvList.setVisibility(View.VISIBLE);
                tvNoData.setVisibility(View.GONE);
            }
        }
        if (srlRefresh != null) {
            // Both finish calls run, so whichever of the refresh or load-more indicators is active
            // stops.
            srlRefresh.finishRefresh();
            srlRefresh.finishLoadMore();
        }
        stopLoading();
    }

    @Override
    public void onFile(String msg) {
        // Undoes the load-more increment and never goes below 1, e.g. a failed page 3 returns to
        // 2, so the next load-more asks for 3 again.
        if (page > 1) {
            page--;
        }
        if (srlRefresh != null) {
            srlRefresh.finishRefresh();
            srlRefresh.finishLoadMore();
        }
        stopLoading();
    }

    /**
     * Attaches each entry of a bean's alarm state count list to that bean as a sub item, then adds
     * the bean to the flat list; the entries are not added to the list as separate items here.
     */
    private void generateData(List<MonitorDetailListBean> beans) {

        for (int i = 0; i < beans.size(); i++) {
            MonitorDetailListBean listBean = beans.get(i);
            for (int j = 0; j < beans.get(i).getDevAlarmStateCountList().size(); j++) {
                listBean.addSubItem(beans.get(i).getDevAlarmStateCountList().get(j));
            }
            multiItemEntityList.add(listBean);

        }
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from a BACK_CODE screen passes OK to the host activity and reloads
        // page 1.
        if (requestCode == BACK_CODE && resultCode == Activity.RESULT_OK) {
            getActivity().setResult(Activity.RESULT_OK);
            page = 1;
            presenter.getOffData();
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.view_recycview;
    }

    /**
     * Builds a new popup each time for the row at position, offering device detail and the alarm
     * list for that row's device.
     */
    private void initPop(View v, int position) {
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.popwindow_message, null,
                false);
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        tv_device_detail = contentView.findViewById(R.id.tv_device_detail);
        tv_site_detail = contentView.findViewById(R.id.tv_site_detail);
        tv_site_detail.setText("报警列表");
        // Dismissal restores full window opacity and clears the flag on the row in itemPosition.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            //实现在 popupwindow 消失的时候 把背景颜色调回来
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
                monitorDetailListBeans.get(itemPosition).setIsClick(false);
            }
        });
        tv_device_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Device detail is started without a request code, so returning from it does not
                // reload the list.
                startActivity(new Intent().putExtra("deviceId", monitorDetailListBeans.get(position).getDeviceId()).putExtra("isHaveManege", true)
                        .setClass(getActivity(), DeviceDetailActivity.class));
                popupWindow.dismiss();
            }
        });
        tv_site_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fire list receives both the row's device id and this fragment's group id.
                startActivity(new Intent().putExtra("deviceId", monitorDetailListBeans.get(position).getDeviceId()).putExtra("groupId", groupId)
                        .setClass(getActivity(), FireListActivity.class));
                popupWindow.dismiss();
            }
        });

        // Measuring with unspecified specs gives the popup's width before it is shown, which the x
        // offset below needs.
        contentView.measure(0, 0);
        // The PopupWindow needs a background drawable to react to touches outside it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        //设置点击popupWindow外屏幕其它地方弹出框消失
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);

        // The x offset equals the anchor width plus 20 minus the popup width, so the popup's right
        // edge ends 20 px right of the anchor's right edge, e.g. anchor 60, popup 200 gives -120.
        // The y offset of -20 raises it by 20 px.
        int xoff = v.getWidth();
        xoff = xoff + 20;
        xoff = -contentView.getMeasuredWidth() + xoff;
        int yoff = -20;
        popupWindow.showAsDropDown(v, xoff, yoff);
        //设置popupwindow显示的时候背景颜色
        backgroundAlpha(0.6f);
    }

    /**
     * 设置窗口背景透明度
     */
    public void backgroundAlpha(float bgAlpha) {
        // Sets the alpha of the whole host window: 0.6 dims it while the popup shows, and 1
        // restores it.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getActivity().getWindow().setAttributes(lp);
    }
}
