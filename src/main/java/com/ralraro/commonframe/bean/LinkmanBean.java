/*
 * Wraps a whole response that lists a site's contacts: a code, a message and a list of DataBean
 * entries. Each entry has a received id, name and phone, plus two local flags that start false.
 * isShowClick marks whether the checkbox is visible and isClick marks whether it is ticked. The
 * two are independent, so setting one never changes the other.
 */
package com.ralraro.commonframe.bean;

import java.util.List;

/**
 * 描述：场所联系人列表（整段返回）
 */
public class LinkmanBean {

    private int code;
    private String msg;
    /**
     * This is null when the response had no data, since no list is created here.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * 描述：一个联系人
     */
    public static class DataBean {

        /**
         * 删除时以逗号拼接提交
         */
        private String id;
        /**
         * 联系人姓名，供联系人列表显示
         */
        private String name;
        /**
         * 联系人电话，供联系人列表显示
         */
        private String phone;
        /**
         * 是否勾选删除，本地状态
         */
        private boolean isClick;
        /**
         * 是否显示勾选框，本地状态，供联系人列表读取
         */
        private boolean isShowClick;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public boolean getIsClick() {
            return isClick;
        }

        public void setIsClick(boolean isClick) {
            this.isClick = isClick;
        }

        public boolean getIsShowClick() {
            return isShowClick;
        }

        public void setIsShowClick(boolean isShowClick) {
            this.isShowClick = isShowClick;
        }
    }
}
