/*
 * Query form for a device list. Callers set the page, the page size and the filters through
 * setters; the class has no getters.
 */
package com.ralraro.commonframe.bean;

/**
 * 描述：设备列表查询条件，整体转成 JSON 提交
 */
public class PutAddDevListBean {
    /**
     * The ints default to 0 and the strings to null, so any field the caller never sets keeps that
     * default.
     */
    private int page;
    private int pageSize;
    private String type;
    private String troubleType;
    private String groupId;
    private String contentText;
    private String userId;

    public void setPage(int page) {
        this.page = page;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTroubleType(String troubleType) {
        this.troubleType = troubleType;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setContentText(String contentText) {
        this.contentText = contentText;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
