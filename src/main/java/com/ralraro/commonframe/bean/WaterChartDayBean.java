/*
 * Hourly water pressure or level data: device type, unit text, update time and type code, plus a
 * list of timed readings.
 */
package com.ralraro.commonframe.bean;

import java.util.List;

/**
 * 描述：水压液位按时数据
 */
public class WaterChartDayBean {
    private String deviceType;
    private String deviceUnit;
    private String updateTime;
    private String deviceTypeCode;
    private List<WaterListVOSBean> waterListVOS;

    public String getDeviceType() {
        return deviceType;
    }

    public String getDeviceUnit() {
        return deviceUnit;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getDeviceTypeCode() {
        return deviceTypeCode;
    }

    public List<WaterListVOSBean> getWaterListVOS() {
        return waterListVOS;
    }

    public static class WaterListVOSBean {
        private String gmtCreate;
        /**
         * The readings are primitives, so missing values show up as 0.0.
         */
        private double waterTemperature;
        /**
         * This deviceUnit is a double reading, while the outer class's deviceUnit is a string; the
         * two share a name but not a type.
         */
        private double deviceUnit;

        public String getGmtCreate() {
            return gmtCreate;
        }

        public double getWaterTemperature() {
            return waterTemperature;
        }

        public double getDeviceUnit() {
            return deviceUnit;
        }
    }
}
