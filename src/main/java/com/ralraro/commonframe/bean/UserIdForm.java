/*
 * Carries only a user id, which is set through its one setter.
 */
package com.ralraro.commonframe.bean;

/**
 * 描述：用户 ID 表单，整体转成 JSON 提交
 */
public class UserIdForm {
    private String userId;

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
