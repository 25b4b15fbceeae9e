/*
 * Response wrapper for one recheck record: a status code and message around a DataBean that holds
 * who rechecked, when, the text, and the picture, audio and video references. Nothing here assigns
 * the fields, so code stays 0 and the rest stay null unless filled from outside.
 */
package com.ralraro.commonframe.bean;

/**
 * 描述：复核详情
 */
public class RecheckMsgDetailModel {
    private int code;
    private String msg;
    /**
     * Null unless filled from outside; check it before reading its fields.
     */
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
        private String username;
        private String recheckTime;
        private String recheckName;
        private String recheckMsg;
        private String recheckPic;
        private String recheckAudio;
        private String recheckVideo;

        public String getUsername() {
            return username;
        }

        public String getRecheckTime() {
            return recheckTime;
        }

        public String getRecheckName() {
            return recheckName;
        }

        public String getRecheckMsg() {
            return recheckMsg;
        }

        public String getRecheckPic() {
            return recheckPic;
        }

        public String getRecheckAudio() {
            return recheckAudio;
        }

        public String getRecheckVideo() {
            return recheckVideo;
        }
    }
}
