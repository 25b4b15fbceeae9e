/*
 * Detail screen for one device kind, built on DeviceInfoActivity. Its constructor supplies the
 * title and the record type "000006", which is handed to the running-record screen. load asks its
 * presenter for the device detail and then for the linked devices.
 */
package com.ralraro.commonframe.activity.device.activity;

import com.ralraro.commonframe.activity.device.Interface.CombustibleDetailListener;
import com.ralraro.commonframe.activity.device.presenter.CombustibleDetailPresenter;

/**
 * 可燃气体探测器详情：设备信息、关联设备与运行记录
 */
public class CombustibleDetailActivity extends DeviceInfoActivity implements CombustibleDetailListener.View {

    CombustibleDetailPresenter presenter;

    public CombustibleDetailActivity() {
        super("可燃气体", "000006");
    }

    @Override
    public void initPresenter() {
        // load dereferences presenter, so this must have run before initView triggers load.
        presenter = new CombustibleDetailPresenter(this);
    }

    @Override
    void load() {
        presenter.getData();
        presenter.getConnect();
    }
}
