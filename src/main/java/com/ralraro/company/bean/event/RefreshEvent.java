/*
 * Holds an int refresh code and a type string that are set only through the constructors; the
 * one-argument form leaves type null, and no setters exist.
 */
package com.ralraro.company.bean.event;

/**
 * 描述：巡检刷新
 */
public class RefreshEvent {
    private int isRefresh;
    private String type;

    public RefreshEvent(int isRefresh) {
        this.isRefresh = isRefresh;
    }

    public RefreshEvent(String type, int isRefresh) {
        this.type = type;
        this.isRefresh = isRefresh;
    }

    public int getIsRefresh() {
        return isRefresh;
    }

    public String getType() {
        return type;
    }
}
