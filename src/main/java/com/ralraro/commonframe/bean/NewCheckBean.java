/*
 * Holds the detail of one alarm message for a recheck: the device and its group, the site and
 * location, the alarm time, the trouble type and its name, the reason name and its value, and the
 * environment, battery and signal readings. Every field is a read-only String, so readings such as
 * envTemp or humidity need parsing before any arithmetic.
 */
package com.ralraro.commonframe.bean;

/**
 * 描述：报警消息详情（隐患复检）
 */
public class NewCheckBean {

    private String deviceId;
    private String devName;
    /**
     * 设备分组，如 "000012" 温烟感
     */
    private String groupType;
    private String siteName;
    private String siteLocation;
    /**
     * 安装位置
     */
    private String location;
    /**
     * alarmTime is a string, with no format enforced here.
     */
    private String alarmTime;
    /**
     * "1" 火警，"0"、"2"、"3" 为其他报警
     */
    private String troubleType;
    private String troubleTypeName;
    /**
     * 报警原因名称，如烟雾浓度
     */
    private String statusName;
    /**
     * statusValue is kept as text next to statusName, with no unit or format attached here.
     */
    private String statusValue;
    private String envTemp;
    private String humidity;
    private String batteryVoltage;
    private String signalStrength;

    public String getDeviceId() {
        return deviceId;
    }

    public String getDevName() {
        return devName;
    }

    public String getGroupType() {
        return groupType;
    }

    public String getSiteName() {
        return siteName;
    }

    public String getSiteLocation() {
        return siteLocation;
    }

    public String getLocation() {
        return location;
    }

    public String getAlarmTime() {
        return alarmTime;
    }

    public String getTroubleType() {
        return troubleType;
    }

    public String getTroubleTypeName() {
        return troubleTypeName;
    }

    public String getStatusName() {
        return statusName;
    }

    public String getStatusValue() {
        return statusValue;
    }

    public String getEnvTemp() {
        return envTemp;
    }

    public String getHumidity() {
        return humidity;
    }

    public String getBatteryVoltage() {
        return batteryVoltage;
    }

    public String getSignalStrength() {
        return signalStrength;
    }
}
