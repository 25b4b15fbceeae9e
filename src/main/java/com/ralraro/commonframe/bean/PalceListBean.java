/*
 * Holds a list of sites offered for selection. Each site has an id, a name, a location and a local
 * isClick flag that starts false and changes only through setIsClick. The outer list is null when
 * absent.
 */
package com.ralraro.commonframe.bean;

import java.util.List;

/**
 * 描述：场所（位置）列表
 */
public class PalceListBean {

    private List<DataListBean> dataList;

    public List<DataListBean> getDataList() {
        return dataList;
    }

    /**
     * 描述：一个场所
     */
    public static class DataListBean {

        private String id;
        /**
         * 场所名称
         */
        private String deployment;
        /**
         * location is separate from deployment, which holds the site name.
         */
        private String location;
        /**
         * 是否选中，本地状态
         */
        private boolean isClick;

        public String getId() {
            return id;
        }

        public String getDeployment() {
            return deployment;
        }

        public String getLocation() {
            return location;
        }

        public boolean getIsClick() {
            return isClick;
        }

        public void setIsClick(boolean isClick) {
            this.isClick = isClick;
        }
    }
}
