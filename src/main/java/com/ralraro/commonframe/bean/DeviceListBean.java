/*
 * Carries one page of devices. rows gives the overall device count, while dataList holds only the
 * entries on this page, so rows can be larger than dataList.size(). Each entry bundles identity,
 * grouping, locations, status and the latest trouble details as strings. Only groupId and
 * troubleType have setters, so those are the only entry values that can change after an entry is
 * built.
 */
package com.ralraro.commonframe.bean;

import java.util.List;

/**
 * 描述：设备分页列表
 */
public class DeviceListBean {

    /**
     * 设备总数
     */
    private int rows;
    /**
     * This may be null when no list was received, whatever rows says, so check it before use.
     */
    private List<DataListBean> dataList;

    public int getRows() {
        return rows;
    }

    public List<DataListBean> getDataList() {
        return dataList;
    }

    /**
     * 描述：一个设备
     */
    public static class DataListBean {

        private String deviceId;
        /**
         * 设备分组编号，如 "000001"
         */
        private String deviceType;
        /**
         * deviceType already holds a group code, as its comment says. groupId is a separate field
         * that only setGroupId can change.
         */
        private String groupId;
        private String deviceCode;
        /**
         * 萤石摄像头播放令牌
         */
        private String accessToken;
        private String deviceLocation;
        /**
         * deviceLocation and location are distinct fields, and this class neither merges them nor
         * prefers one.
         */
        private String location;
        private String siteName;
        private String floorName;
        private String picUrl;
        private String status;
        private String statusName;
        private String troubleType;
        private String troubleName;
        private String troubleState;
        private String troubleStateName;
        /**
         * Both timestamps are plain strings, with no format enforced here.
         */
        private String troubleGmtCreate;
        private String deviceGmtCreate;

        public String getDeviceId() {
            return deviceId;
        }

        public String getDeviceType() {
            return deviceType;
        }

        public String getGroupId() {
            return groupId;
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }

        public String getDeviceCode() {
            return deviceCode;
        }

        public String getAccessToken() {
            return accessToken;
        }

        public String getDeviceLocation() {
            return deviceLocation;
        }

        public String getLocation() {
            return location;
        }

        public String getSiteName() {
            return siteName;
        }

        public String getFloorName() {
            return floorName;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public String getStatus() {
            return status;
        }

        public String getStatusName() {
            return statusName;
        }

        public String getTroubleType() {
            return troubleType;
        }

        /**
         * troubleType is mutable, so a caller can overwrite the received value after the entry is
         * built.
         */
        public void setTroubleType(String troubleType) {
            this.troubleType = troubleType;
        }

        public String getTroubleName() {
            return troubleName;
        }

        public String getTroubleState() {
            return troubleState;
        }

        public String getTroubleStateName() {
            return troubleStateName;
        }

        public String getTroubleGmtCreate() {
            return troubleGmtCreate;
        }

        public String getDeviceGmtCreate() {
            return deviceGmtCreate;
        }
    }
}
