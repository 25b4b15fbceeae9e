/*
 * Collects registration input. It has setters and no getters, so its values are read only
 * reflectively, for example when the object is turned into a request body.
 */
package com.ralraro.company.bean;

/**
 * 描述：企业版注册
 */
public class InsertUserBean {
    private String phone;
    private String username;
    private String password1;//确认密码
    private String password2;//密码

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setPassword1(String password1) {
        this.password1 = password1;
    }

    public void setPassword2(String password2) {
        this.password2 = password2;
    }
}
