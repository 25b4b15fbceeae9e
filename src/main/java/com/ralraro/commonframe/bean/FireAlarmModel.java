/*
 * Wraps a whole response of fire alarm records: a code, a message and a list of DataBean entries.
 * Each entry is read-only except isRead, which setIsRead lets a caller change after the record is
 * shown.
 */
package com.ralraro.commonframe.bean;

import java.util.List;

/**
 * 描述：火警记录列表（整段返回）
 */
public class FireAlarmModel {

    private int code;
    private String msg;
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

    /**
     * 描述：一条火警记录，告警记录页显示并标记已读
     */
    public static class DataBean {

        /**
         * processId is kept apart from deviceId, and nothing here ties one to the other.
         */
        private String processId;
        private String deviceId;
        private String deviceName;
        private String deviceLocation;
        private String gmtCreate;
        /**
         * "1" 已读
         */
        private String isRead;

        public String getProcessId() {
            return processId;
        }

        public String getDeviceId() {
            return deviceId;
        }

        public String getDeviceName() {
            return deviceName;
        }

        public String getDeviceLocation() {
            return deviceLocation;
        }

        public String getGmtCreate() {
            return gmtCreate;
        }

        public String getIsRead() {
            return isRead;
        }

        /**
         * This stores any string, and nothing here limits it to the values named on the field.
         */
        public void setIsRead(String isRead) {
            this.isRead = isRead;
        }
    }
}
