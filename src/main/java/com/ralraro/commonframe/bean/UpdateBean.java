/*
 * Holds an app version record together with an optional nested PatchBean, both Serializable, which
 * lets the whole record be written with Java serialization. Each field has a getter and setter
 * that only read or write it. Nothing compares versionCode with versionCodeBefore or versionNum,
 * so any consistency between them depends on whatever fills the object. The patch reference is
 * null unless setPatch was called.
 */
package com.ralraro.commonframe.bean;

import java.io.Serializable;

/**
 * 描述：软件更新实体
 */
public class UpdateBean implements Serializable {

    /**
     * No serialVersionUID is declared, so Java derives one from the class structure. Adding,
     * removing or retyping a field changes it, and previously serialized UpdateBean data then
     * fails to read with InvalidClassException.
     */
    private String id;
    private String versionCode;
    private String versionCodeBefore;
    private String versionType;
    private String versionStatus;
    private String downloadUrl;
    private String updTitle;
    private String updDetail;
    /**
     * versionNum is an int held apart from the String versionCode, and the two are never checked
     * against each other. Comparing versionCode as text orders "10" before "9".
     */
    private int versionNum;
    private PatchBean patch;
    /**
     * appSize and patchSize are ints, so they hold at most 2,147,483,647. The setters store the
     * value as given, with no unit conversion.
     */
    private int appSize;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    public String getVersionCodeBefore() {
        return versionCodeBefore;
    }

    public void setVersionCodeBefore(String versionCodeBefore) {
        this.versionCodeBefore = versionCodeBefore;
    }

    public String getVersionType() {
        return versionType;
    }

    public void setVersionType(String versionType) {
        this.versionType = versionType;
    }

    public String getVersionStatus() {
        return versionStatus;
    }

    public void setVersionStatus(String versionStatus) {
        this.versionStatus = versionStatus;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getUpdTitle() {
        return updTitle;
    }

    public void setUpdTitle(String updTitle) {
        this.updTitle = updTitle;
    }

    public String getUpdDetail() {
        return updDetail;
    }

    public void setUpdDetail(String updDetail) {
        this.updDetail = updDetail;
    }

    public int getVersionNum() {
        return versionNum;
    }

    public void setVersionNum(int versionNum) {
        this.versionNum = versionNum;
    }

    /**
     * Returns the stored PatchBean itself, or null when none was set; callers must check for null
     * before reading patch fields.
     */
    public PatchBean getPatch() {
        return patch;
    }

    public void setPatch(PatchBean patch) {
        this.patch = patch;
    }

    public int getAppSize() {
        return appSize;
    }

    public void setAppSize(int appSize) {
        this.appSize = appSize;
    }

    /**
     * PatchBean must stay Serializable because UpdateBean holds it in a non-transient field;
     * serializing an UpdateBean with a patch set would otherwise throw NotSerializableException.
     * Because it is static, it needs no enclosing UpdateBean instance.
     */
    public static class PatchBean implements Serializable {

        private int patchSize;
        private String patchVersionCode;
        private String patchVersionCodeBefore;
        private int patchVersionNum;
        private String patchVersionType;
        private String patchVersionStatus;
        /**
         * The patch carries two separate download URLs, patchDownloadUrl and patchTextDownloadUrl,
         * both stored as plain Strings without any format check.
         */
        private String patchDownloadUrl;
        private String patchTextDownloadUrl;
        private String patchUpdTitle;
        private String patchUpdDetail;

        public int getPatchSize() {
            return patchSize;
        }

        public void setPatchSize(int patchSize) {
            this.patchSize = patchSize;
        }

        public String getPatchVersionCode() {
            return patchVersionCode;
        }

        public void setPatchVersionCode(String patchVersionCode) {
            this.patchVersionCode = patchVersionCode;
        }

        public String getPatchVersionCodeBefore() {
            return patchVersionCodeBefore;
        }

        public void setPatchVersionCodeBefore(String patchVersionCodeBefore) {
            this.patchVersionCodeBefore = patchVersionCodeBefore;
        }

        public int getPatchVersionNum() {
            return patchVersionNum;
        }

        public void setPatchVersionNum(int patchVersionNum) {
            this.patchVersionNum = patchVersionNum;
        }

        public String getPatchVersionType() {
            return patchVersionType;
        }

        public void setPatchVersionType(String patchVersionType) {
            this.patchVersionType = patchVersionType;
        }

        public String getPatchVersionStatus() {
            return patchVersionStatus;
        }

        public void setPatchVersionStatus(String patchVersionStatus) {
            this.patchVersionStatus = patchVersionStatus;
        }

        public String getPatchDownloadUrl() {
            return patchDownloadUrl;
        }

        public void setPatchDownloadUrl(String patchDownloadUrl) {
            this.patchDownloadUrl = patchDownloadUrl;
        }

        public String getPatchTextDownloadUrl() {
            return patchTextDownloadUrl;
        }

        public void setPatchTextDownloadUrl(String patchTextDownloadUrl) {
            this.patchTextDownloadUrl = patchTextDownloadUrl;
        }

        public String getPatchUpdTitle() {
            return patchUpdTitle;
        }

        public void setPatchUpdTitle(String patchUpdTitle) {
            this.patchUpdTitle = patchUpdTitle;
        }

        public String getPatchUpdDetail() {
            return patchUpdDetail;
        }

        public void setPatchUpdDetail(String patchUpdDetail) {
            this.patchUpdDetail = patchUpdDetail;
        }
    }
}
