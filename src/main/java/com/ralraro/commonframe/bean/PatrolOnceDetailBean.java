/*
 * Models one inspection's detail as a header, a scene picture reference, a list of attached
 * pictures and a list of inspection points, each held in its own nested static bean. All members
 * are plain fields with getters and setters and no logic. Lists are stored and returned by
 * reference, so a caller that changes a returned list changes the bean. Until their setters run,
 * both lists and the header read null.
 */
package com.ralraro.commonframe.bean;

import java.util.List;

public class PatrolOnceDetailBean {

    /**
     * The header holding item status, inspection time and location. It is null until set, so
     * readers must check it before calling its getters.
     */
    private OnceInspMessageBean onceInspMessage;

    private String scenePicture;
    /**
     * The attachment and point lists are kept in whatever order the setter received. They are
     * never copied, filtered or sorted here.
     */
    private List<AttachReferVOSBean> attachReferVOS;
    private List<PointListVOSBean> pointListVOS;

    public OnceInspMessageBean getOnceInspMessage() {
        return onceInspMessage;
    }

    public void setOnceInspMessage(OnceInspMessageBean onceInspMessage) {
        this.onceInspMessage = onceInspMessage;
    }

    public String getScenePicture() {
        return scenePicture;
    }

    public void setScenePicture(String scenePicture) {
        this.scenePicture = scenePicture;
    }

    public List<AttachReferVOSBean> getAttachReferVOS() {
        return attachReferVOS;
    }

    public void setAttachReferVOS(List<AttachReferVOSBean> attachReferVOS) {
        this.attachReferVOS = attachReferVOS;
    }

    public List<PointListVOSBean> getPointListVOS() {
        return pointListVOS;
    }

    public void setPointListVOS(List<PointListVOSBean> pointListVOS) {
        this.pointListVOS = pointListVOS;
    }

    /**
     * The item status and inspection time are Strings, so no status code or date format is checked
     * or parsed.
     */
    public static class OnceInspMessageBean {
        private String itemStatus;
        private String inspectionTime;
        private String location;

        public String getInspectionTime() {
            return inspectionTime;
        }

        public void setInspectionTime(String inspectionTime) {
            this.inspectionTime = inspectionTime;
        }

        public String getItemStatus() {
            return itemStatus;
        }

        public void setItemStatus(String itemStatus) {
            this.itemStatus = itemStatus;
        }

        public String getLocation() {
            return location;
        }

        public void setLocation(String location) {
            this.location = location;
        }
    }

    /**
     * Pairs an id with a URL for one attached picture. Either field may be null independently of
     * the other.
     */
    public static class AttachReferVOSBean {
        private String pictureId;
        private String pictureUrl;

        public String getPictureId() {
            return pictureId;
        }

        public void setPictureId(String pictureId) {
            this.pictureId = pictureId;
        }

        public String getPictureUrl() {
            return pictureUrl;
        }

        public void setPictureUrl(String pictureUrl) {
            this.pictureUrl = pictureUrl;
        }
    }

    /**
     * Each point refers to a device through pointDeviceId and to a run through taskExecutionId,
     * both kept as Strings.
     */
    public static class PointListVOSBean {
        private String pointId;
        private String pointName;
        private String pointDeviceId;
        private String pointStatus;
        /**
         * Because mustExecute is a String, callers must compare it as text, for example
         * "1".equals(...). Any other text, or null, matches neither value.
         */
        private String mustExecute;//1是必须,0是可选
        /**
         * sort holds an ordering number only; the point list itself is not reordered by it. An
         * unset sort reads 0.
         */
        private int sort;
        private String taskExecutionId;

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

        public String getPointDeviceId() {
            return pointDeviceId;
        }

        public void setPointDeviceId(String pointDeviceId) {
            this.pointDeviceId = pointDeviceId;
        }

        public String getPointStatus() {
            return pointStatus;
        }

        public void setPointStatus(String pointStatus) {
            this.pointStatus = pointStatus;
        }

        public String getMustExecute() {
            return mustExecute;
        }

        public void setMustExecute(String mustExecute) {
            this.mustExecute = mustExecute;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public String getTaskExecutionId() {
            return taskExecutionId;
        }

        public void setTaskExecutionId(String taskExecutionId) {
            this.taskExecutionId = taskExecutionId;
        }
    }
}
