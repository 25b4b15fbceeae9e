/*
 * Holds one page of shift-swap requests as a list of read-only entries. Each entry pairs the
 * requester's shift with the shift of the person swapped with, and has no setters, so its fields
 * can only be read here.
 */
package com.ralraro.room.bean;

import java.util.List;

/**
 * 描述：调班记录（分页）
 */
public class ChangeClassBean {
    /**
     * Stays null unless filled from outside, so check it before iterating.
     */
    private List<DataListBean> dataList;

    public List<DataListBean> getDataList() {
        return dataList;
    }

    /**
     * 描述：一条调班申请
     */
    public static class DataListBean {
        private String gmtCreate;
        /**
         * As an int, a missing status reads as 0, which falls in the under-review group.
         */
        private int checkStatus;//0、1审核中 2同意 3拒绝 4编辑中
        private String userName;
        private String shiftName;
        private String shiftTime;
        private String beUserName;//被调班人
        private String beShiftName;
        private String beShiftTime;

        public String getGmtCreate() {
            return gmtCreate;
        }

        public int getCheckStatus() {
            return checkStatus;
        }

        public String getUserName() {
            return userName;
        }

        public String getShiftName() {
            return shiftName;
        }

        public String getShiftTime() {
            return shiftTime;
        }

        public String getBeUserName() {
            return beUserName;
        }

        public String getBeShiftName() {
            return beShiftName;
        }

        public String getBeShiftTime() {
            return beShiftTime;
        }
    }
}
