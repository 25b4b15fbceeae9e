/*
 * Holds one page of control rooms, each with a numeric id, name, administrator and fixed
 * telephone, read through getters only.
 */
package com.ralraro.room.bean;

import java.util.List;

/**
 * 描述：消控室列表（分页）
 */
public class ListClassBean {
    private List<DataListBean> dataList;

    public List<DataListBean> getDataList() {
        return dataList;
    }

    /**
     * 描述：消控室
     */
    public static class DataListBean {
        /**
         * An int id, unlike the String ids of DefaultClassBean and PeopleManageBean.
         */
        private int id;
        private String controlRoomName;
        private String name;//管理员
        private String fixedTelephone;

        public int getId() {
            return id;
        }

        public String getControlRoomName() {
            return controlRoomName;
        }

        public String getName() {
            return name;
        }

        public String getFixedTelephone() {
            return fixedTelephone;
        }
    }
}
