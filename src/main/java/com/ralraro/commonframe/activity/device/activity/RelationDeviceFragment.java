/*
 * Shows the devices linked to one device and lets the user add more. initView sets up a
 * single-column list backed by connectDeviceDatas and asks the presenter for the links, and the
 * presenter gets the id through getDevId. onSuccess replaces the list contents and switches
 * between the list and the no-data text, while onFile shows the error; both stop the loading
 * indicator. The add button opens NewContextManagementActivity for this device, and a RESULT_OK
 * return reloads the list. Tapping an item opens the linked device's detail screen unless isGo is
 * "notGo".
 */
package com.ralraro.commonframe.activity.device.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ralraro.commonframe.R;
import com.ralraro.commonframe.activity.device.Interface.RelationDeviceListener;
import com.ralraro.commonframe.activity.device.presenter.RelationDevicePresenter;
import com.ralraro.commonframe.adapter.device.ConnectDeviceAdapter;
import com.ralraro.commonframe.base.basemvp.BaseFragment;
import com.ralraro.commonframe.bean.ConnectDeviceBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 关联设备
 */
@SuppressLint("ValidFragment")
public class RelationDeviceFragment extends BaseFragment implements RelationDeviceListener.View {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.iv_add_device)
    ImageView ivAddDevice;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    RelationDevicePresenter presenter;
    ConnectDeviceAdapter connectDeviceAdapter;
    /**
     * The adapter holds this same list instance, so the contents are changed in place and then
     * notifyDataSetChanged is called, instead of a new adapter being created.
     */
    List<ConnectDeviceBean> connectDeviceDatas = new ArrayList<>();
    String deviceId = "";
    /**
     * Only the exact value "notGo" disables opening a device's details. Any other value, including
     * the empty default, allows it.
     */
    String isGo="";

    public RelationDeviceFragment() {
    }

    @SuppressLint("ValidFragment")
    public RelationDeviceFragment(String deviceId,String isGo) {
        this.deviceId = deviceId;
        this.isGo=isGo;
        Bundle args = new Bundle();
        args.putString("deviceId", deviceId);
        args.putString("isGo", isGo);
        setArguments(args);
    }


    @Override
    protected void lazyLoad() {

    }

  /**
   * Request code for the add-device screen, matched in onActivityResult.
   */
  int  BACK_CODE=45;


    @Override
    public void initPresenter() {
        presenter = new RelationDevicePresenter(this);
    }

    @Override
    protected void initView() {
        // A fragment the system recreates through the no-argument constructor gets deviceId and
        // isGo back from its arguments.
        if (getArguments() != null) {
            deviceId = getArguments().getString("deviceId", deviceId);
            isGo = getArguments().getString("isGo", isGo);
        }
        // One span in a vertical staggered grid makes a single-column list.
        rvList.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        connectDeviceAdapter = new ConnectDeviceAdapter(R.layout.item_connect_device, connectDeviceDatas);
        rvList.setAdapter(connectDeviceAdapter);
        connectDeviceAdapter.setItemDeviceClick(new ConnectDeviceAdapter.ItemDeviceClick() {
            @Override
            public void itemDeviceClick(String deviceType, String devId, int childPosition, int parentPosition) {
                if(!"notGo".equals(isGo)){
                    NewDeviceDetailActivity.connectDeviceStartActivity(getActivity(), deviceType, devId);}
            }
        });
        // Requested after the adapter is attached, so onSuccess can refresh it directly.
        presenter.getConnect();
        ivAddDevice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The device id is passed as the "deviceId" extra so the opened screen knows which
                // device to add links to.
                startActivityForResult(new Intent().putExtra("deviceId",deviceId).setClass(getActivity(), NewContextManagementActivity.class),BACK_CODE);
            }
        });
    }


    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_relation_device;
    }


    @Override
    public String getDevId() {
        return deviceId;
    }

    @Override
    public void onSuccess(List<ConnectDeviceBean> data) {
        // The previous items are replaced, not appended. An empty result hides the list and shows
        // tvNoData.
        connectDeviceDatas.clear();
        connectDeviceDatas.addAll(data);
        if (connectDeviceDatas.size() > 0) {
            tvNoData.setVisibility(View.GONE);
            rvList.setVisibility(View.VISIBLE);
        } else {
            tvNoData.setVisibility(View.VISIBLE);
            rvList.setVisibility(View.GONE);
        }
        connectDeviceAdapter.notifyDataSetChanged();
        // Called on both success and failure, so a loading indicator never stays up after a reply.
        stopLoading();
    }

    @Override
    public void onFile(String info) {
        showShortToast(info);
        stopLoading();
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == BACK_CODE) {
            // A cancelled add-device screen does not reload the list.
            if (resultCode == Activity.RESULT_OK) {
       // Guards against a result arriving before initPresenter has created the presenter.
       if(presenter!=null)
            presenter.getConnect();
            }
        }

    }
}
