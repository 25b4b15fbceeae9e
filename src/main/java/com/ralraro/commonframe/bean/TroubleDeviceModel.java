/*
 * Response wrapper for a device's trouble messages: code and message around a plain list of
 * entries. Each entry describes one trouble: the device, its region and locations, the trouble's
 * type code and name, when it was created, a recheck id and a validity flag.
 */
package com.ralraro.commonframe.bean;

import java.util.List;

/**
 * 描述：设备隐患消息列表
 */
public class TroubleDeviceModel {
    private int code;
    private String msg;
    /**
     * A bare list, unlike TroubleListBean, whose data also carries a row count.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String url;
        private String deviceName;
        private String regionName;
        private String troubleType;
        private String troubleName;
        private String deviceId;
        private String deviceLocation;
        private String gmtCreate;
        private String location;
        /**
         * All values are strings, including the creation time and the validity flag, so any
         * parsing is left to callers.
         */
        private String recheckId;
        private String isValid;

        public String getId() {
            return id;
        }

        public String getUrl() {
            return url;
        }

        public String getDeviceName() {
            return deviceName;
        }

        public String getRegionName() {
            return regionName;
        }

        public String getTroubleType() {
            return troubleType;
        }

        public String getTroubleName() {
            return troubleName;
        }

        public String getDeviceId() {
            return deviceId;
        }

        public String getDeviceLocation() {
            return deviceLocation;
        }

        public String getGmtCreate() {
            return gmtCreate;
        }

        public String getLocation() {
            return location;
        }

        public String getRecheckId() {
            return recheckId;
        }

        public String getIsValid() {
            return isValid;
        }
    }
}
