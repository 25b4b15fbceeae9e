/*
 * Response wrapper for the site list: code and message around a DataBean that holds the list of
 * sites. Each site entry is Serializable, so a single entry can be passed on its own wherever Java
 * serialization is required. The outer wrappers are not Serializable.
 */
package com.ralraro.commonframe.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 描述：场所列表
 */
public class SiteModel {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<DataListBean> dataList;

        public List<DataListBean> getDataList() {
            return dataList;
        }

        /**
         * Only this nested class implements Serializable, and all its fields are Strings, which
         * are serializable themselves. isTel and isMsg are flags held as text.
         */
        public static class DataListBean implements Serializable {
            private String id;
            private String deployment;
            private String regionName;
            private String location;
            private String detailLocation;
            private String isTel;
            private String isMsg;

            public String getId() {
                return id;
            }

            public String getDeployment() {
                return deployment;
            }

            public String getRegionName() {
                return regionName;
            }

            public String getLocation() {
                return location;
            }

            public String getDetailLocation() {
                return detailLocation;
            }

            public String getIsTel() {
                return isTel;
            }

            public String getIsMsg() {
                return isMsg;
            }
        }
    }
}
