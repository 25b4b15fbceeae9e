/*
 * Live reading of one arc-fault device, parsed from a reply and exposed only through getters. It
 * holds every field of ArcDataChangeBean plus netType and relayType, all as text, so code that
 * shows both beans can read them the same way.
 */
package com.ralraro.commonframe.bean;

/**
 * 描述：故障电弧设备实时详情
 */
public class ArcDetailBean {

    /**
     * Network type text as sent; no values are interpreted here.
     */
    private String netType;
    /**
     * "0" 正常，其余为报警
     */
    private String alarm;
    private String arcCount;
    private String currentLine;
    private String voltageLine;
    /**
     * Temperatures, power, voltage and current are strings, so numeric checks need parsing first,
     * and a missing key gives null.
     */
    private String mcuTemp;
    private String power;
    private String envTemp;
    /**
     * "0" 脱扣关闭
     */
    private String relayOn1;
    /**
     * "0" 手动脱扣，其余自动
     */
    private String relayType;
    /**
     * "0" 未学习，"1" 学习中，其余已学习
     */
    private String studyStats;
    private String elapsedTime;
    private String waitTime;
    private String gmtCreate;

    public String getRelayType() {
        return relayType;
    }

    public String getNetType() {
        return netType;
    }

    public String getAlarm() {
        return alarm;
    }

    public String getArcCount() {
        return arcCount;
    }

    public String getCurrentLine() {
        return currentLine;
    }

    public String getVoltageLine() {
        return voltageLine;
    }

    public String getMcuTemp() {
        return mcuTemp;
    }

    public String getPower() {
        return power;
    }

    public String getEnvTemp() {
        return envTemp;
    }

    public String getRelayOn1() {
        return relayOn1;
    }

    public String getStudyStats() {
        return studyStats;
    }

    public String getElapsedTime() {
        return elapsedTime;
    }

    public String getWaitTime() {
        return waitTime;
    }

    public String getGmtCreate() {
        return gmtCreate;
    }
}
