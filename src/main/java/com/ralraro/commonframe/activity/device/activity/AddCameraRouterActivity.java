/*
 * Lists cameras found on the local network and lets the user pick one to add, or send RFDevice add
 * and control requests for sub-devices. initView builds the adapter over mLanDeviceList and
 * registers this activity with the FunSupport singleton for device and sub-device callbacks, then
 * starts a LAN search. The SDK answers through onLanDeviceListChanged, which copies its list into
 * mLanDeviceList and schedules a status query through mHandler. Choosing a device asks the
 * presenter for its name, and the presenter's onSuccess opens AddDeviceDetailActivity. onDestroy
 * unregisters both listeners.
 */
package com.ralraro.commonframe.activity.device.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.basic.G;
import com.lib.MsgContent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.TinkerApplication;
import com.ralraro.commonframe.activity.device.Interface.AddCameraListener;
import com.ralraro.commonframe.activity.device.presenter.AddCameraPresenter;
import com.ralraro.commonframe.activity.home.activity.AddDeviceDetailActivity;
import com.ralraro.commonframe.adapter.device.AddCameraRouterAdapter;
import com.ralraro.commonframe.base.basemvp.BaseActivity;
import com.ralraro.commonframe.base.basemvp.TitleBar;
import com.ralraro.commonframe.lib.funsdk.support.FunSupport;
import com.ralraro.commonframe.lib.funsdk.support.OnAddSubDeviceResultListener;
import com.ralraro.commonframe.lib.funsdk.support.OnFunDeviceListener;
import com.ralraro.commonframe.lib.funsdk.support.models.FunDevice;
import com.ralraro.commonframe.lib.funsdk.support.models.FunLoginType;
import com.ralraro.commonframe.utils.DeviceActivitys;
import com.ralraro.commonframe.utils.ListAdapterFunDevice;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索本地网络设备
 */

public class AddCameraRouterActivity extends BaseActivity implements
        OnFunDeviceListener,
        ListAdapterFunDevice.OnFunDeviceItemClickListener,
        OnAddSubDeviceResultListener, AddCameraListener.View {

    @BindView(R.id.base_title_bar)
    TitleBar baseTitleBar;
    @BindView(R.id.rv_device)
    RecyclerView rvDevice;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;


    private AddCameraRouterAdapter mAdapter = null;
    /**
     * Backing list shared with mAdapter; it is only cleared and refilled in place, so the adapter
     * always sees the same list object.
     */
    private List<FunDevice> mLanDeviceList = new ArrayList<FunDevice>();
    /**
     * The only message code mHandler acts on; it tags the delayed status query.
     */
    private final int MESSAGE_REFRESH_DEVICE_STATUS = 256;

    AddCameraPresenter presenter;

    /**
     * Holds the serial from the last successful RFDevice.Add reply and is sent as RFDeviceSN by
     * onFunDevice433Control.
     */
    private String mSubDeviceSN = "";

    /**
     * Counts calls to refreshLanDeviceList; the empty-list toast needs getNum above zero, so the
     * first call, made in initView before any search result, stays silent.
     */
    int getNum = 0;

    //初始化Presenter 层
    @Override
    public void initPresenter() {
        presenter = new AddCameraPresenter(this);
    }

    @Override
    public void initView() {
        setTitle(AddCameraRouterActivity.this, "搜索局域网设备", "", true);
        if (!TinkerApplication.isCameraInit) {//判断是否已经创建摄像头sdk
            TinkerApplication.initCamera();//创建摄像头sdk
        }
        rvDevice.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        mAdapter = new AddCameraRouterAdapter(R.layout.layout_device_list_item, mLanDeviceList);
        rvDevice.setAdapter(mAdapter);
        mAdapter.setClickDevice(new AddCameraRouterAdapter.ClickDevice() {
            @Override
            public void addDevice(String devID) {
                // Adding goes through the presenter, which reports back through onSuccess or
                // onFile.
                presenter.getDeviceName(devID);
            }
        });

        srlRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshLanDeviceList();
            }
        });

        srlRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // There is no paging, so a load-more gesture is closed at once.
                srlRefresh.finishLoadMore();
            }
        });

        // 刷新数据
        refreshLanDeviceList();

        // 设置登录方式
        FunSupport.getInstance().setLoginType(FunLoginType.LOGIN_BY_INTENTT);
        // 添加设备监听器
        FunSupport.getInstance().registerOnFunDeviceListener(this);
        // 添加子设备结果监听器
        FunSupport.getInstance().registerOnAddSubDeviceResultListener(this);

        // 搜索设备
        requestToGetLanDeviceList();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_device_list;
    }


    @Override
    protected void onDestroy() {
        // 移除设备监听器
        FunSupport.getInstance().removeOnFunDeviceListener(this);
        // 移除子设备结果监听器
        FunSupport.getInstance().removeOnAddSubDeviceResultListener(this);
        // 设置登录方式
        FunSupport.getInstance().setLoginType(FunLoginType.LOGIN_BY_INTENTT);
        super.onDestroy();
    }

    private void requestToGetLanDeviceList() {

        // A false result means the search could not be started; only a started search shows the
        // loading indicator, which refreshLanDeviceList later hides.
        if (!FunSupport.getInstance().requestLanDeviceList()) {
            Toast.makeText(this, R.string.guide_message_error_call,
                    Toast.LENGTH_SHORT)
                    .show();
        } else {
            startLoading();
        }
    }

    private void refreshLanDeviceList() {
        // Example: if the SDK reports three devices, the list is refilled with them, the adapter
        // redraws, and one status query is posted for 100 ms later; removing a pending message
        // first means several list changes in quick succession yield only one query.
        mLanDeviceList.clear();
        mLanDeviceList.addAll(FunSupport.getInstance().getLanDeviceList());
        mAdapter.notifyDataSetChanged();
        // 延迟请求设备状态
        mHandler.removeMessages(MESSAGE_REFRESH_DEVICE_STATUS);
        if (mLanDeviceList.size() > 0) {
            mHandler.sendEmptyMessageDelayed(MESSAGE_REFRESH_DEVICE_STATUS, 100);
        }

        // With zero devices no status query is queued, and the toast appears only from the second
        // call on.
        if (mLanDeviceList.size() == 0) {
            if (getNum > 0) {
                showShortToast("当前的区域不存在设备!");
            }
        }
        getNum++;

        // Closes the pull-to-refresh animation whether this refresh came from a swipe or from an
        // SDK callback.
        if (srlRefresh != null) {
            srlRefresh.finishRefresh();
        }

        // Hides the indicator started by requestToGetLanDeviceList.
        stopLoading();
    }

    private Handler mHandler = new Handler() {

        // Status replies to this query arrive through onDeviceStatusChanged.
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MESSAGE_REFRESH_DEVICE_STATUS) {
                // 请求所有局域网设备状态
                FunSupport.getInstance().requestAllLanDeviceStatus();
            }
        }
    };

    @Override
    public void onDeviceListChanged() {
    }

    @Override
    public void onDeviceStatusChanged(FunDevice funDevice) {
        // The whole list is redrawn because the changed device is not located within it.
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDeviceAddedSuccess() {
    }

    @Override
    public void onDeviceAddedFailed(Integer errorId) {
    }

    @Override
    public void onDeviceRemovedSuccess() {
    }

    @Override
    public void onDeviceRemovedFailed(Integer errorId) {
    }

    // 返回局域网设备改变
    @Override
    public void onLanDeviceListChanged() {
        refreshLanDeviceList();
    }

    @Override
    public void onAPDeviceListChanged() {
    }

    @Override
    public void onFunDeviceControlClicked(FunDevice funDevice) {
        // Opens the screen that DeviceActivitys picks for this device.
        DeviceActivitys.startDeviceActivity(this, funDevice);
    }

    @Override
    public void onFunDeviceConnectClicked(FunDevice funDevice) {

    }

    @Override
    public void onFunDeviceAlarmClicked(FunDevice funDevice) {

    }

    @Override
    public void onFunDeviceRenameClicked(FunDevice funDevice) {

    }

    @Override
    public void onFunDeviceRemoveClicked(FunDevice funDevice) {

    }

    @Override
    public void onFunDeviceTransComClicked(FunDevice funDevice) {

    }

    @Override
    public void onFunDeviceWakeUp(FunDevice funDevice) {

    }

    @Override
    public void onFunDevice433Control(FunDevice funDevice) {

        // Sends a Close operation through RFDevice.Set to the sub-device saved from the last
        // successful add, with the same Freq and BaudRate as the add request.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("RFDeviceSN", mSubDeviceSN);
        jsonObject.put("DeviceTypeModel", "Relay");
        jsonObject.put("Operate", "Close");
        jsonObject.put("Freq", "433");
        jsonObject.put("BaudRate", "100");
        FunSupport.getInstance().requestControlSubDevice(funDevice, "RFDevice.Set", jsonObject.toJSONString());

    }

    @Override
    public void onFunDevice433AddSub(FunDevice funDevice) {

        // The indicator stays until onAddSubDeviceSuccess or onAddSubDeviceFailed stops it; both
        // callbacks match on the command name RFDevice.Add used here.
        startLoading();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("DeviceTypeModel", "Relay");
        jsonObject.put("DeviceMold", "Control");
        jsonObject.put("Operate", "Close");
        jsonObject.put("Freq", "433");
        jsonObject.put("BaudRate", "100");
        FunSupport.getInstance().requestDeviceAddSubDev(funDevice, "RFDevice.Add", jsonObject.toJSONString());
    }

    @Override
    public void onAddSubDeviceFailed(FunDevice funDevice, MsgContent msgContent) {
        // Only RFDevice.Add failures show a toast, but the indicator is stopped for any command.
        if (msgContent.str.equals("RFDevice.Add")) {
            showShortToast("添加子设备失败");
        }
        stopLoading();
    }

    @Override
    public void onAddSubDeviceSuccess(FunDevice funDevice, MsgContent msgContent) {
        if (msgContent.str.equals("RFDevice.Add")) {
            // The reply payload is read as a JSON string, and its RFDeviceSN is kept for later
            // control requests.
            JSONObject info = (JSONObject) JSONObject.parse(G.ToString(msgContent.pData));
            mSubDeviceSN = (String) info.get("RFDeviceSN");
            System.out.println("dev------------mSubDeviceSN    " + mSubDeviceSN);
            showShortToast("添加子设备成功");
        }
        stopLoading();
    }

    @Override
    public void onSuccess(String devID) {
        // Opens the detail screen with the device id from the presenter and fixed deviceType and
        // groupId extras.
        Intent intent = new Intent(AddCameraRouterActivity.this, AddDeviceDetailActivity.class);
        intent.putExtra("deviceType", "智能摄像头");
        intent.putExtra("groupId", "000002");
        intent.putExtra("id", devID);
        startActivity(intent);
    }

    @Override
    public void onFile(String message) {
        showShortToast(message);
    }
}
