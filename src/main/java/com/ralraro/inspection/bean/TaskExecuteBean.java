/*
 * Holds a task being carried out: its schedule, status, target, points, assignee name, remark and
 * pictures. It has the same shape as TaskDetailBean but its own nested types, and everything is
 * read-only.
 */
package com.ralraro.inspection.bean;

import java.util.List;

/**
 * 描述：执行中任务的详情，taskStatus 1 待领取 2 执行中 3 已完成
 */
public class TaskExecuteBean {

    private String taskName;
    private String taskType;
    /**
     * Compared as text. The class note's 1 to 3 codes apply here, not SearchCorpBean's 0 to 4
     * scale.
     */
    private String taskStatus;
    private String detailType;
    private String startTime;
    private String routeName;
    private String startHour;
    private String startMinute;
    private String endHour;
    private String endMinute;
    private String userName;
    private int count;
    /**
     * isSort and isPosition are ints, so a check compares them to a number instead of doing a
     * boolean test.
     */
    private int isSort;
    private int isPosition;
    private String remark;
    private List<PointNameVOSBean> pointNameVOS;
    private List<AttachReferVOSBean> attachReferVOS;

    public String getTaskName() {
        return taskName;
    }

    public String getTaskType() {
        return taskType;
    }

    public String getTaskStatus() {
        return taskStatus;
    }

    public String getDetailType() {
        return detailType;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getRouteName() {
        return routeName;
    }

    public String getStartHour() {
        return startHour;
    }

    public String getStartMinute() {
        return startMinute;
    }

    public String getEndHour() {
        return endHour;
    }

    public String getEndMinute() {
        return endMinute;
    }

    public String getUserName() {
        return userName;
    }

    public int getCount() {
        return count;
    }

    public int getIsSort() {
        return isSort;
    }

    public int getIsPosition() {
        return isPosition;
    }

    public String getRemark() {
        return remark;
    }

    public List<PointNameVOSBean> getPointNameVOS() {
        return pointNameVOS;
    }

    public List<AttachReferVOSBean> getAttachReferVOS() {
        return attachReferVOS;
    }

    /**
     * 任务点位
     */
    public static class PointNameVOSBean {
        /**
         * Unlike TaskDetailBean.PointNameVOSBean, this type has no setters and is not
         * Serializable, so it cannot be put into an Intent as a Serializable extra.
         */
        private String pointId;
        private String pointName;
        private int sort;

        public String getPointId() {
            return pointId;
        }

        public String getPointName() {
            return pointName;
        }

        public int getSort() {
            return sort;
        }
    }

    /**
     * 任务图片
     */
    public static class AttachReferVOSBean {
        /**
         * Holds only the URL; unlike TaskDetailBean's picture type, there is no pictureId.
         */
        private String pictureUrl;

        public String getPictureUrl() {
            return pictureUrl;
        }
    }
}
