/*
 * Groups addable device types under one trade name. data lists the types, and each holds a group
 * id, a type name and an image path. Both fields are read-only and stay null if absent, so check
 * data before iterating.
 */
package com.ralraro.commonframe.bean;

import java.util.List;

/**
 * 描述：按行业分组的可添加设备类型
 */
public class NewDeviceTypeModel {

    private String tradeName;
    private List<DataBean> data;

    public String getTradeName() {
        return tradeName;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * 描述：一种设备类型
     */
    public static class DataBean {

        /**
         * 所属分组 id，如 "000001"
         */
        private String devgroupid;
        /**
         * 类型名称
         */
        private String deviceType;
        /**
         * 图片地址
         */
        private String filepath;

        public String getDevgroupid() {
            return devgroupid;
        }

        public String getDeviceType() {
            return deviceType;
        }

        public String getFilepath() {
            return filepath;
        }
    }
}
