/*
 * Holds one control-room administrator as an id, name and phone. All three can be set, unlike the
 * read-only entries of PeopleManageListBean.
 */
package com.ralraro.room.bean;

/**
 * 描述：消控室管理员
 */
public class PeopleManageBean {
    private String userId;
    private String userName;
    private String phone;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
