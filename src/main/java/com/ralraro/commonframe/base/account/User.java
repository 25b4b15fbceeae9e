/*
 * Serializable user record holding only an id, which getId reads.
 */
package com.ralraro.commonframe.base.account;

import java.io.Serializable;

/**
 * 描述：登录用户，id 大于 0 为已登录
 */
public class User implements Serializable {

    private long id;

    public long getId() {
        return id;
    }
}
