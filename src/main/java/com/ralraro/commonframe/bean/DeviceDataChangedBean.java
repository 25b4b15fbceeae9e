/*
 * Holds one record of device running data: a timestamp, the trouble fields and a set of sensor
 * readings, every value kept as a String. Readings such as batteryVoltage or temperature are not
 * parsed here. A caller that needs numbers must convert them and handle null or non-numeric text
 * itself.
 */
package com.ralraro.commonframe.bean;

/**
 * 描述：设备运行记录（数据变化）
 */
public class DeviceDataChangedBean {

    private String inputtime;
    /**
     * troubleType and troubleName arrive as a pair, and this class does not check that they agree.
     */
    private String troubleType;
    private String troubleName;
    private String deviceTypeName;
    private String deviceValue;
    private String reportType;
    private String batteryVoltage;
    /**
     * signalStrength, rssi and csq are three separate fields, and nothing here derives one from
     * another.
     */
    private String signalStrength;
    private String rssi;
    private String csq;
    private String envTemp;
    private String temperature;
    private String humidity;
    private String gasConcentration;
    /**
     * "0" NB，"1" LoRa，"2" 4G，"3" 2G，"4" Wi-Fi，"5" 5G
     */
    private String netType;

    public String getInputtime() {
        return inputtime;
    }

    public String getTroubleType() {
        return troubleType;
    }

    public String getTroubleName() {
        return troubleName;
    }

    public String getDeviceTypeName() {
        return deviceTypeName;
    }

    public String getDeviceValue() {
        return deviceValue;
    }

    public String getReportType() {
        return reportType;
    }

    public String getBatteryVoltage() {
        return batteryVoltage;
    }

    public String getSignalStrength() {
        return signalStrength;
    }

    public String getRssi() {
        return rssi;
    }

    public String getCsq() {
        return csq;
    }

    public String getEnvTemp() {
        return envTemp;
    }

    public String getTemperature() {
        return temperature;
    }

    public String getHumidity() {
        return humidity;
    }

    public String getGasConcentration() {
        return gasConcentration;
    }

    public String getNetType() {
        return netType;
    }
}
