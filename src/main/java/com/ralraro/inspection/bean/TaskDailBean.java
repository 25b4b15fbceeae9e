/*
 * Holds a task's execution detail in two parts: TaskMessagesVoBean with the task's definition, and
 * PointCountVOBean with progress over its points. taskExecutionId identifies this run and is
 * separate from the taskId inside taskMessagesVo. Everything is read-only, so the object keeps the
 * values it was filled with and does not follow later point updates.
 */
package com.ralraro.inspection.bean;

import java.util.List;

/**
 * 描述：任务执行详情，taskMessagesVo 为任务信息，pointCountVO 为点位完成情况
 */
public class TaskDailBean {

    /**
     * Identifies the run rather than the task; compare it with taskMessagesVo.getTaskId().
     */
    private String taskExecutionId;
    private TaskMessagesVoBean taskMessagesVo;
    private PointCountVOBean pointCountVO;

    public String getTaskExecutionId() {
        return taskExecutionId;
    }

    public TaskMessagesVoBean getTaskMessagesVo() {
        return taskMessagesVo;
    }

    public PointCountVOBean getPointCountVO() {
        return pointCountVO;
    }

    /**
     * 任务信息，cycleTime 为逗号分隔的 yyyy-MM-dd，pictures 为逗号分隔的地址
     */
    public static class TaskMessagesVoBean {
        private String taskId;
        private String taskName;
        private String taskType;
        private String objective;
        private String executeTime;
        /**
         * Splitting on commas gives one yyyy-MM-dd date per entry, in the order they are stored.
         */
        private String cycleTime;
        /**
         * Hour and minute are four separate Strings, so a window such as 08:30 to 17:00 must be
         * assembled from startHour, startMinute, endHour and endMinute.
         */
        private String startHour;
        private String startMinute;
        private String endHour;
        private String endMinute;
        private String location;
        private String remark;
        private String pictures;

        public String getTaskId() {
            return taskId;
        }

        public String getTaskName() {
            return taskName;
        }

        public String getTaskType() {
            return taskType;
        }

        public String getObjective() {
            return objective;
        }

        public String getExecuteTime() {
            return executeTime;
        }

        public String getCycleTime() {
            return cycleTime;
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

        public String getLocation() {
            return location;
        }

        public String getRemark() {
            return remark;
        }

        public String getPictures() {
            return pictures;
        }
    }

    /**
     * 点位完成数 / 总数及点位列表
     */
    public static class PointCountVOBean {
        /**
         * finishCount and count are the two parts of a done/total ratio. With 3 of 5 points done,
         * 3 * 100 / 5 gives 60 percent; a count of 0 must be checked before dividing.
         */
        private int finishCount;
        private int count;
        /**
         * Nothing here ensures that its size equals count.
         */
        private List<PointListVOSBean> pointListVOS;

        public int getFinishCount() {
            return finishCount;
        }

        public int getCount() {
            return count;
        }

        public List<PointListVOSBean> getPointListVOS() {
            return pointListVOS;
        }

        /**
         * 点位，pointStatus 0 未开始 1 进行中 2 已完成，pointDeviceId 为点位标签编号
         */
        public static class PointListVOSBean {
            private String pointId;
            private String pointName;
            private String pointDeviceId;
            /**
             * A String code, so finished points are found by matching "2" as text.
             */
            private String pointStatus;

            public String getPointId() {
                return pointId;
            }

            public String getPointName() {
                return pointName;
            }

            public String getPointDeviceId() {
                return pointDeviceId;
            }

            public String getPointStatus() {
                return pointStatus;
            }
        }
    }
}
