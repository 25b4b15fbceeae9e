/*
 * Wraps a whole response for the devices of one site: a numeric code and a message, plus a data
 * object whose dataList holds one entry per device. Callers reach a device through
 * getData().getDataList(). Either step can return null when that part was never filled, since no
 * method here assigns anything.
 */
package com.ralraro.commonframe.bean;

import java.util.List;

/**
 * 描述：场所下的设备列表（整段返回）
 */
public class DeviceBean {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * 描述：分页数据
     */
    public static class DataBean {

        /**
         * This is null rather than empty if no list was received, so check it before iterating.
         */
        private List<DataListBean> dataList;

        public List<DataListBean> getDataList() {
            return dataList;
        }

        /**
         * 描述：一个设备
         */
        public static class DataListBean {

            private String deviceId;
            private String deviceName;
            private String deviceLocation;
            /**
             * "1" 红色，"0"、"2"、"3" 橙色，其余蓝色
             */
            private String troubleType;
            private String troubleName;

            public String getDeviceId() {
                return deviceId;
            }

            public String getDeviceName() {
                return deviceName;
            }

            public String getDeviceLocation() {
                return deviceLocation;
            }

            public String getTroubleType() {
                return troubleType;
            }

            public String getTroubleName() {
                return troubleName;
            }
        }
    }
}
