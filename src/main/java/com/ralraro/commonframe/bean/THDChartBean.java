/*
 * One point of a temperature and humidity chart: two float readings and the time they belong to,
 * kept as a string.
 */
package com.ralraro.commonframe.bean;

/**
 * 描述：温湿度曲线数据
 */
public class THDChartBean {
    private float temperature;
    private float humidity;
    private String time;

    public float getTemperature() {
        return temperature;
    }

    public float getHumidity() {
        return humidity;
    }

    public String getTime() {
        return time;
    }
}
