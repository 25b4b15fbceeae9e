/*
 * One device type's group of associated devices: data holds the group's total count and the
 * current page of devices. Each device carries the link record id, its own deviceId, status and
 * status text, and a local isShow flag, which is its only writable field.
 */
package com.ralraro.commonframe.bean;

import java.util.List;

/**
 * 描述：关联设备，按设备类型分组
 */
public class ConnectDeviceBean {

    /**
     * Type name shared by all the devices in data.
     */
    private String typeName;
    private DataBean data;

    public String getTypeName() {
        return typeName;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * 描述：一组关联设备的分页结果
     */
    public static class DataBean {

        /**
         * Total number of devices of this type, which can exceed the size of dataList when the
         * reply is paged.
         */
        private int rows;
        private List<DataListBean> dataList;

        public int getRows() {
            return rows;
        }

        public List<DataListBean> getDataList() {
            return dataList;
        }

        /**
         * 描述：一个关联设备
         */
        public static class DataListBean {

            /**
             * 关联记录 id，删除关联时提交
             */
            private String id;
            /**
             * The device's own id, distinct from id above, which identifies the link record.
             */
            private String deviceId;
            private String deviceType;
            private String deviceName;
            private String location;
            /**
             * "1" 在线
             */
            private String status;
            /**
             * Display text for the status; checks should use status, compared as the string "1".
             */
            private String statusName;
            /**
             * 删除模式下是否勾选，本地状态
             */
            private boolean isShow;

            public String getId() {
                return id;
            }

            public String getDeviceId() {
                return deviceId;
            }

            public String getDeviceType() {
                return deviceType;
            }

            public String getDeviceName() {
                return deviceName;
            }

            public String getLocation() {
                return location;
            }

            public String getStatus() {
                return status;
            }

            public String getStatusName() {
                return statusName;
            }

            public boolean getIsShow() {
                return isShow;
            }

            /**
             * Changes only local state; a parsed item starts unchecked because a boolean defaults
             * to false.
             */
            public void setIsShow(boolean isShow) {
                this.isShow = isShow;
            }
        }
    }
}
