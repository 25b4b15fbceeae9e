/*
 * Holds one live temperature and humidity reading, both as strings that the caller must parse.
 */
package com.ralraro.commonframe.bean;

/**
 * 描述：温湿度实时读数
 */
public class NowTHDBean {

    private String temperature;
    private String humidity;

    public String getTemperature() {
        return temperature;
    }

    public String getHumidity() {
        return humidity;
    }
}
