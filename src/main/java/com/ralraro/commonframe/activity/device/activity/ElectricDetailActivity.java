/*
 * Electric-fire detail screen on DeviceInfoActivity: it passes its title and the running-record
 * type "000007", and load asks the presenter for the detail, then for the linked devices.
 */
package com.ralraro.commonframe.activity.device.activity;

import com.ralraro.commonframe.activity.device.Interface.ElectricDetailListener;
import com.ralraro.commonframe.activity.device.presenter.ElectricDetailPresenter;

/**
 * 电气火灾监控设备详情：设备信息、关联设备与运行记录
 */
public class ElectricDetailActivity extends DeviceInfoActivity implements ElectricDetailListener.View {

    ElectricDetailPresenter presenter;

    public ElectricDetailActivity() {
        super("电气火灾", "000007");
    }

    @Override
    public void initPresenter() {
        // Must be set before initView calls load, which uses it.
        presenter = new ElectricDetailPresenter(this);
    }

    @Override
    void load() {
        presenter.getData();
        presenter.getConnect();
    }
}
