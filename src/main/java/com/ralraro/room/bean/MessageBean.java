/*
 * Holds one page of duty-room messages, each with a creation time, title, body and category code.
 */
package com.ralraro.room.bean;

import java.util.List;

/**
 * 描述：值班室消息（分页）
 */
public class MessageBean {
    private List<DataListBean> dataList;

    public List<DataListBean> getDataList() {
        return dataList;
    }

    /**
     * 描述：一条消息
     */
    public static class DataListBean {
        private String gmtCreate;
        private String detail;
        private String dictName;//标题
        /**
         * A String, so codes keep their leading zero and must be compared as text, for example
         * "03" rather than 3.
         */
        private String dictCode;//01排班 03请假 05调班

        public String getGmtCreate() {
            return gmtCreate;
        }

        public String getDetail() {
            return detail;
        }

        public String getDictName() {
            return dictName;
        }

        public String getDictCode() {
            return dictCode;
        }
    }
}
