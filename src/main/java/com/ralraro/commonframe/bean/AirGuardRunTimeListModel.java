/*
 * Whole reply for a device's timer list: code and msg describe the outcome, and data holds the
 * tasks, each with its days in weeks. Only the on/off state of a task and of a day has a setter,
 * so a screen can toggle them in memory; everything else comes from parsing. Only WeeksBean
 * implements Serializable, so a week list can go through Java serialization, but a whole DataBean
 * or this model cannot.
 */
package com.ralraro.commonframe.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 描述：空气卫士、窗帘定时任务列表
 */
public class AirGuardRunTimeListModel {

    /**
     * Same code, msg and data shape as BaseBean, but declared here on its own with a list of
     * DataBean as its data.
     */
    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * 描述：一条定时任务，时间为四位数字，如 "0830"
     */
    public static class DataBean {

        private String id;
        private String name;
        private String startTime;
        private String endTime;
        /**
         * "1" 开启，"0" 关闭
         */
        private String state;
        /**
         * 空气卫士风速，数字文本
         */
        private String speed;
        /**
         * 窗帘开合，数字文本
         */
        private String openState;
        private List<WeeksBean> weeks;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getState() {
            return state;
        }

        /**
         * Changes only the in-memory task; nothing here sends the change anywhere.
         */
        public void setState(String state) {
            this.state = state;
        }

        public String getSpeed() {
            return speed;
        }

        public String getOpenState() {
            return openState;
        }

        public List<WeeksBean> getWeeks() {
            return weeks;
        }

        /**
         * 描述：周期中的一天，type 为 "1" 起始、"2" 结束、"3" 单日
         */
        public static class WeeksBean implements Serializable {

            private String code;
            private String msg;
            private String type;
            private String state;

            public String getCode() {
                return code;
            }

            public String getMsg() {
                return msg;
            }

            public String getType() {
                return type;
            }

            public String getState() {
                return state;
            }

            /**
             * As with the task setter, only the in-memory day changes.
             */
            public void setState(String state) {
                this.state = state;
            }
        }
    }
}
