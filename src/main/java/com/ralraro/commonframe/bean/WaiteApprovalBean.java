/*
 * A list of requests waiting for approval. Each entry names one user with a shift and time and a
 * second user with a shift and time. It also carries a request type, a leave type and two ints for
 * permission and check status.
 */
package com.ralraro.commonframe.bean;

import java.util.List;

/**
 * 描述：待审批列表
 */
public class WaiteApprovalBean {
    private List<DataListBean> dataList;

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public static class DataListBean {
        /**
         * id, isPermission and checkStatus are ints that default to 0 when not filled, so a 0
         * cannot be told apart from a missing value.
         */
        private int id;
        private String type;
        private String userName;
        private String shiftName;
        private String shiftTime;
        private String beUserName;
        private String beShiftName;
        private String beShiftTime;
        private String leaveType;
        private int isPermission;
        private int checkStatus;

        public int getId() {
            return id;
        }

        public String getType() {
            return type;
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

        public String getLeaveType() {
            return leaveType;
        }

        public int getIsPermission() {
            return isPermission;
        }

        public int getCheckStatus() {
            return checkStatus;
        }
    }
}
