/*
 * Pairs a camera alarm's time with a single attachment object that holds the picture url. That
 * object may be null if the response omits it.
 */
package com.ralraro.company.bean;

/**
 * 描述：摄像头报警图片
 */
public class CamareAlarmPhoto {
    private String gmtCreate;//时间
    private AttachFileVosBean attachFileVos;//图片附件

    public String getGmtCreate() {
        return gmtCreate;
    }

    public AttachFileVosBean getAttachFileVos() {
        return attachFileVos;
    }

    /**
     * 描述：附件
     */
    public static class AttachFileVosBean {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
