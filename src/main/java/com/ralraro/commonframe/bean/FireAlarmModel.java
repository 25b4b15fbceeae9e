package com.ralraro.commonframe.bean;

import java.util.List;

/**
 * 描述：火警记录列表（整段返回）
 */
public class FireAlarmModel {

    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * 描述：一条火警记录，当前没有界面读取其字段
     */
    public static class DataBean {
    }
}
