/*
 * Mutable pair of a recording's URL and its duration text; the setters let items be built locally
 * as well as parsed.
 */
package com.ralraro.commonframe.bean;

/**
 * 描述：录音列表项
 */
public class AudioListBean {

    private String audioUrl;
    private String audioTime;

    public String getAudioUrl() {
        return audioUrl;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    public String getAudioTime() {
        return audioTime;
    }

    public void setAudioTime(String audioTime) {
        this.audioTime = audioTime;
    }
}
