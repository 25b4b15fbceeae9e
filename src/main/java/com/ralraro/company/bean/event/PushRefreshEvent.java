/*
 * Carries an int refresh code and an optional type; the one-argument constructor leaves type null,
 * so receivers must handle a null type. Neither field can change after construction.
 */
package com.ralraro.company.bean.event;

/**
 * 描述：推送刷新
 */
public class PushRefreshEvent {
    private int isRefresh;
    private String type;

    public PushRefreshEvent(int isRefresh) {
        this.isRefresh = isRefresh;
    }

    public PushRefreshEvent(String type, int isRefresh) {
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
