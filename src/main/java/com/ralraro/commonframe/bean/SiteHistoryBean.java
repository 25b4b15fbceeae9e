/*
 * A site's alarm history, grouped by device group: each entry gives the group name, how many
 * devices the group holds, how many alarms occurred and an image reference.
 */
package com.ralraro.commonframe.bean;

import java.util.List;

/**
 * 描述：场所历史告警设备
 */
public class SiteHistoryBean {
    private List<DataListBean> dataList;

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public static class DataListBean {
        private String groupName;
        /**
         * Both counts are ints and read as 0 when not filled.
         */
        private int deviceQuantity;
        private int alarmTimes;
        private String deviceImage;

        public String getGroupName() {
            return groupName;
        }

        public int getDeviceQuantity() {
            return deviceQuantity;
        }

        public int getAlarmTimes() {
            return alarmTimes;
        }

        public String getDeviceImage() {
            return deviceImage;
        }
    }
}
