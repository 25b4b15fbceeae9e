/*
 * Login info returned after WeChat binding: username, login id and phone, all read-only strings.
 */
package com.ralraro.commonframe.bean;

/**
 * 描述：微信绑定后的登录信息
 */
public class WXLoginModel {
    private String username;
    private String loginId;
    private String phone;

    public String getUsername() {
        return username;
    }

    public String getLoginId() {
        return loginId;
    }

    public String getPhone() {
        return phone;
    }
}
