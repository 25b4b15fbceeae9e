/*
 * Configures the shared device-info screen with a title string and a fixed code string, creates
 * its presenter, and on each load asks that presenter for device data, then for connections.
 */
package com.ralraro.commonframe.activity.device.activity;

import com.ralraro.commonframe.activity.device.Interface.TempDetailListener;
import com.ralraro.commonframe.activity.device.presenter.TempDetailPresenter;

/**
 * 测温设备详情：设备信息、关联设备与运行记录
 */
public class TempDetailActivity extends DeviceInfoActivity implements TempDetailListener.View {

    TempDetailPresenter presenter;

    public TempDetailActivity() {
        super("测温设备", "000012");
    }

    @Override
    public void initPresenter() {
        presenter = new TempDetailPresenter(this);
    }

    @Override
    void load() {
        presenter.getData();
        presenter.getConnect();
    }
}
