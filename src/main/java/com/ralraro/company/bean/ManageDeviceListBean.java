/*
 * Represents one page of the devices in an area. rows counts every matching device across all
 * pages, while dataList holds only this page, so a paging list stops loading once its item count
 * reaches rows.
 */
package com.ralraro.company.bean;

import java.util.List;

/**
 * 描述：区域内全部设备（分页）
 */
public class ManageDeviceListBean {
    private int rows;//总条数
    private List<DataListBean> dataList;

    public int getRows() {
        return rows;
    }

    public List<DataListBean> getDataList() {
        return dataList;
    }

    /**
     * 描述：设备
     */
    public static class DataListBean {
        private String deviceId;
        private String status;//0离线 1在线 2报警 3异常
        private String deviceLocation;//安装位置

        public String getDeviceId() {
            return deviceId;
        }

        public String getStatus() {
            return status;
        }

        public String getDeviceLocation() {
            return deviceLocation;
        }
    }
}
