/*
 * Wraps a whole response that lists addable device types: a code, a message and a list of
 * ObjectBean entries. Each entry holds a group id, a type name and an image path. The list is null
 * rather than empty when no data was received, since nothing here creates it.
 */
package com.ralraro.commonframe.bean;

import java.util.List;

/**
 * 描述：可添加的设备类型列表（整段返回）
 */
public class DeviceTypeModel {

    private int code;
    private String msg;
    private List<ObjectBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<ObjectBean> getData() {
        return data;
    }

    /**
     * 描述：一种设备类型
     */
    public static class ObjectBean {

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
