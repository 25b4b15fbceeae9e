/*
 * Holds the detail of one patrol record: the task summary, schedule type, scene picture,
 * attachment pictures, checkpoint list, basic records and the point record with its media. A
 * nested bean mirrors each part, and every value is read-only, so the object reflects what was
 * received. Lists stay null when absent.
 */
package com.ralraro.commonframe.bean;

import java.util.List;

/**
 * 描述：巡检记录详情
 */
public class PatrolRecordDetailBean {
    private TaskDetailsVOBean taskDetailsVO;
    private String scheduleType;
    /**
     * scenePicture is a single string, separate from the attachReferVOS pictures, and nothing here
     * splits or merges them.
     */
    private String scenePicture;
    private List<AttachReferVOSBean> attachReferVOS;
    private List<PointListVOSBean> pointListVOS;
    private List<RecordBasicsVOBean> recordBasicsVO;
    private InspPointRecordVOBean inspPointRecordVO;

    public TaskDetailsVOBean getTaskDetailsVO() {
        return taskDetailsVO;
    }

    public String getScheduleType() {
        return scheduleType;
    }

    public String getScenePicture() {
        return scenePicture;
    }

    public List<AttachReferVOSBean> getAttachReferVOS() {
        return attachReferVOS;
    }

    public List<PointListVOSBean> getPointListVOS() {
        return pointListVOS;
    }

    public List<RecordBasicsVOBean> getRecordBasicsVO() {
        return recordBasicsVO;
    }

    public InspPointRecordVOBean getInspPointRecordVO() {
        return inspPointRecordVO;
    }

    /**
     * Sums up the task: the assignee name, status, task name, inspection time, location and type,
     * all as strings.
     */
    public static class TaskDetailsVOBean {
        private String userName;
        private String taskStatus;
        private String taskName;
        private String inspectionTime;
        private String location;
        private String taskType;

        public String getUserName() {
            return userName;
        }

        public String getTaskStatus() {
            return taskStatus;
        }

        public String getTaskName() {
            return taskName;
        }

        public String getInspectionTime() {
            return inspectionTime;
        }

        public String getLocation() {
            return location;
        }

        public String getTaskType() {
            return taskType;
        }
    }

    /**
     * Holds one attachment, reduced here to a single picture URL.
     */
    public static class AttachReferVOSBean {
        private String pictureUrl;

        public String getPictureUrl() {
            return pictureUrl;
        }
    }

    /**
     * Holds one checkpoint, with its name and its status as text.
     */
    public static class PointListVOSBean {
        private String pointName;
        private String pointStatus;

        public String getPointName() {
            return pointName;
        }

        public String getPointStatus() {
            return pointStatus;
        }
    }

    /**
     * This declares no fields, so entries in recordBasicsVO carry no readable data through this
     * class.
     */
    public static class RecordBasicsVOBean {
    }

    /**
     * Holds the recorded result at a point: content text plus pictures, videos, signature pictures
     * and audios. Each is a single String, so if one holds several items, the caller must split
     * it.
     */
    public static class InspPointRecordVOBean {
        private String content;
        private String pictures;
        private String videos;
        private String signaturePics;
        private String audios;

        public String getContent() {
            return content;
        }

        public String getPictures() {
            return pictures;
        }

        public String getVideos() {
            return videos;
        }

        public String getSignaturePics() {
            return signaturePics;
        }

        public String getAudios() {
            return audios;
        }
    }
}
