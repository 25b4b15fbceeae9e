/*
 * Live-video stream choice. Each constant holds the numeric stream id passed to FunSDK: 0 for
 * main, 1 for secondary.
 */
package com.ralraro.commonframe.lib.funsdk.support.models;

/**
 * 实时视频的码流：主码流为高清，辅码流为标清
 */
public enum FunStreamType {
    STREAM_MAIN(0),
    STREAM_SECONDARY(1);

    private final int typeId;

    FunStreamType(int typeId) {
        this.typeId = typeId;
    }

    /**
     * 交给 FunSDK 的码流编号
     */
    public int getTypeId() {
        return typeId;
    }
}
