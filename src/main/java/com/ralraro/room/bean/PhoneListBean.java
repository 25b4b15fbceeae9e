/*
 * Holds one page of contacts; each carries a user type code and a selection flag that can be
 * toggled.
 */
package com.ralraro.room.bean;

import java.util.List;

/**
 * 描述：通讯录（分页）
 */
public class PhoneListBean {
    private List<DataListBean> dataList;

    public List<DataListBean> getDataList() {
        return dataList;
    }

    /**
     * 描述：联系人
     */
    public static class DataListBean {
        private String userId;
        private String userName;
        private String phone;
        /**
         * Compared as text, so the administrator code is the string "0", not the number.
         */
        private String userType;//0管理员
        /**
         * Starts false for every entry and changes only through setIsSelect.
         */
        private boolean isSelect;//是否选中

        public String getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public String getPhone() {
            return phone;
        }

        public String getUserType() {
            return userType;
        }

        public boolean getIsSelect() {
            return isSelect;
        }

        public void setIsSelect(boolean isSelect) {
            this.isSelect = isSelect;
        }
    }
}
