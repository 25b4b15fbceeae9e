/*
 * Devices of a site that are waiting to be handled: each entry gives the device id, its group id
 * and name, its deployment and the trouble type, all as read-only strings.
 */
package com.ralraro.commonframe.bean;

import java.util.List;

/**
 * 描述：场所待处理设备
 */
public class SiteWaitBean {
    /**
     * Null unless filled from outside the class, so check before iterating.
     */
    private List<DataListBean> dataList;

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public static class DataListBean {
        private String deviceId;
        private String groupId;
        private String groupName;
        private String deployment;
        private String troubleType;

        public String getDeviceId() {
            return deviceId;
        }

        public String getGroupId() {
            return groupId;
        }

        public String getGroupName() {
            return groupName;
        }

        public String getDeployment() {
            return deployment;
        }

        public String getTroubleType() {
            return troubleType;
        }
    }
}
