/*
 * Holds one page of leave requests. Each is a summary that holds a subset of LeaveDetailBean's
 * fields plus a numeric id.
 */
package com.ralraro.room.bean;

import java.util.List;

/**
 * 描述：请假记录（分页）
 */
public class LeaveListBean {
    /**
     * Stays null unless filled from outside; there is no empty default.
     */
    private List<DataListBean> dataList;

    public List<DataListBean> getDataList() {
        return dataList;
    }

    /**
     * 描述：一条请假
     */
    public static class DataListBean {
        private int id;
        private String leaveTypeName;
        private String shiftTime;
        private String shiftName;
        private String gmtCreate;
        /**
         * Shares its status codes with LeaveDetailBean, and a missing value reads as 0.
         */
        private int checkStatus;//0、1审核中 2同意 3拒绝 4编辑中

        public int getId() {
            return id;
        }

        public String getLeaveTypeName() {
            return leaveTypeName;
        }

        public String getShiftTime() {
            return shiftTime;
        }

        public String getShiftName() {
            return shiftName;
        }

        public String getGmtCreate() {
            return gmtCreate;
        }

        public int getCheckStatus() {
            return checkStatus;
        }
    }
}
