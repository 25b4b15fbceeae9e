/*
 * Online state of a camera, where each constant carries the string resource shown for it. The
 * unknown state reuses the platform's generic unknown-name string.
 */
package com.ralraro.commonframe.lib.funsdk.support.models;

import com.ralraro.commonframe.R;

/**
 * 摄像头的在线状态
 */
public enum FunDevStatus {
    /** 还没查过状态 */
    STATUS_UNKNOWN(android.R.string.unknownName),
    STATUS_ONLINE(R.string.state_online),
    STATUS_OFFLINE(R.string.state_outline);

    private final int statusResId;

    FunDevStatus(int statusResId) {
        this.statusResId = statusResId;
    }

    /**
     * 状态文字的字符串资源
     */
    public int getStatusResId() {
        return statusResId;
    }
}
