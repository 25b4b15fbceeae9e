/*
 * Builds the request that changes an inspection order's state. The caller sets the task id, the
 * target state and an explanation. When submitting a result, it also sets the check-in place, the
 * coordinates and the attachment ids, which exist only after the media has been uploaded. The
 * class has only setters, so any field never set stays null.
 */
package com.ralraro.company.bean;

/**
 * 描述：巡检单状态提交
 */
public class PutInspUpdateBean {
    private String taskId;
    private String taskState;//00退回 02接单 03提交结果
    private String taskExplain;//说明
    private String punch;//打卡地点
    private String latitude;
    private String longtitude;
    private String attachIconId;//图片（上传后服务器返回）
    private String attachVideoId;//视频（上传后服务器返回）

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setTaskState(String taskState) {
        this.taskState = taskState;
    }

    public void setTaskExplain(String taskExplain) {
        this.taskExplain = taskExplain;
    }

    public void setPunch(String punch) {
        this.punch = punch;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongtitude(String longtitude) {
        this.longtitude = longtitude;
    }

    public void setAttachIconId(String attachIconId) {
        this.attachIconId = attachIconId;
    }

    public void setAttachVideoId(String attachVideoId) {
        this.attachVideoId = attachVideoId;
    }
}
