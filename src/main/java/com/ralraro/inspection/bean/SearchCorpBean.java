/*
 * Wraps one page of tasks for task management. Each entry carries id, name, message, time, status
 * and type as read-only Strings.
 */
package com.ralraro.inspection.bean;

import java.util.List;

/**
 * 描述：任务管理分页列表
 */
public class SearchCorpBean {

    private List<DataListBean> dataList;

    public List<DataListBean> getDataList() {
        return dataList;
    }

    /**
     * 任务，taskStatus 0 待分配 1 已分配 2 待领取 3 执行中 4 已完成，taskType 1 日常 2 临时
     */
    public static class DataListBean {
        private String taskId;
        private String taskName;
        private String taskMessage;
        private String taskTime;
        /**
         * A task waiting to be claimed is "2" here but "1" in SearchTaskBean, so codes must not be
         * mixed between the two.
         */
        private String taskStatus;
        private String taskType;

        public String getTaskId() {
            return taskId;
        }

        public String getTaskName() {
            return taskName;
        }

        public String getTaskMessage() {
            return taskMessage;
        }

        public String getTaskTime() {
            return taskTime;
        }

        public String getTaskStatus() {
            return taskStatus;
        }

        public String getTaskType() {
            return taskType;
        }
    }
}
