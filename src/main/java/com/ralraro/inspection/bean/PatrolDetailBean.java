/*
 * Describes one inspection item: its content, its demo text, whether it comes from a template, and
 * its attached pictures. TeachBean reuses DetailAttachBean for its tutorial images.
 */
package com.ralraro.inspection.bean;

import java.util.List;

/**
 * 描述：巡检项详情，contentType 00 为判断题，isCustom 0 为模板巡检项
 */
public class PatrolDetailBean {

    private String detailId;
    /**
     * Compared as text: "00" keeps both zeros, and reading it as a number would also match "0".
     */
    private String contentType;
    private String detailContent;
    private String detailDemos;
    private String isCustom;
    private List<DetailAttachBean> detailAttach;

    public String getDetailId() {
        return detailId;
    }

    public String getContentType() {
        return contentType;
    }

    public String getDetailContent() {
        return detailContent;
    }

    public String getDetailDemos() {
        return detailDemos;
    }

    public String getIsCustom() {
        return isCustom;
    }

    public List<DetailAttachBean> getDetailAttach() {
        return detailAttach;
    }

    /**
     * 巡检项图片
     */
    public static class DetailAttachBean {
        private String attachId;
        private String url;

        public String getAttachId() {
            return attachId;
        }

        public String getUrl() {
            return url;
        }
    }
}
