/*
 * Holds one page of sites. Each site has an id, a name, an owner user name and device counts for
 * total, online, offline and alarms. deployment and userName have setters, so a caller can rewrite
 * those display fields, while id and the counts stay as received.
 */
package com.ralraro.commonframe.bean;

import java.util.List;

/**
 * 描述：场所分页列表
 */
public class NewSiteListBean {

    private List<DataListBean> dataList;

    public List<DataListBean> getDataList() {
        return dataList;
    }

    /**
     * 描述：一个场所及其设备统计
     */
    public static class DataListBean {

        private String id;
        /**
         * 场所名称
         */
        private String deployment;
        private String userName;
        /**
         * The counts are ints that read 0 when absent, and nothing here checks that online plus
         * offline equals totalEquipment.
         */
        private int totalEquipment;
        private int numberOfOnline;
        private int numberOfOffline;
        private int numberOfAlarms;

        public String getId() {
            return id;
        }

        public String getDeployment() {
            return deployment;
        }

        public void setDeployment(String deployment) {
            this.deployment = deployment;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public int getTotalEquipment() {
            return totalEquipment;
        }

        public int getNumberOfOnline() {
            return numberOfOnline;
        }

        public int getNumberOfOffline() {
            return numberOfOffline;
        }

        public int getNumberOfAlarms() {
            return numberOfAlarms;
        }
    }
}
