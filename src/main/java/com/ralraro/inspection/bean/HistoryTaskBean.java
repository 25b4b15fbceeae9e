/*
 * Holds one inspection run: its name, its time and the points visited, each point with a status
 * string. The class has getters only, so nothing in it changes its fields.
 */
package com.ralraro.inspection.bean;

import java.util.List;

/**
 * 描述：任务执行历史记录，每次巡检及其点位状态
 */
public class HistoryTaskBean {

    private String inspectionName;
    private String inspectionTime;
    private List<PointMessageVOSBean> pointMessageVOS;

    public String getInspectionName() {
        return inspectionName;
    }

    public String getInspectionTime() {
        return inspectionTime;
    }

    public List<PointMessageVOSBean> getPointMessageVOS() {
        return pointMessageVOS;
    }

    /**
     * 点位状态：0 未开始，1 进行中，2 已完成
     */
    public static class PointMessageVOSBean {
        private String pointName;
        /**
         * Kept as a String, so a code such as "2" has to be compared as text.
         */
        private String status;

        public String getPointName() {
            return pointName;
        }

        public String getStatus() {
            return status;
        }
    }
}
