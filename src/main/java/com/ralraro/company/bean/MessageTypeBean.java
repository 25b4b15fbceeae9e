/*
 * Describes one message group for a group list: its code and name, the latest message and its
 * time, the unread count and an icon url. count is a primitive int, so an absent value reads as 0.
 */
package com.ralraro.company.bean;

/**
 * 描述：消息分组
 */
public class MessageTypeBean {
    private String groupCode;
    private String groupName;
    private String msgDesc;//最新消息
    private String addTime;
    private int count;//未读数
    private String url;//图标

    public String getGroupCode() {
        return groupCode;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getMsgDesc() {
        return msgDesc;
    }

    public String getAddTime() {
        return addTime;
    }

    public int getCount() {
        return count;
    }

    public String getUrl() {
        return url;
    }
}
