/*
 * Describes one device type offered when adding a device. It has the same three read-only fields
 * as DeviceTypeModel.ObjectBean and NewDeviceTypeModel.DataBean.
 */
package com.ralraro.commonframe.bean;

/**
 * 描述：添加设备右侧的设备类型
 */
public class DevTypeDetailBean {

    /**
     * 所属分组 id，如 "000002" 摄像头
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
