/*
 * Holds an inspection order's current state together with its log entries, each with a title, a
 * creation time and a remark. The entries keep the order the response gives, since nothing here
 * sorts them.
 */
package com.ralraro.company.bean;

import java.util.List;

/**
 * 描述：巡检单日志
 */
public class InspectionLogBean {
    private String state;//当前状态
    private List<InspectionLogListVoListBean> inspectionLogListVoList;

    public String getState() {
        return state;
    }

    public List<InspectionLogListVoListBean> getInspectionLogListVoList() {
        return inspectionLogListVoList;
    }

    /**
     * 描述：一条日志
     */
    public static class InspectionLogListVoListBean {
        private String msg;//标题
        private String gmtCreate;
        private String taskExplain;//备注

        public String getMsg() {
            return msg;
        }

        public String getGmtCreate() {
            return gmtCreate;
        }

        public String getTaskExplain() {
            return taskExplain;
        }
    }
}
