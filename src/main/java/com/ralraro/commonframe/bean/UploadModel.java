/*
 * Result of uploading attachments: code and message around a list of entries, each carrying only
 * the attachment id that the upload produced.
 */
package com.ralraro.commonframe.bean;

import java.util.List;

/**
 * 描述：附件上传结果
 */
public class UploadModel {
    private int code;
    private String msg;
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

    public static class DataBean {
        private String attachId;

        public String getAttachId() {
            return attachId;
        }
    }
}
