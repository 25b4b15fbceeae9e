/*
 * Represents one page of alarm records of a single type. rows counts the records across all pages,
 * while dataList holds only the current page, so a list can compare the items loaded so far with
 * rows to know whether more remain.
 */
package com.ralraro.company.bean;

import java.util.List;

/**
 * 描述：档案 按类型分页的报警记录
 */
public class ArichiveBean {
    private int rows;//总条数
    private List<DataListBean> dataList;

    public int getRows() {
        return rows;
    }

    public List<DataListBean> getDataList() {
        return dataList;
    }

    /**
     * 描述：一条报警记录
     */
    public static class DataListBean {
        private String id;//报警id
        private String url;//设备类型图片
        private String deviceName;
        private String regionName;//区域名
        /**
         * Type codes are strings, so compare them by text with equals rather than as numbers.
         */
        private String troubleType;//0故障 1火警 2异常 3隐患
        private String troubleName;
        private String deviceId;
        private String deviceLocation;//安装位置
        private String gmtCreate;//时间
        private String location;//场所位置
        /**
         * The field stays null when the response omits it, so test for null as well as empty when
         * deciding whether a record has been reviewed.
         */
        private String recheckId;//复核id，为空未复核
        private String isValid;//复核结果 0 1

        public String getId() {
            return id;
        }

        public String getUrl() {
            return url;
        }

        public String getDeviceName() {
            return deviceName;
        }

        public String getRegionName() {
            return regionName;
        }

        public String getTroubleType() {
            return troubleType;
        }

        public String getTroubleName() {
            return troubleName;
        }

        public String getDeviceId() {
            return deviceId;
        }

        public String getDeviceLocation() {
            return deviceLocation;
        }

        public String getGmtCreate() {
            return gmtCreate;
        }

        public String getLocation() {
            return location;
        }

        public String getRecheckId() {
            return recheckId;
        }

        public String getIsValid() {
            return isValid;
        }
    }
}
