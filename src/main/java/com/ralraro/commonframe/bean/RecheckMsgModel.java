/*
 * Response wrapper for a list of recheck records: code and message around a list of entries. Each
 * entry carries only an id, a user, a time and a name, without the media fields of
 * RecheckMsgDetailModel.
 */
package com.ralraro.commonframe.bean;

import java.util.List;

/**
 * 描述：复核记录列表
 */
public class RecheckMsgModel {
    private int code;
    private String msg;
    /**
     * Null unless filled from outside the class.
     */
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

    public static class DataBean {
        private String id;
        private String username;
        private String recheckTime;
        private String recheckName;

        public String getId() {
            return id;
        }

        public String getUsername() {
            return username;
        }

        public String getRecheckTime() {
            return recheckTime;
        }

        public String getRecheckName() {
            return recheckName;
        }
    }
}
