/*
 * Generic reply wrapper with public fields and matching getters; implementing Serializable helps
 * only when T is serializable too.
 */
package com.ralraro.commonframe.bean;

import java.io.Serializable;

/**
 * 描述：接口返回的统一外层，code 为 0 时 data 有效，否则 msg 说明原因
 */
public class BaseBean<T> implements Serializable {

    public int code;
    public String msg;
    public T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
