/*
 * Mutable holder for one scanned device in the list: the device handle, signal strength, record
 * text, largest single-packet send size and two setup flags. Nothing is validated; unset fields
 * keep Java's defaults of null, 0 or false.
 */
package com.ralraro.commonframe.activity.bluetooth;

import android.bluetooth.BluetoothDevice;

public class BlueListBean {
    BluetoothDevice device;//蓝牙设备信息
    int rssi;//设备信号
    String record;//设备信息（SN码+IMEI）
    int sendDataLenMax;//单包发送数据的最大量
    boolean isEasy;//是否简便入网模式
    boolean isConfig;//是否已配网

    /**
     * The list adapter reads the device name through this getter, so a bean whose device was never
     * set makes row binding throw.
     */
    public BluetoothDevice getBluetoothDevice() {
        return device;
    }

    public void setBluetoothDevice(BluetoothDevice device) {
        this.device = device;
    }

    public int getRssi() {
        return rssi;
    }

    public void setRssi(int rssi) {
        this.rssi = rssi;
    }

    public String getRecord() {
        return record;
    }

    public void setRecord(String record) {
        this.record = record;
    }

    public int getSendDataLenMax() {
        return sendDataLenMax;
    }

    public void setSendDataLenMax(int sendDataLenMax) {
        this.sendDataLenMax = sendDataLenMax;
    }

    public boolean getIsEasy() {
        return isEasy;
    }

    public void setIsEasy(boolean isEasy) {
        this.isEasy = isEasy;
    }

    public boolean getIsConfig() {
        return isConfig;
    }

    public void setIsConfig(boolean isConfig) {
        this.isConfig = isConfig;
    }
}
