/*
 * Shows a list of places, a horizontal strip of device-type tabs and a paged device list for the
 * chosen place and tab, each list with pull-to-refresh and load-more. Loading runs as a chain:
 * initView asks the presenter for device types, onSuccess selects the first type and asks for
 * places, onPalcaSuccess selects the first place, sets siteId and calls getData, and getData picks
 * the presenter request from the selected tab's typeId. The getPage, getPagePlace and getSiteid
 * methods hand these fields out through the view interface, which is why every request below is
 * preceded by setting them. Reloads triggered from outside arrive as a RefreshEvent on the
 * EventBus or as a flag stored with Hawk and checked in onResume.
 */
package com.ralraro.commonframe.activity.device.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.orhanobut.hawk.Hawk;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ralraro.commonframe.Dialog.BaseDialog;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.activity.device.Interface.NewDeviceListener;
import com.ralraro.commonframe.activity.device.presenter.NewDevicePresenter;
import com.ralraro.commonframe.activity.home.activity.NewAddDeviceActivity;
import com.ralraro.commonframe.adapter.device.DeviceListAdapter;
import com.ralraro.commonframe.adapter.device.DeviceTitleAdapter;
import com.ralraro.commonframe.adapter.device.PlaceListAdapter;
import com.ralraro.commonframe.base.basemvp.BaseFragment;
import com.ralraro.commonframe.bean.DeviceListBean;
import com.ralraro.commonframe.bean.PalceListBean;
import com.ralraro.commonframe.bean.ProductBean;
import com.ralraro.commonframe.utils.AddDeviceUtils;
import com.ralraro.commonframe.utils.DividerItemDecoration;
import com.ralraro.commonframe.utils.TitlePopupMenu;
import com.ralraro.company.bean.event.RefreshEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @类名：设备
 */
@SuppressLint("ValidFragment")
public class NewDeviceFragment extends BaseFragment implements NewDeviceListener.View,
        DeviceListAdapter.IonSlidingViewClickListener, DeviceListAdapter.ItemClickListener {
    @BindView(R.id.rv_place)
    RecyclerView rvPlace;//场所
    @BindView(R.id.rv_device_title)
    RecyclerView rvDeviceTitle;//设备标题
    @BindView(R.id.tv_device_sum)
    TextView tvDeviceSum;
    @BindView(R.id.rv_device)
    RecyclerView rvDevice;//设备列表
    @BindView(R.id.iv_fire)
    ImageView ivFire;
    @BindView(R.id.tv_add_device)
    TextView tvAddDevice;
    @BindView(R.id.btn_add_device)
    Button btnAddDevice;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    DeviceListAdapter deviceListAdapter;
    PlaceListAdapter placeListAdapter;
    DeviceTitleAdapter deviceTitleAdapter;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;//刷新设备列表
    @BindView(R.id.srl_refresh_place)
    SmartRefreshLayout srlRefreshPlace;//刷新场所
    private TitlePopupMenu titlePopup;
    private NewDevicePresenter presenter;
    /**
     * One-based page of the device list: reset to 1 for a fresh load, raised by load-more, and
     * lowered again in onFile when that load-more fails.
     */
    int page = 1;
    int pagePlace = 1;
    /**
     * Set only by the load-more listeners and cleared on success or failure; onFile uses it to
     * tell a failed load-more, whose page must be rolled back, from a failed refresh.
     */
    boolean loadingMore = false;
    boolean loadingMorePlace = false;
    /**
     * Id of the selected place; it stays empty until the first place page arrives, and while empty
     * getData only closes the spinners and makes no request.
     */
    String siteId = "";
    /**
     * Backing list shared with placeListAdapter, so it is cleared and refilled in place and the
     * adapter is notified afterwards.
     */
    List<PalceListBean.DataListBean> palceListDatas = new ArrayList<>();
    /**
     * Tab selection is kept in each bean's isClick flag; the tab click handler clears every flag
     * before setting the tapped one, and getData and itemClickListener read the selection from
     * here.
     */
    private List<ProductBean> listDeviceTypeTitle = new ArrayList<>();//设备标题
    /**
     * Shared with deviceListAdapter; onDeleteSuccess removes by the same adapter position, so
     * indices here must match the rows on screen.
     */
    List<DeviceListBean.DataListBean> deviceListData = new ArrayList<>();//设备列表

    @Override
    public void initPresenter() {
        presenter = new NewDevicePresenter(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the fragment is shown again the whole chain restarts from device types, which
        // through onSuccess also reloads places and devices; the null check covers calls made
        // before initPresenter.
        if (presenter != null && !hidden) {
            presenter.getDeviceType();
        }
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_device_new;
    }

    @Override
    protected void initView() {
        // The spinner started here is stopped later by getData, onPalcaSuccess, onDeviceSuccess or
        // onFile, depending on where the chain ends.
        startLoading();
        // Registration lets onEvent receive RefreshEvent; onDestroy removes it.
        EventBus.getDefault().register(this);
        // The lambda reads titlePopup only when the button is tapped, by which time the next lines
        // have assigned it.
        clickTitle(getActivity(), getResources().getString(R.string.text_tab_contact), R.mipmap.homeadd, false).setRightClickListener(v -> {
            titlePopup.show(v, 3);
        });

        titlePopup = new TitlePopupMenu(getActivity(), LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        new AddDeviceUtils().AddDevice(titlePopup, getActivity());

        // A one-column staggered grid behaves as a vertical list whose rows size to their content.
        rvPlace.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));//自适应
        placeListAdapter = new PlaceListAdapter(R.layout.recview_item, palceListDatas);
        rvPlace.setAdapter(placeListAdapter);

        // Starts the load chain; onSuccess uses deviceTitleAdapter, which is created a few lines
        // below.
        presenter.getDeviceType();

        // One horizontal row, so the type tabs scroll sideways.
        rvDeviceTitle.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL));//自适应
        deviceTitleAdapter = new DeviceTitleAdapter(R.layout.item_device_type_title_new, listDeviceTypeTitle);
        rvDeviceTitle.setAdapter(deviceTitleAdapter);

        rvDevice.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        // The fragment is passed twice, as the slide-delete listener and as the row click
        // listener.
        deviceListAdapter = new DeviceListAdapter(R.layout.item_regional_location, deviceListData, this, this);
        rvDevice.addItemDecoration(new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL));
        rvDevice.setAdapter(deviceListAdapter);

        // Listeners are attached last because they use the adapters created above.
        setLinstener();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshEvent event) {
        // Only events carrying 22 cause a reload; any other value is ignored. The reload is the
        // first device page for the current place and tab.
        if (event.getIsRefresh() == 22) {
            page = 1;
            if (presenter != null) {
                getData();
            }
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        String isChange;
        // The stored flag selects what to reload on return: "place" reloads places and, through
        // onPalcaSuccess, the devices; "device" reloads only the device list; any other value does
        // nothing.
        if (Hawk.get("new_need_change") != null) {
            isChange = Hawk.get("new_need_change");
        } else {
            isChange = "";
        }
        if ("place".equals(isChange) && presenter != null) {
            page = 1;
            pagePlace = 1;
            presenter.getPlace();
            // Clearing the flag stops the same reload from repeating on the next resume.
            Hawk.put("new_need_change", "");
        } else if ("device".equals(isChange)) {
            // The device reload waits until tabs exist; if they do not, the flag stays set and is
            // handled on a later resume.
            if (presenter != null && listDeviceTypeTitle != null && listDeviceTypeTitle.size() > 0) {
                page = 1;
                getData();
                Hawk.put("new_need_change", "");
            }
        }
    }

    @Override
    public int getPagePlace() {
        return pagePlace;
    }

    @Override
    public int getPage() {
        return page;
    }

    @Override
    public String getSiteid() {
        return siteId;
    }

    @Override
    public void onSuccess(List<ProductBean> list) {
        // The tab list is replaced rather than appended. With three types the first becomes
        // selected; with none, no tab is selected and getData's loop issues no device request.
        listDeviceTypeTitle.clear();
        listDeviceTypeTitle.addAll(list);
        if (listDeviceTypeTitle.size() > 0) {
            listDeviceTypeTitle.get(0).setIsClick(true);
        }
        deviceTitleAdapter.notifyDataSetChanged();
        // Places are requested only after the tabs are in place, because getData needs a selected
        // tab to choose its request.
        presenter.getPlace();
    }

    private void setLinstener() {
        //刷新场所列表
        srlRefreshPlace.setOnRefreshListener(refreshlayout -> {
            // A pull-refresh leaves loadingMorePlace unset, so a failure does not change
            // pagePlace.
            pagePlace = 1;
            presenter.getPlace();
        });
        srlRefreshPlace.setOnLoadMoreListener(refreshlayout -> {
            // The page is raised before the request; onFile lowers it again if the request fails.
            pagePlace++;
            loadingMorePlace = true;
            presenter.getPlace();
        });

        //刷新设备列表
        srlRefresh.setOnRefreshListener(refreshlayout -> {
            page = 1;
            getData();
        });
        srlRefresh.setOnLoadMoreListener(refreshlayout -> {
            page++;
            loadingMore = true;
            getData();
        });
        //场所点击事件
        placeListAdapter.setOnItemClickListener((adapter, view, position) -> {
            avoidDoubleClick(view);//防止数据过早的刷新
            // Clearing every flag before marking the tapped row keeps a single place selected.
            for (int i1 = 0; i1 < palceListDatas.size(); i1++) {//设置点击状态
                palceListDatas.get(i1).setIsClick(false);
            }
            palceListDatas.get(position).setIsClick(true);
            placeListAdapter.notifyDataSetChanged();
            // siteId and page are set before getData so the request is for the new place's first
            // page.
            siteId = palceListDatas.get(position).getId();
            page = 1;
            startLoading();
            getData();
        });
        //设备标题点击
        deviceTitleAdapter.setOnItemClickListener((adapter, view, position) -> {
            avoidDoubleClick(view);//防止数据过早的刷新
            if (!listDeviceTypeTitle.get(position).getIsClick()) {//这个是防止重复点击
                for (int i = 0; i < listDeviceTypeTitle.size(); i++) {//设置点击状态
                    listDeviceTypeTitle.get(i).setIsClick(false);
                }
                listDeviceTypeTitle.get(position).setIsClick(true);
                deviceTitleAdapter.notifyDataSetChanged();
                page = 1;
                startLoading();
                getData();
            }
        });
        //添加设备
        btnAddDevice.setOnClickListener(v -> {
            startActivity(new Intent(getActivity(), NewAddDeviceActivity.class));
        });
    }

    /**
     * 根据点击获取设备列表
     */
    private void getData() {
        // With no place selected there is nothing to ask for, so the refresh animations and
        // spinner are closed here to avoid a view stuck loading.
        if (TextUtils.isEmpty(siteId)) {
            if (srlRefresh != null) {
                srlRefresh.finishRefresh();
                srlRefresh.finishLoadMore();
            }
            stopLoading();
            return;
        }
        // Each selected tab's typeId picks one presenter call; for example a selected "000004"
        // calls presenter.getWater(). The fragment handles device results in onDeviceSuccess and
        // failures in onFile.
        for (int i = 0; i < listDeviceTypeTitle.size(); i++) {
            if (listDeviceTypeTitle.get(i).getIsClick()) {
                if ("000001".equals(listDeviceTypeTitle.get(i).getTypeId())) {//门锁
                    presenter.getDevice();
                } else if ("000002".equals(listDeviceTypeTitle.get(i).getTypeId())) {//门口机
                    presenter.getCamera();
                } else if ("000003".equals(listDeviceTypeTitle.get(i).getTypeId())) {//空气检测仪/主机
                    presenter.getAirGuide();
                } else if ("000004".equals(listDeviceTypeTitle.get(i).getTypeId())) {//智能地漏
                    presenter.getWater();
                } else if ("000005".equals(listDeviceTypeTitle.get(i).getTypeId())) {//电动窗帘
                    presenter.getCurtain();
                } else if ("000006".equals(listDeviceTypeTitle.get(i).getTypeId())) {//燃气检测仪/主机
                    presenter.getCombustible();
                } else if ("000007".equals(listDeviceTypeTitle.get(i).getTypeId())) {//电检测
                    presenter.getElectric();
                } else if ("000010".equals(listDeviceTypeTitle.get(i).getTypeId())) {//温湿度远传
                    presenter.getTransmission();
                } else if ("000012".equals(listDeviceTypeTitle.get(i).getTypeId())) {//远传温湿度传感器
                    presenter.getTemperature();
                } else if ("000013".equals(listDeviceTypeTitle.get(i).getTypeId())) {//智能电表
                    presenter.getSmartElectric();
                } else {
                    // A typeId with no matching request empties the list locally and shows a total
                    // of zero without any request.
                    deviceListData.clear();
                    stopLoading();
                    tvDeviceSum.setText("该场所设备总数量:  0");
                    deviceListAdapter.notifyDataSetChanged();
                    if (srlRefresh != null) {
                        srlRefresh.finishRefresh();
                        srlRefresh.finishLoadMore();
                    }
                }
            }

        }
    }

    /**
     * 获取场所列表回调
     *
     * @param bean
     */

    @Override
    public void onPalcaSuccess(PalceListBean bean) {
        // A later place page is appended rather than replacing the list. A first page selects
        // the first place and reloads the device list for it; a load-more page keeps the choice.
        if (pagePlace == 1) {
            palceListDatas.clear();
        }
        // Cleared before the data is added, so a successful load-more is never rolled back by a
        // later onFile.
        loadingMorePlace = false;
        palceListDatas.addAll(bean.getDataList());
        // With no places, or on a later page, siteId keeps its value and no device request is
        // made, so only the spinner is stopped here.
        if (pagePlace == 1 && palceListDatas.size() > 0) {
            palceListDatas.get(0).setIsClick(true);
            siteId = palceListDatas.get(0).getId();
            page = 1;
            getData();
        } else {
            stopLoading();
        }
        // Both animations are closed because either a refresh or a load-more may have started this
        // request.
        if (srlRefreshPlace != null) {
            srlRefreshPlace.finishRefresh();
            srlRefreshPlace.finishLoadMore();
        }
        placeListAdapter.notifyDataSetChanged();
    }

    /**
     * 获取设备列表回调（设备数据）
     *
     * @param bean
     */
    @Override
    public void onDeviceSuccess(DeviceListBean bean) {
        // The total comes from getRows, not from the size of the list, so it shows the count given
        // with the result even when only one page is loaded.
        tvDeviceSum.setText("该场所设备总数量:  " + bean.getRows());
        // Page 1 replaces the list and later pages append; with 10 rows already shown, a page 2 of
        // 10 rows leaves 20.
        if (page == 1) {
            deviceListData.clear();
        }
        deviceListData.addAll(bean.getDataList());
        loadingMore = false;
        deviceListAdapter.notifyDataSetChanged();
        // An empty result swaps the list for the no-data view, and any result swaps it back.
        if (deviceListData.size() == 0) {
            llNoData.setVisibility(View.VISIBLE);
            rvDevice.setVisibility(View.GONE);
        } else {
            llNoData.setVisibility(View.GONE);
            rvDevice.setVisibility(View.VISIBLE);
        }
        if (srlRefresh != null) {
            srlRefresh.finishRefresh();
            srlRefresh.finishLoadMore();
        }
        stopLoading();
    }


    /**
     * 设备删除回调
     *
     * @param i
     */
    @Override
    public void onDeleteSuccess(int i) {
        // i is the position handed to the delete request in onDeleteBtnClick, so the removed row
        // is the one the user confirmed.
        deviceListData.remove(i);
        // The total is now recomputed from the local list size rather than from getRows.
        tvDeviceSum.setText("该场所设备总数量:  " + deviceListData.size());
        if (deviceListData.size() == 0) {
            llNoData.setVisibility(View.VISIBLE);
            rvDevice.setVisibility(View.GONE);
        } else {
            llNoData.setVisibility(View.GONE);
            rvDevice.setVisibility(View.VISIBLE);
        }
        deviceListAdapter.notifyDataSetChanged();
        showShortToast("删除成功!");
        stopLoading();
    }

    /**
     * 请求失败
     *
     * @param message
     */
    @Override
    public void onFile(String message) {
        // One failure callback serves every request, so both refresh layouts are closed whichever
        // list was loading.
        if (srlRefresh != null) {
            srlRefresh.finishRefresh();
            srlRefresh.finishLoadMore();
        }
        if (srlRefreshPlace != null) {
            srlRefreshPlace.finishRefresh();
            srlRefreshPlace.finishLoadMore();
        }
        showShortToast(message);
        stopLoading();
        // Example: a load-more for page 3 fails, page drops back to 2, and the next load-more asks
        // for page 3 again. After a failed pull-refresh loadingMore is false and page stays 1.
        if (loadingMore && page > 1) {
            page--;
        }
        loadingMore = false;
        if (loadingMorePlace && pagePlace > 1) {
            pagePlace--;
        }
        loadingMorePlace = false;
    }

    /**
     * 设备删除
     *
     * @param position
     */
    @Override
    public void onDeleteBtnClick(int position, String type) {
        // Cancel does nothing; confirm picks the delete request from the row's type and passes the
        // device id and row position, which comes back in onDeleteSuccess. A type matching none of
        // the branches sends no request.
        BaseDialog.DialogCallBack callBack = new BaseDialog.DialogCallBack() {
            @Override
            public void leftBtn() {

            }

            @Override
            public void rightBtn() {
                if ("000001".equals(type)) {
                    presenter.getDeviceDelete(deviceListData.get(position).getDeviceId(), position);
                } else if ("000002".equals(type)) {
                    presenter.getCameraDelete(deviceListData.get(position).getDeviceId(), position);
                } else if ("000003".equals(type)) {
                    presenter.getAirDelete(deviceListData.get(position).getDeviceId(), position);
                } else if ("000004".equals(type)) {
                    presenter.getWaterDelete(deviceListData.get(position).getDeviceId(), position);
                } else if ("000005".equals(type)) {
                    presenter.getCurtainDelete(deviceListData.get(position).getDeviceId(), position);
                } else if ("000006".equals(type)) {
                    presenter.getCombustibleDelete(deviceListData.get(position).getDeviceId(), position);
                } else if ("000007".equals(type)) {
                    presenter.getElectricDelete(deviceListData.get(position).getDeviceId(), position);
                } else if ("000010".equals(type)) {
                    presenter.getTransmissionDelete(deviceListData.get(position).getDeviceId(), position);
                } else if ("000012".equals(type)) {
                    presenter.getTemperatureDelete(deviceListData.get(position).getDeviceId(), position);
                } else if ("000013".equals(type)) {
                    presenter.getSmartElectricDelete(deviceListData.get(position).getDeviceId(), position);
                }
            }
        };
        // Only shows the confirmation; deletion happens only when rightBtn runs.
        new BaseDialog().BaseDialog(getActivity(), "温馨提示:", "是否删除该设备!",
                "取消", "删除", callBack);


    }


    /**
     * 点击列表第几个
     *
     * @param position
     */
    @Override
    public void itemClickListener(int position) {
        // The selected tab's typeId picks the detail screen for the tapped row. Most types pass
        // the id as "deviceId"; one passes it as "airDevId", one adds "deviceCode", and "000010"
        // opens nothing.
        for (int i = 0; i < listDeviceTypeTitle.size(); i++) {
            if (listDeviceTypeTitle.get(i).getIsClick() && deviceListData.get(position) != null) {
                if ("000001".equals(listDeviceTypeTitle.get(i).getTypeId())) {//门锁
                    startActivity(
                            new Intent().putExtra("deviceId", deviceListData.get(position).getDeviceId())
                                    .putExtra("type", "000001")
                                    .setClass(getContext(), NewDeviceDetailActivity.class));
                } else if ("000002".equals(listDeviceTypeTitle.get(i).getTypeId())) {//门口机
                    startActivity(new Intent().putExtra("deviceId", deviceListData.get(position).getDeviceId())
                            .setClass(getActivity(), NewCameraPlayActivity.class));
                } else if ("000003".equals(listDeviceTypeTitle.get(i).getTypeId())) {//空气检测仪/主机
                    startActivity(new Intent().putExtra("airDevId", deviceListData.get(position).getDeviceId())
                            .setClass(getActivity(), AirGuardActivity.class));
                } else if ("000004".equals(listDeviceTypeTitle.get(i).getTypeId())) {//智能地漏
                    startActivity(new Intent().putExtra("deviceId", deviceListData.get(position).getDeviceId())
                            .setClass(getContext(), WaterDetailActivity.class));
                } else if ("000005".equals(listDeviceTypeTitle.get(i).getTypeId())) {//电动窗帘
                    startActivity(new Intent().putExtra("deviceId", deviceListData.get(position).getDeviceId())
                            .setClass(getContext(), CurtainsDetailActivity.class));
                } else if ("000006".equals(listDeviceTypeTitle.get(i).getTypeId())) {//燃气
                    startActivity(new Intent().putExtra("deviceId", deviceListData.get(position).getDeviceId())
                            .setClass(getContext(), CombustibleDetailActivity.class));
                } else if ("000007".equals(listDeviceTypeTitle.get(i).getTypeId())) {//电检测
                    startActivity(new Intent().putExtra("deviceId", deviceListData.get(position).getDeviceId())
                            .setClass(getContext(), ElectricDetailActivity.class));
                } else if ("000010".equals(listDeviceTypeTitle.get(i).getTypeId())) {//温湿度远传，无详情页
                } else if ("000012".equals(listDeviceTypeTitle.get(i).getTypeId())) {//远传温湿度传感器
                    startActivity(new Intent().putExtra("deviceId", deviceListData.get(position).getDeviceId())
                            .setClass(getContext(), TempDetailActivity.class));
                } else if ("000013".equals(listDeviceTypeTitle.get(i).getTypeId())) {//智能电表
                    startActivity(new Intent().putExtra("deviceId", deviceListData.get(position).getDeviceId())
                            .putExtra("deviceCode", deviceListData.get(position).getDeviceCode())
                            .setClass(getContext(), SmartElectricityActivity.class));
                }
            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView; after this no RefreshEvent reaches the
        // fragment.
        EventBus.getDefault().unregister(this);
    }
}
