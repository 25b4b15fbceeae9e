/*
 * Holds a remote-silence status and a display flag as boxed Integers, read and written through
 * plain accessors.
 */
package com.ralraro.commonframe.bean;

/**
 * 描述：远程消声功能实体类
 */
public class SmokeSilenceBean {
    // 远程消声状态（0：远程未消音；1：远程消音中）
    private Integer remoteSilence;
    private Integer remoteSilenceTemp;
    // 是否显示计时（0：不显示；1：显示）
    private Integer isDisplay=0;

    public Integer getRemoteSilence() {
        return remoteSilence;
    }

    public void setRemoteSilence(Integer remoteSilence) {
        this.remoteSilence = remoteSilence;
    }

    public Integer getRemoteSilenceTemp() {
        return remoteSilenceTemp;
    }

    public void setRemoteSilenceTemp(Integer remoteSilenceTemp) {
        this.remoteSilenceTemp = remoteSilenceTemp;
    }

    /**
     * Returns 0 when never set, while both silence getters return null until set; unboxing those
     * into int then throws NullPointerException.
     */
    public Integer getIsDisplay() {
        return isDisplay;
    }

    public void setIsDisplay(Integer isDisplay) {
        this.isDisplay = isDisplay;
    }
}
