/*
 * Models an alarm push message whose only member is the nested DataBean. DataBean implements
 * Serializable so it can travel as an Intent extra. Every field is a String, and String is itself
 * serializable, so the whole object can be written out.
 */
package com.ralraro.commonframe.bean;

import java.io.Serializable;

/**
 * 描述：报警推送消息
 */
public class JushBean {

    /**
     * 描述：推送中的报警内容，经 Intent 传给报警弹窗
     */
    public static class DataBean implements Serializable {

        /**
         * alarmId is kept apart from deviceId, so one device can appear under different alarm ids.
         */
        private String alarmId;
        private String deviceId;
        private String deviceName;
        private String groupId;
        private String siteName;
        private String siteLocation;
        private String deviceLocation;
        private String eventTime;
        /**
         * 设备图片
         */
        private String url;

        public String getAlarmId() {
            return alarmId;
        }

        public String getDeviceId() {
            return deviceId;
        }

        public String getDeviceName() {
            return deviceName;
        }

        public String getGroupId() {
            return groupId;
        }

        public String getSiteName() {
            return siteName;
        }

        public String getSiteLocation() {
            return siteLocation;
        }

        public String getDeviceLocation() {
            return deviceLocation;
        }

        public String getEventTime() {
            return eventTime;
        }

        public String getUrl() {
            return url;
        }
    }
}
