/*
 * Wraps one page of people found by a search. Each person has a read-only id and name plus a
 * writable isClick flag.
 */
package com.ralraro.inspection.bean;

import java.util.List;

/**
 * 描述：搜索人员分页列表
 */
public class SearchUserBean {

    private List<DataListBean> dataList;

    public List<DataListBean> getDataList() {
        return dataList;
    }

    /**
     * 人员
     */
    public static class DataListBean {
        private String userId;
        private String userName;
        /**
         * Starts false, and each person's flag is set independently of the others.
         */
        private boolean isClick;

        public String getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public boolean getIsClick() {
            return isClick;
        }

        public void setIsClick(boolean isClick) {
            this.isClick = isClick;
        }
    }
}
