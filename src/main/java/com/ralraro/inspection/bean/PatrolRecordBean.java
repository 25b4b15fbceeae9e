/*
 * One inspection record row with a task id, a name, an execution time, a status code and a status
 * time, all read-only Strings.
 */
package com.ralraro.inspection.bean;

/**
 * 描述：巡检记录列表项，status 0 正常，其余异常
 */
public class PatrolRecordBean {

    private String taskId;
    private String taskName;
    private String executeTime;
    /**
     * Only the exact text "0" counts as normal.
     */
    private String status;
    private String statusTime;

    public String getTaskId() {
        return taskId;
    }

    public String getTaskName() {
        return taskName;
    }

    public String getExecuteTime() {
        return executeTime;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusTime() {
        return statusTime;
    }
}
