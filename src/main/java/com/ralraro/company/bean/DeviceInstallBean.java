/*
 * Describes one installer and the devices they installed, grouped first by site, then by device
 * type, then by device. Each level is a nested static class whose list field is named siteNameVOS,
 * so the element type, not the getter name, tells which level is reached. The site and type levels
 * each carry a boolean UI flag with a setter, letting an adapter toggle a popup or an expanded
 * section without touching the parsed data.
 */
package com.ralraro.company.bean;

import java.util.List;

/**
 * 描述：安装人员的设备（场所 → 设备类型 → 设备）
 */
public class DeviceInstallBean {
    private String userName;
    private String phone;
    private List<SiteNameVOSBeanXX> siteNameVOS;//场所

    public String getUserName() {
        return userName;
    }

    public String getPhone() {
        return phone;
    }

    public List<SiteNameVOSBeanXX> getSiteNameVOS() {
        return siteNameVOS;
    }

    /**
     * 描述：场所
     */
    public static class SiteNameVOSBeanXX {
        private String id;//场所id
        private String siteName;
        private String location;
        private boolean isClick;//更多弹窗是否展开
        private List<SiteNameVOSBeanX> siteNameVOS;//设备类型

        public String getId() {
            return id;
        }

        public String getSiteName() {
            return siteName;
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

        public List<SiteNameVOSBeanX> getSiteNameVOS() {
            return siteNameVOS;
        }

        /**
         * 描述：设备类型
         */
        public static class SiteNameVOSBeanX {
            private String typeName;
            private boolean isShow;//是否展开设备
            private List<SiteNameVOSBean> siteNameVOS;//设备

            public String getTypeName() {
                return typeName;
            }

            public boolean isIsShow() {
                return isShow;
            }

            public void setIsShow(boolean isShow) {
                this.isShow = isShow;
            }

            public List<SiteNameVOSBean> getSiteNameVOS() {
                return siteNameVOS;
            }

            /**
             * 描述：设备
             */
            public static class SiteNameVOSBean {
                private String deviceName;//设备编号
                /**
                 * Both -1 and 0 mean offline, so a lookup keyed on this text must map both strings
                 * to the same label.
                 */
                private String state;//-1、0离线 1在线 2报警 3异常

                public String getDeviceName() {
                    return deviceName;
                }

                public String getState() {
                    return state;
                }
            }
        }
    }
}
