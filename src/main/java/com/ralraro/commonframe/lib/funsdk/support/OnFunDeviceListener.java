/*
 * Callbacks that push device-list changes, status results, and add and remove outcomes to the UI.
 * Only the LAN-search callback has an empty default, so every other callback must be implemented.
 */
package com.ralraro.commonframe.lib.funsdk.support;

import com.ralraro.commonframe.lib.funsdk.support.models.FunDevice;

/**
 * 设备列表与设备状态的变化，经 FunSupport.registerOnFunDeviceListener 注册
 */
public interface OnFunDeviceListener {

    void onDeviceListChanged();

    /**
     * 一台设备的状态查询有了结果（在线、离线或失败）
     */
    void onDeviceStatusChanged(FunDevice funDevice);

    void onDeviceAddedSuccess();

    void onDeviceAddedFailed(Integer errorId);

    void onDeviceRemovedSuccess();

    void onDeviceRemovedFailed(Integer errorId);

    void onAPDeviceListChanged();

    /**
     * 局域网搜索结束，FunSupport.getLanDeviceList() 已更新
     */
    default void onLanDeviceListChanged() {
    }
}
