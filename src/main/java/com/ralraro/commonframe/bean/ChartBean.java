/*
 * Holds one chart point, with the x value as text and the y value as a Float. It also carries axis
 * labels, a unit name, a chart type code, a device type and a time string.
 */
package com.ralraro.commonframe.bean;

/**
 * 说明：图标点所使用的实体类
 */


public class ChartBean  {
    private  String xContent;//X轴显示的内容文字
    private  String yContent;//y轴显示的内容文字
    private  String  unitName;//单位名称（如液压图标的单位名称）
    private  String  chartType;//图表的类型 1-曲线2-柱状3-饼状
    private  String  deviceType;//设备装置标识
    private  String time;//时间
    private  String xValue;//X轴的点
    /**
     * The y value is a boxed Float, so it may be null, and unboxing it into a float would then
     * throw a NullPointerException.
     */
    private  Float yValue;//Y轴的点


    public ChartBean() {
    }

    /**
     * Arguments come in the order x, y, time and fill only those three fields. The labels, unit,
     * chart type and device type stay null until their setters are called.
     */
    public ChartBean(String x, Float y,String time) {
        this.yValue=y;
        this.xValue = x;
        this.time = time;

    }

    public String getXContent() {
        return xContent;
    }

    public void setXContent(String XContent) {
        this.xContent = XContent;
    }

    public String getYContent() {
        return yContent;
    }

    public void setYContent(String YContent) {
        this.yContent = YContent;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public String getChartType() {
        return chartType;
    }

    public void setChartType(String chartType) {
        this.chartType = chartType;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getXValue() {
        return xValue;
    }

    public void setXValue(String XValue) {
        this.xValue = XValue;
    }


    public Float getYValue() {
        return yValue;
    }

    public void setYValue(Float YValue) {
        this.yValue = YValue;
    }

}
