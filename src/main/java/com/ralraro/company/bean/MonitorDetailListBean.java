/*
 * Feeds a two-level expandable list: each device is a parent row with item type 0, and its alarm
 * state counts are child rows with item type 1. The parent extends AbstractExpandableItem, whose
 * own sub-item list drives expansion. That list is separate from devAlarmStateCountList, which
 * parsing fills, so the counts must be added as sub items before the row can expand to show them.
 */
package com.ralraro.company.bean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * 描述：监控详情 告警/离线设备，一级为设备（类型 0），二级为设备的告警状态统计（类型 1）
 */
public class MonitorDetailListBean extends AbstractExpandableItem<MonitorDetailListBean.DevAlarmStateCountListBean> implements MultiItemEntity {
    private String deviceId;
    private String deviceName;
    private boolean isClick;//更多弹窗是否展开
    private List<DevAlarmStateCountListBean> devAlarmStateCountList;//告警状态统计

    @Override
    public int getItemType() {
        return 0;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public boolean getIsClick() {
        return isClick;
    }

    public void setIsClick(boolean isClick) {
        this.isClick = isClick;
    }

    public List<DevAlarmStateCountListBean> getDevAlarmStateCountList() {
        return devAlarmStateCountList;
    }

    /**
     * 描述：设备的一种告警状态
     */
    public static class DevAlarmStateCountListBean implements MultiItemEntity {
        private String state;//0异常 1报警
        private int countAlarm;//次数
        private boolean hasTask;//是否有巡检单
        private String taskId;//巡检单id，-1没有

        @Override
        public int getItemType() {
            // This must differ from the parent's 0, because the adapter picks the child layout by
            // this value.
            return 1;
        }

        public String getState() {
            return state;
        }

        public int getCountAlarm() {
            return countAlarm;
        }

        public boolean isHasTask() {
            return hasTask;
        }

        public String getTaskId() {
            return taskId;
        }
    }
}
