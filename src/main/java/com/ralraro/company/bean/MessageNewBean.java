/*
 * Holds the newest message text and its read flag. The flag is text, so compare it to "1" rather
 * than as a number.
 */
package com.ralraro.company.bean;

/**
 * 描述：首页最新一条消息
 */
public class MessageNewBean {
    private String msgDesc;
    private String isMarkRead;//1已读

    public String getMsgDesc() {
        return msgDesc;
    }

    public String getIsMarkRead() {
        return isMarkRead;
    }
}
