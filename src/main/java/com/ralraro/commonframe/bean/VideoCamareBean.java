/*
 * One local recording, given by its file path and display name, both fixed at construction.
 */
package com.ralraro.commonframe.bean;

/**
 * 描述：本地录像文件
 */
public class VideoCamareBean {
    private String path;
    private String name;

    public VideoCamareBean(String path, String name) {
        this.path = path;
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public String getName() {
        return name;
    }
}
