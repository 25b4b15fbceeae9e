/*
 * One floor of a site: a read-only id and name, plus an isSelect flag that starts false and that
 * callers set to mark the chosen floor.
 */
package com.ralraro.commonframe.bean;

/**
 * 描述：场所楼层
 */
public class SiteFloorInfoBean {
    private String id;
    private String floorName;
    private boolean isSelect;

    public String getId() {
        return id;
    }

    public String getFloorName() {
        return floorName;
    }

    public boolean isIsSelect() {
        return isSelect;
    }

    public void setIsSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }
}
