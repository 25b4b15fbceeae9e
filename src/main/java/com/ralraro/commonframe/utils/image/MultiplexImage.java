/*
 * Holds an image address and a type code; only the address is read back.
 */
package com.ralraro.commonframe.utils.image;

/**
 * 大图浏览的一张图：地址（网络 URL、本地路径或 android.resource:// 地址）与类型（各处都传 1：图片）
 */
public class MultiplexImage {

    private String path;
    private int type;

    public MultiplexImage(String path, int type) {
        this.path = path;
        this.type = type;
    }

    public String getPath() {
        return path;
    }
}
