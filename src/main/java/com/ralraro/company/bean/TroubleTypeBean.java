/*
 * Wraps the whole response for alarm counts per type. code and msg come alongside data, which
 * holds one entry per type with its count. Unlike the other beans here, it carries these envelope
 * fields itself.
 */
package com.ralraro.company.bean;

import java.util.List;

/**
 * 描述：各类型报警数量
 */
public class TroubleTypeBean {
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
     * 描述：一种类型
     */
    public static class DataBean {
        private String typeId;//0故障 1火警 2异常 3隐患
        private String typeName;
        private int count;

        public String getTypeId() {
            return typeId;
        }

        public String getTypeName() {
            return typeName;
        }

        public int getCount() {
            return count;
        }
    }
}
