/*
 * Builds a push-setting submission aimed at an area, a site or a set of devices, with a list of
 * MessageSetupDataForm entries. Every field starts null and is filled through its setter. deviceId
 * has a setter but no getter here.
 */
package com.ralraro.commonframe.bean;

import java.util.List;

/**
 * 描述：消息推送设置提交表单，按区域、场所或设备提交
 */
public class MessageSetForm {

    private String areaId;
    private String siteId;
    /**
     * 多个设备 id 以逗号拼接
     */
    private String deviceId;
    private List<MessageSetupDataForm> data;

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getSiteId() {
        return siteId;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public List<MessageSetupDataForm> getData() {
        return data;
    }

    public void setData(List<MessageSetupDataForm> data) {
        this.data = data;
    }
}
