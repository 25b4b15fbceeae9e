/*
 * Area entry parsed from a reply.
 */
package com.ralraro.commonframe.bean;

/**
 * 描述：区域列表项
 */
public class AreaListBean {

    private String areaId;
    private String areaName;
    /**
     * 当前选中的区域
     */
    private boolean isClick;

    public String getAreaId() {
        return areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    /**
     * There is no setter, so isClick stays false unless the parsed data sets it.
     */
    public boolean isClick() {
        return isClick;
    }
}
