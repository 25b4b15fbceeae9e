/*
 * Holds one page of people, each with the same id, name and phone as PeopleManageBean but without
 * setters.
 */
package com.ralraro.room.bean;

import java.util.List;

/**
 * 描述：人员管理（分页）
 */
public class PeopleManageListBean {
    /**
     * Stays null unless filled from outside; there is no empty default.
     */
    private List<DataListBean> dataList;

    public List<DataListBean> getDataList() {
        return dataList;
    }

    /**
     * 描述：人员
     */
    public static class DataListBean {
        private String userId;
        private String userName;
        private String phone;

        public String getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public String getPhone() {
            return phone;
        }
    }
}
