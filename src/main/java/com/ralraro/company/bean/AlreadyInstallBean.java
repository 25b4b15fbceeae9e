/*
 * Models the installed-devices tree, where each site holds its installers and each installer holds
 * devices. Site and installer data are read-only. Each PersonListBean also carries mutable UI
 * state, an expand flag and a page counter, which the caller updates as device pages are fetched
 * and appended to devList.
 */
package com.ralraro.company.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：安装统计 已安装（场所 → 安装人 → 设备）
 */
public class AlreadyInstallBean {
    private String siteId;//场所id
    private String deployment;//场所名称
    private String location;//场所位置
    private List<PersonListBean> personList;//安装人员

    public String getSiteId() {
        return siteId;
    }

    public String getDeployment() {
        return deployment;
    }

    public String getLocation() {
        return location;
    }

    public List<PersonListBean> getPersonList() {
        return personList;
    }

    /**
     * 描述：场所下的安装人员
     */
    public static class PersonListBean {
        private String userId;
        private String userName;
        private String loginName;//登录名
        private boolean isShow;//是否展开设备
        private int page;//设备已加载到的页码，0为未加载
        /**
         * The initializer makes the list non-null from construction, so appending a page never
         * needs a null check. getDevList returns this same list, so callers add to it directly.
         */
        private List<DevListBean> devList = new ArrayList<>();//设备（展开时分页加载后追加）

        public String getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public String getLoginName() {
            return loginName;
        }

        public boolean isIsShow() {
            return isShow;
        }

        /**
         * In this tree only isShow and page have setters, so they are the only fields the UI can
         * change after parsing.
         */
        public void setIsShow(boolean isShow) {
            this.isShow = isShow;
        }

        public int getPage() {
            return page;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public List<DevListBean> getDevList() {
            return devList;
        }

        /**
         * 描述：安装人员名下的设备
         */
        public static class DevListBean {
            private String deviceId;
            private String status;//0离线 1在线 2报警 3异常
            private String deviceLocation;//安装位置
            private String accessToken;//视频设备
            private String deviceCode;//视频设备

            public String getDeviceId() {
                return deviceId;
            }

            public String getStatus() {
                return status;
            }

            public String getDeviceLocation() {
                return deviceLocation;
            }

            public String getAccessToken() {
                return accessToken;
            }

            public String getDeviceCode() {
                return deviceCode;
            }
        }
    }
}
