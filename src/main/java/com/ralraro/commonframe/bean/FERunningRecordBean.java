/*
 * Holds one running record of an extinguisher: the time, the pressure with its low and high
 * thresholds, the battery voltage and the network type. Pressure and both thresholds are strings,
 * so the caller must parse them before comparing.
 */
package com.ralraro.commonframe.bean;

/**
 * 描述：灭火器运行记录
 */
public class FERunningRecordBean {

    private String inputtime;
    private String pressure;
    private String thresholdLow;
    private String thresholdHigh;
    private String batteryVoltage;
    /**
     * "0" NB，"1" LoRa，"2" 4G，"3" 2G，"4" Wi-Fi，"5" 5G
     */
    private String netType;

    public String getInputtime() {
        return inputtime;
    }

    public String getPressure() {
        return pressure;
    }

    public String getThresholdLow() {
        return thresholdLow;
    }

    public String getThresholdHigh() {
        return thresholdHigh;
    }

    public String getBatteryVoltage() {
        return batteryVoltage;
    }

    public String getNetType() {
        return netType;
    }
}
