/*
 * Describes one completed alarm review: who reviewed it and their phone, the result, time and
 * description, an optional linked inspection order, and the evidence as picture, video and audio
 * lists. Audio entries carry only a url, while pictures and videos also carry an attachId.
 */
package com.ralraro.company.bean;

import java.util.List;

/**
 * 描述：复核详情
 */
public class ReviewDetailBean {
    private String userName;//复核人
    private String phone;
    private String reviewResult;//复核结果
    private String recheckTime;//复核时间
    private String recheckMsg;//复核描述
    /**
     * Two markers mean there is no inspection order, so a check for a linked order must reject
     * null, empty and "-1" before opening it.
     */
    private String taskId;//巡检单id，为空或-1没有巡检单
    private List<PicturesBean> pictures;
    private List<VideosBean> videos;
    /**
     * The name is singular but the field is a list, and like the other two lists it stays null
     * when omitted.
     */
    private List<AudioBean> audio;

    public String getUserName() {
        return userName;
    }

    public String getPhone() {
        return phone;
    }

    public String getReviewResult() {
        return reviewResult;
    }

    public String getRecheckTime() {
        return recheckTime;
    }

    public String getRecheckMsg() {
        return recheckMsg;
    }

    public String getTaskId() {
        return taskId;
    }

    public List<PicturesBean> getPictures() {
        return pictures;
    }

    public List<VideosBean> getVideos() {
        return videos;
    }

    public List<AudioBean> getAudio() {
        return audio;
    }

    /**
     * 描述：图片
     */
    public static class PicturesBean {
        private String url;
        private String attachId;

        public String getUrl() {
            return url;
        }

        public String getAttachId() {
            return attachId;
        }
    }

    /**
     * 描述：视频
     */
    public static class VideosBean {
        private String url;
        private String attachId;

        public String getUrl() {
            return url;
        }

        public String getAttachId() {
            return attachId;
        }
    }

    /**
     * 描述：录音
     */
    public static class AudioBean {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
