/*
 * Describes one of the day's tasks to run. Only taskStatus is writable, so a task's state can be
 * changed in place while the other fields stay as filled.
 */
package com.ralraro.inspection.bean;

/**
 * 描述：当天待执行任务，taskStatus 1 待领取 2 执行中 3 已完成，taskType 1 日常 2 临时
 */
public class SearchTaskBean {

    private String taskId;
    private String taskName;
    private String taskTime;
    private String taskStatus;
    private String taskType;

    public String getTaskId() {
        return taskId;
    }

    public String getTaskName() {
        return taskName;
    }

    public String getTaskTime() {
        return taskTime;
    }

    public String getTaskStatus() {
        return taskStatus;
    }

    public void setTaskStatus(String taskStatus) {
        // Takes the text code, for example "2" for a task in progress.
        this.taskStatus = taskStatus;
    }

    public String getTaskType() {
        return taskType;
    }
}
