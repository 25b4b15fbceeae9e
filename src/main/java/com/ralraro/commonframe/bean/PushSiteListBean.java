/*
 * Push settings for one site: the site's id and deployment paired with a list of message setup
 * entries. The site part and the list are read-only. Each entry's day and time fields have
 * setters, so a caller can change them on the existing objects.
 */
package com.ralraro.commonframe.bean;

import java.util.List;

/**
 * 描述：场所推送设置
 */
public class PushSiteListBean {
    private AlistOfPlacesVoBean alistOfPlacesVo;
    /**
     * Stays null unless filled from outside the class, so check before iterating.
     */
    private List<MessageSetupDataVosBean> messageSetupDataVos;

    public AlistOfPlacesVoBean getAlistOfPlacesVo() {
        return alistOfPlacesVo;
    }

    public List<MessageSetupDataVosBean> getMessageSetupDataVos() {
        return messageSetupDataVos;
    }

    public static class AlistOfPlacesVoBean {
        private String id;
        private String deployment;

        public String getId() {
            return id;
        }

        public String getDeployment() {
            return deployment;
        }
    }

    /**
     * Has the same fields as PushAreaListBean.MessageSetupDataVosBean but is a separate type, so
     * an entry of one cannot be passed where the other is expected; all values, isDIY included,
     * are strings.
     */
    public static class MessageSetupDataVosBean {
        private String notifyMethod;
        private String notifyType;
        private String pushDay;
        private String isDIY;
        private String pushStartTime;
        private String pushEndTime;

        public String getNotifyMethod() {
            return notifyMethod;
        }

        public String getNotifyType() {
            return notifyType;
        }

        public String getPushDay() {
            return pushDay;
        }

        public void setPushDay(String pushDay) {
            this.pushDay = pushDay;
        }

        public String getIsDIY() {
            return isDIY;
        }

        public String getPushStartTime() {
            return pushStartTime;
        }

        public String getPushEndTime() {
            return pushEndTime;
        }

        public void setIsDIY(String isDIY) {
            this.isDIY = isDIY;
        }

        public void setPushStartTime(String pushStartTime) {
            this.pushStartTime = pushStartTime;
        }

        public void setPushEndTime(String pushEndTime) {
            this.pushEndTime = pushEndTime;
        }
    }
}
