/*
 * Holds only a result code and a message, both read-only.
 */
package com.ralraro.commonframe.bean;

/**
 * 描述：验证码、注册等请求的返回结果
 */
public class VerifyModel {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
