/*
 * Holds chart data for one device: descriptive Strings, a WaterListVOSBean of value lists and a
 * WaterNameVOBean of labels, all changed through plain accessors. Nested objects and lists are
 * stored and returned by reference, so changes made through a getter's result show up in this
 * bean.
 */
package com.ralraro.commonframe.bean;

import java.util.List;

/**
 * 描述：水压液位
 */
public class WaterChartBean {

    /**
     * deviceType is a String here, held apart from deviceTypeCode, and nothing links the two
     * values.
     */
    private String deviceType;
    private String deviceUnit;
    private String updateTime;
    private WaterListVOSBean waterListVOS;
    private String deviceTypeCode;
    private WaterNameVOBean waterNameVO;

    public String getDeviceTypeCode() {
        return deviceTypeCode;
    }

    public void setDeviceTypeCode(String deviceTypeCode) {
        this.deviceTypeCode = deviceTypeCode;
    }

    public WaterNameVOBean getWaterNameVO() {
        return waterNameVO;
    }

    public void setWaterNameVO(WaterNameVOBean waterNameVO) {
        this.waterNameVO = waterNameVO;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getDeviceUnit() {
        return deviceUnit;
    }

    public void setDeviceUnit(String deviceUnit) {
        this.deviceUnit = deviceUnit;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public WaterListVOSBean getWaterListVOS() {
        return waterListVOS;
    }

    public void setWaterListVOS(WaterListVOSBean waterListVOS) {
        this.waterListVOS = waterListVOS;
    }

    /**
     * Its four lists are set independently and their lengths are never checked, so code that reads
     * them at one shared index must check each list's size first.
     */
    public static class WaterListVOSBean {
        private List<String> times;
        private List<String> fullTime;
        /**
         * The elements are boxed Double and may be null; unboxing a null entry into double throws
         * NullPointerException.
         */
        private List<Double> flow;
        private List<Double> waterTemperature;

        public List<String> getTimes() {
            return times;
        }

        public void setTimes(List<String> times) {
            this.times = times;
        }

        public List<String> getFullTime() {
            return fullTime;
        }

        public void setFullTime(List<String> fullTime) {
            this.fullTime = fullTime;
        }

        public List<Double> getFlow() {
            return flow;
        }

        public void setFlow(List<Double> flow) {
            this.flow = flow;
        }

        public List<Double> getWaterTemperature() {
            return waterTemperature;
        }

        public void setWaterTemperature(List<Double> waterTemperature) {
            this.waterTemperature = waterTemperature;
        }
    }

    public static class WaterNameVOBean {

        private String deviceName;
        /**
         * Shares its name with the List<Double> flow in WaterListVOSBean but holds a single String
         * here, so the two are not interchangeable.
         */
        private String flow;

        public String getDeviceName() {
            return deviceName;
        }

        public void setDeviceName(String deviceName) {
            this.deviceName = deviceName;
        }

        public String getFlow() {
            return flow;
        }

        public void setFlow(String flow) {
            this.flow = flow;
        }
    }
}
