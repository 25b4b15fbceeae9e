/*
 * Holds one alert configuration for a temperature and humidity sensor as plain int properties with
 * getters and setters. It has a count, and for each of the two readings a high limit, a low limit
 * and a change-rate limit.
 */
package com.ralraro.commonframe.bean;

/**
 * 说明：温湿度传感器添加预警
 */


public class AHDSetBean {

    /**
     * count : 1
     * tempThresholdHigh : 23 										//温度上限
     * tempThresholdLow : 20 										//温度下限
     * tempThresholdVariation : 3 											//温度变化率
     * humidityThresholdHigh : 23 											//湿度上限
     * humidityThresholdLow : 20 											//湿度下限
     * humidityThresholdVariation : 3 										//湿度变化率

     */
    private int count;
    /**
     * All limits are whole numbers, so a threshold such as 22.5 cannot be stored. Nothing here
     * checks that the low limit stays below the high one, so keeping that order is up to the
     * caller.
     */
    private int tempThresholdHigh;
    private int tempThresholdLow;
    private int tempThresholdVariation;
    private int humidityThresholdHigh;
    private int humidityThresholdLow;
    private int humidityThresholdVariation;

    /**
     * Every field is a primitive int, so a property that is never set reads as 0 rather than null,
     * and a caller cannot tell it apart from a real limit of 0.
     */
    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getTempThresholdHigh() {
        return tempThresholdHigh;
    }

    public void setTempThresholdHigh(int tempThresholdHigh) {
        this.tempThresholdHigh = tempThresholdHigh;
    }

    public int getTempThresholdLow() {
        return tempThresholdLow;
    }

    public void setTempThresholdLow(int tempThresholdLow) {
        this.tempThresholdLow = tempThresholdLow;
    }

    public int getTempThresholdVariation() {
        return tempThresholdVariation;
    }

    public void setTempThresholdVariation(int tempThresholdVariation) {
        this.tempThresholdVariation = tempThresholdVariation;
    }

    public int getHumidityThresholdHigh() {
        return humidityThresholdHigh;
    }

    public void setHumidityThresholdHigh(int humidityThresholdHigh) {
        this.humidityThresholdHigh = humidityThresholdHigh;
    }

    public int getHumidityThresholdLow() {
        return humidityThresholdLow;
    }

    public void setHumidityThresholdLow(int humidityThresholdLow) {
        this.humidityThresholdLow = humidityThresholdLow;
    }

    public int getHumidityThresholdVariation() {
        return humidityThresholdVariation;
    }

    public void setHumidityThresholdVariation(int humidityThresholdVariation) {
        this.humidityThresholdVariation = humidityThresholdVariation;
    }
}
