/*
 * Drives the monitoring home screen: a device list with pull-to-refresh, the current area name, an
 * unread-message marker with a scrolling latest message, and shortcut tiles that open other
 * screens or start a QR/barcode scan. Requests go to MonitorPresenter, and results come back
 * through the MonitorListener.View callbacks onSuccess, onMessageSuccess, onAreaSuccess,
 * onCheckSuccess and onFile. The device list is first loaded from onAreaSuccess, after the chosen
 * area has been written to Hawk, so getAreaId returns it. EventBus events and activity results
 * trigger reloads, and the registration in initView is paired with unregistering in onDestroy.
 */
package com.ralraro.company.ui.moni.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.zxing.integration.android.IntentIntegrator;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;
import com.orhanobut.hawk.Hawk;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.activity.home.activity.AddDeviceCameraActivity;
import com.ralraro.commonframe.activity.home.activity.AddDeviceDetailActivity;
import com.ralraro.commonframe.activity.home.activity.NewCommonScanActivity;
import com.ralraro.commonframe.activity.mine.activity.SiteListActivity;
import com.ralraro.commonframe.adapter.mine.MonitorDeviceAdapter;
import com.ralraro.commonframe.base.basemvp.BaseFragment;
import com.ralraro.commonframe.bean.AreaListBean;
import com.ralraro.commonframe.bean.CheckDeviceBean;
import com.ralraro.commonframe.bean.DeviceListHomeBean;
import com.ralraro.company.bean.MessageNewBean;
import com.ralraro.company.bean.event.RefreshEvent;
import com.ralraro.company.ui.moni.Interface.MonitorListener;
import com.ralraro.company.ui.moni.presenter.MonitorPresenter;
import com.ralraro.company.ui.spare.PushMessageActivity;
import com.ralraro.inspection.ui.mine.activity.HiddenDangerActivity;
import com.zyp.cardview.YcCardView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MonitorFragment extends BaseFragment implements MonitorListener.View {


    @BindView(R.id.tv_left_device_type)
    TextView tvLeftDeviceType;
    @BindView(R.id.ll_qr_code)
    LinearLayout llQrCode;
    @BindView(R.id.ll_take_photo)
    LinearLayout llTakePhoto;
    @BindView(R.id.tv_fault)
    TextView tvFault;
    @BindView(R.id.ll_report)
    LinearLayout llReport;
    @BindView(R.id.ll_mail_list)
    LinearLayout llMailList;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.ll_site_list)
    LinearLayout llSiteList;
    @BindView(R.id.ll_device_list)
    LinearLayout llDeviceList;
    @BindView(R.id.cv_top)
    YcCardView cvTop;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.tv_red)
    TextView tvRed;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    @BindView(R.id.tv_message_marquee)
    TextView tvMessage;
    @BindView(R.id.rv_list_area)
    RecyclerView rvListArea;
    MonitorDeviceAdapter adapter;
    MonitorPresenter presenter;
    /**
     * Backing list shared with the adapter. onSuccess changes it in place and then notifies the
     * adapter, so it must not be reassigned.
     */
    List<DeviceListHomeBean> deviceListBeans = new ArrayList<>();
    /**
     * Sent as text by getPage. Every reload path sets it to 1 first, which makes onSuccess replace
     * the list rather than append to it.
     */
    int page = 1;
    /**
     * Request code for the detail screen. Its result makes onActivityResult reload the list.
     */
    public static final int MONITOR_BACK_CODE = 984;

    @Override
    public void initPresenter() {
        presenter = new MonitorPresenter(this);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_monitor;
    }

    @Override
    protected void initView() {
        // Registered here and unregistered in onDestroy, so events posted between those two calls
        // reach onEvent.
        EventBus.getDefault().register(this);
        setTitle(getActivity(), "", "", false);
        rvList.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        adapter = new MonitorDeviceAdapter(R.layout.item_device_list, deviceListBeans);
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the item by position from the same list the adapter shows, so the clicked
                // row and its groupId stay aligned.
                startActivityForResult(new Intent()
                                .putExtra("groupId",deviceListBeans.get(position).getGroupId())
                                .setClass(getActivity(),MonitorDetailActivity.class),
                        MONITOR_BACK_CODE);

            }
        });
        rvListArea.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        // A pull reloads the list, the latest message and the areas. The spinner is stopped only
        // in onSuccess or onFile.
        srlRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page=1;
                presenter.deviceList();
                presenter.getNewMessage();
                presenter.getAreaList();
            }
        });
        // Load-more is off and page is never raised above 1, so only the first page is ever
        // requested.
        srlRefresh.setEnableLoadMore(false);
        // There is no direct deviceList call here: the list loads once onAreaSuccess has stored
        // the area.
        presenter.getNewMessage();
        presenter.getAreaList();
    }

    @Override
    protected void lazyLoad() {

    }

    @OnClick({R.id.ll_message, R.id.ll_aaa, R.id.ll_qr_code, R.id.ll_take_photo, R.id.ll_my_message, R.id.ll_report, R.id.ll_mail_list, R.id.ll_site_list, R.id.ll_device_list, R.id.tv_left_device_type, R.id.ll_change_area})
    public void onClick(View view) {
        // Two pairs of ids share a target. The area label and the change-area tile both open
        // AreaListActivity, and both message tiles open MessageActivity.
        switch (view.getId()) {
            case R.id.ll_change_area:
            case R.id.tv_left_device_type:
                //区域切换
                startActivity(new Intent().setClass(getActivity(), AreaListActivity.class));
                break;
            case R.id.ll_aaa:
                startActivity(new Intent().setClass(getActivity(), PushMessageActivity.class));
                break;
            case R.id.ll_my_message:
                startActivity(new Intent().setClass(getActivity(), MessageActivity.class));
                break;
            case R.id.ll_message:
                startActivity(new Intent().setClass(getActivity(), MessageActivity.class));
                break;
            case R.id.ll_site_list:
                startActivity(new Intent().setClass(getActivity(), SiteListActivity.class));
                break;
            case R.id.ll_device_list:
                startActivity(new Intent().setClass(getActivity(), DeviceListActivity.class));
                break;
            case R.id.ll_qr_code:
                getPowerPhoto();
                break;
            case R.id.ll_take_photo:
                //隐患拍照
                startActivity(new Intent().setClass(getActivity(), HiddenDangerActivity.class));
                break;
            case R.id.ll_report:
                startActivity(new Intent().setClass(getActivity(), MonthReportActivity.class));
                break;
            case R.id.ll_mail_list:
                startActivity(new Intent().setClass(getActivity(), PeopleActivity.class));
                break;
        }
    }

    /**
     * Asks for CAMERA permission first. On grant it posts a sticky RefreshEvent(66), which
     * EventBus keeps for later subscribers, then starts the scan on the host activity with request
     * code 56. On denial it only shows a toast.
     */
    private void getPowerPhoto() {
        Acp.getInstance(getActivity()).request(new AcpOptions.Builder()
                        .setPermissions(android.Manifest.permission.CAMERA)
                        .build()
                , new AcpListener() {
                    @Override
                    public void onGranted() {
                        EventBus.getDefault().postSticky(new RefreshEvent(66));
                        IntentIntegrator integrator = new IntentIntegrator(getActivity());
                        integrator.setCaptureActivity(NewCommonScanActivity.class);
                        integrator.setPrompt("将二维码/条形码放入框内，即可自动扫描");//底部的提示文字，设为""可以置空
                        integrator.setOrientationLocked(true);//扫描方向固定
                        integrator.setBarcodeImageEnabled(false);
                        integrator.setBeepEnabled(true);//扫描成功的「哔哔」声
                        integrator.setCameraId(0);//前置或者后置摄像头
                        // Launched through the activity with request code 56, the value that
                        // onActivityResult checks for scan results.
                        getActivity().startActivityForResult(integrator.createScanIntent(), 56);
                    }

                    @Override
                    public void onDenied(List<String> permissions) {
                        showShortToast(getResources().getString(R.string.no_camera_permission_need_open));
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshEvent event) {
        // An isRefresh of 22 refreshes only the message marker, whatever the event type. An
        // "area_change" event with 180 shows the stored area name and reloads page 1. Any other
        // combination is ignored.
        if (event.getIsRefresh() == 22) {
            if (presenter != null) {
                presenter.getNewMessage();
            }
        }else if ("area_change".equals(event.getType())){
            if (event.getIsRefresh() == 180){
                tvLeftDeviceType.setText((String) Hawk.get("area_name"));
                page=1;
                presenter.deviceList();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Order matters. A resultCode of 33 with data is checked first, whatever the request code,
        // then requestCode 56 with data. Only if neither matches does MONITOR_BACK_CODE reload the
        // list, and that branch runs even when data is null. Example: returning from the detail
        // screen with no data gives requestCode 984 and reloads page 1.
        String deviceNo = "";
        if (data!=null&&resultCode == 33) {
            deviceNo = data.getStringExtra("deviceNo");
            presenter.checkDeviceId(deviceNo);
        } else if (data!=null&&requestCode == 56) {//二维码扫描返回的结果
            deviceNo = data.getStringExtra("SCAN_RESULT");
            presenter.checkDeviceId(deviceNo);
        } else if (MONITOR_BACK_CODE == requestCode){
            //重新刷新
            page = 1;
            presenter.deviceList();
        }
    }

    @Override
    public String getPage() {
        // Example: page 1 yields "1".
        return "" + page;
    }

    @Override
    public String getAreaId() {
        // Returns whatever onAreaSuccess last stored under "area_id".
        return (String) Hawk.get("area_id");
    }

    @Override
    public void onSuccess(List<DeviceListHomeBean> data) {
        // The list is cleared only when page is 1, then the new data is appended.
        if (page == 1) {
            deviceListBeans.clear();
        }
        deviceListBeans.addAll(data);
        // Once the views are unbound their fields are null. The data list is still updated, but
        // the views are left alone.
        if (tvNoData == null || rvList == null) {
            return;
        }
        // If the merged list is empty, the no-data text is shown in place of the list.
        if (deviceListBeans.size() < 1) {
            tvNoData.setVisibility(View.VISIBLE);
            rvList.setVisibility(View.GONE);
        } else {
            tvNoData.setVisibility(View.GONE);
            rvList.setVisibility(View.VISIBLE);
        }
        adapter.notifyDataSetChanged();
        // Both refresh and load-more are finished, so this one callback ends either gesture.
        if (srlRefresh != null) {
            srlRefresh.finishRefresh();
            srlRefresh.finishLoadMore();
        }
    }

    @Override
    public void onMessageSuccess(MessageNewBean data) {
        // The red marker shows only when isMarkRead is exactly "1". Any other value, or null,
        // hides it.
        if ("1".equals(data.getIsMarkRead())) {
            tvRed.setVisibility(View.VISIBLE);
        } else {
            tvRed.setVisibility(View.GONE);
        }
        // An empty description leaves the previous text in place.
        if (!TextUtils.isEmpty(data.getMsgDesc())){
            tvMessage.setText(""+data.getMsgDesc());
            tvMessage.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            tvMessage.setSingleLine(true);
            // Marquee scrolling runs only while the TextView is selected and focusable. A repeat
            // limit of -1 makes it repeat indefinitely.
            tvMessage.setSelected(true);
            tvMessage.setFocusable(true);
            tvMessage.setFocusableInTouchMode(true);
            tvMessage.setMarqueeRepeatLimit(-1);
        }
    }

    @Override
    public void onCheckSuccess(CheckDeviceBean data) {
        // Chooses the next screen. An addState of "1" opens device details for that device id.
        // Otherwise group "000002" opens the camera add screen with no extras, and any other group
        // opens the generic add screen with the type name, group id and device id.
        if ("1".equals(data.getAddState())) {
            startActivity(new Intent()
                    .putExtra("deviceId",data.getDeviceId())
                    .putExtra("isHaveManege",false)
                    .setClass(getActivity(), DeviceDetailActivity.class));
        } else {
            if ("000002".equals(data.getGroupId())){
                //摄像头
                startActivity(new Intent(getActivity(), AddDeviceCameraActivity.class));
            }else {
                Intent intent = new Intent(getActivity(), AddDeviceDetailActivity.class);
                intent.putExtra("deviceType", data.getTypeName());
                intent.putExtra("groupId", data.getGroupId());
                intent.putExtra("id", data.getDeviceId());
                startActivity(intent);
            }
        }
    }

    @Override
    public void onAreaSuccess(List<AreaListBean> data) {

        // Picks the area to use. Each bean flagged as clicked overwrites the stored id and name,
        // so the last flagged one wins. If none is flagged, the first item is used. Example: with
        // three areas and only the second flagged, the second's id and name are stored.
        if (data.size()>0){
            boolean isClicked = false;
            for (AreaListBean bean :data){
                if (bean.isClick()){
                    tvLeftDeviceType.setText(bean.getAreaName());
                    isClicked = true;
                    Hawk.put("area_id",bean.getAreaId());
                    Hawk.put("area_name",bean.getAreaName());
                }
            }
            if (!isClicked){
                if (data.size()>0){
                    tvLeftDeviceType.setText(data.get(0).getAreaName());
                    Hawk.put("area_id",data.get(0).getAreaId());
                    Hawk.put("area_name",data.get(0).getAreaName());
                }
            }
        }else{
            // With no areas only the id is reset. The stored name and the label keep their old
            // values.
            Hawk.put("area_id","");
        }
        // The list reloads in every case, including when the area list is empty.
        page = 1;
        presenter.deviceList();
    }

    @Override
    public void onFile(String msg) {
        // Shows the message and stops any refresh spinner, so the layout doesn't stay in its
        // loading state after a failed request.
        showShortToast(msg);
        if (srlRefresh != null) {
            srlRefresh.finishRefresh();
            srlRefresh.finishLoadMore();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView. Without it the bus would keep a reference to
        // this fragment and deliver events after destruction.
        EventBus.getDefault().unregister(this);
    }

}
