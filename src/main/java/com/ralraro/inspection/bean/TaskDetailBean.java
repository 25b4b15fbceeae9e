/*
 * Holds one task for viewing and editing: its schedule, target, assignees, pictures and location.
 * The target is either a route (routeId, routeName) or a list of points, told apart by detailType.
 * Nested beans carry the lists. Only PointNameVOSBean is Serializable and has setters, so it is
 * the one nested type that can be rebuilt and passed on.
 */
package com.ralraro.inspection.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 描述：任务详情（查看与编辑），taskType 1 日常 2 临时，detailType 1 路线 2 点位
 */
public class TaskDetailBean {

    private String taskType;
    private String taskName;
    private String startTime;
    private String startHour;
    private String startMinute;
    private String endHour;
    private String endMinute;
    /**
     * Applies when detailType is "1"; with "2", the points in pointNameVOS form the target
     * instead.
     */
    private String routeId;
    private String routeName;
    private String detailType;
    private String taskCycleType;
    private String userName;
    /**
     * An int, unlike the String fields around it, so it defaults to 0 when never set.
     */
    private int count;
    /**
     * isSort and isPosition are int flags, not booleans, so a test must compare against a number
     * rather than use the value directly.
     */
    private int isSort;
    private int isPosition;
    private String location;
    /**
     * Coordinates are Strings; longitude is read through getLongtitude, which is spelled like the
     * field.
     */
    private String longtitude;
    private String latitude;
    private String remark;
    /**
     * None of the lists is initialised, so each is null until filled.
     */
    private List<CycleInfoVOSBean> cycleInfoVOS;
    private List<UserVOSBean> userVOS;
    private List<AttachReferVOSBean> attachReferVOS;
    private List<PointNameVOSBean> pointNameVOS;

    public String getTaskType() {
        return taskType;
    }

    public String getTaskName() {
        return taskName;
    }

    public String getStartTime() {
        return startTime;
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

    public String getRouteId() {
        return routeId;
    }

    public String getRouteName() {
        return routeName;
    }

    public String getDetailType() {
        return detailType;
    }

    public String getTaskCycleType() {
        return taskCycleType;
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

    public String getLocation() {
        return location;
    }

    public String getLongtitude() {
        return longtitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getRemark() {
        return remark;
    }

    public List<CycleInfoVOSBean> getCycleInfoVOS() {
        return cycleInfoVOS;
    }

    public List<UserVOSBean> getUserVOS() {
        return userVOS;
    }

    public List<AttachReferVOSBean> getAttachReferVOS() {
        return attachReferVOS;
    }

    public List<PointNameVOSBean> getPointNameVOS() {
        return pointNameVOS;
    }

    /**
     * 重复周期
     */
    public static class CycleInfoVOSBean {
        private String id;
        private String cycleName;

        public String getId() {
            return id;
        }

        public String getCycleName() {
            return cycleName;
        }
    }

    /**
     * 执行人
     */
    public static class UserVOSBean {
        private String userId;

        public String getUserId() {
            return userId;
        }
    }

    /**
     * 任务图片
     */
    public static class AttachReferVOSBean {
        private String pictureId;
        private String pictureUrl;

        public String getPictureId() {
            return pictureId;
        }

        public String getPictureUrl() {
            return pictureUrl;
        }
    }

    /**
     * 任务点位，随 Intent 传给任务目标页
     */
    public static class PointNameVOSBean implements Serializable {
        /**
         * The type is Serializable so a list of points can travel in an Intent extra; the List
         * holding them must be serializable as well.
         */
        private String pointId;
        private String pointName;
        /**
         * Position within the task's points. setSort lets a caller renumber points after a
         * reorder, for example giving three points the sorts 1, 2 and 3.
         */
        private int sort;

        public String getPointId() {
            return pointId;
        }

        public void setPointId(String pointId) {
            this.pointId = pointId;
        }

        public String getPointName() {
            return pointName;
        }

        public void setPointName(String pointName) {
            this.pointName = pointName;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }
    }
}
