/*
 * An item under one category in point detail, holding only a read-only id and name.
 */
package com.ralraro.inspection.bean;

/**
 * 描述：点位详情中某分类下的巡检项
 */
public class PointDetailPatrolBean {

    private String itemId;
    private String itemName;

    public String getItemId() {
        return itemId;
    }

    public String getItemName() {
        return itemName;
    }
}
