/*
 * Kind of camera, where each constant pairs an icon drawable with a type-name string resource.
 * FunDevice starts every device as EE_DEV_UNKNOWN.
 */
package com.ralraro.commonframe.lib.funsdk.support.models;

import com.ralraro.commonframe.R;

/**
 * 摄像头设备的类型：图标与类型名称
 */
public enum FunDevType {
    /**
     * Falls back to the app logo and the platform's generic unknown-name label.
     */
    EE_DEV_UNKNOWN(R.mipmap.logo, android.R.string.unknownName),
    /** 普通监控摄像头 */
    EE_DEV_NORMAL_MONITOR(R.mipmap.add_video, R.string.text_tab_moni);

    private final int drawableResId;
    private final int typeStrId;

    FunDevType(int drawableResId, int typeStrId) {
        this.drawableResId = drawableResId;
        this.typeStrId = typeStrId;
    }

    public int getDrawableResId() {
        return drawableResId;
    }

    public int getTypeStrId() {
        return typeStrId;
    }
}
