/*
 * Threshold settings for one smart power entry: a type label and number, plus lower and upper
 * bounds for current, leakage current, temperature and voltage.
 */
package com.ralraro.commonframe.bean;

/**
 * 描述：智能用电阈值配置
 */
public class SmartSetListBean {
    private String typeSet;
    /**
     * type is an int that defaults to 0, while typeSet is text.
     */
    private int type;
    /**
     * The bounds are boxed Float, so each may be null when not set; unboxing a null one into a
     * float throws NullPointerException.
     */
    private Float minCurrent;
    private Float maxCurrent;
    private Float minLeakageCurrent;
    private Float maxLeakageCurrent;
    private Float minTemperature;
    private Float maxTemperature;
    private Float minVoltage;
    private Float maxVoltage;

    public String getTypeSet() {
        return typeSet;
    }

    public int getType() {
        return type;
    }

    public Float getMinCurrent() {
        return minCurrent;
    }

    public Float getMinLeakageCurrent() {
        return minLeakageCurrent;
    }

    public Float getMaxCurrent() {
        return maxCurrent;
    }

    public Float getMaxLeakageCurrent() {
        return maxLeakageCurrent;
    }

    public Float getMinTemperature() {
        return minTemperature;
    }

    public Float getMaxTemperature() {
        return maxTemperature;
    }

    public Float getMinVoltage() {
        return minVoltage;
    }

    public Float getMaxVoltage() {
        return maxVoltage;
    }
}
