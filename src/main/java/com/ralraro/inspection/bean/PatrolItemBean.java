/*
 * An inspection item under a point whose result can be edited; solution and itemContent have
 * setters, while the id and name do not.
 */
package com.ralraro.inspection.bean;

/**
 * 描述：点位下的巡检项，solution 1 正常，0 异常，itemContent 为异常描述
 */
public class PatrolItemBean {

    private String itemId;
    private String itemName;
    private String itemContent;
    /**
     * Stored as a String code, so it is set with the text "1" or "0".
     */
    private String solution;

    public String getItemId() {
        return itemId;
    }

    public String getItemName() {
        return itemName;
    }

    public String getItemContent() {
        return itemContent;
    }

    public void setItemContent(String itemContent) {
        this.itemContent = itemContent;
    }

    public String getSolution() {
        return solution;
    }

    public void setSolution(String solution) {
        this.solution = solution;
    }
}
