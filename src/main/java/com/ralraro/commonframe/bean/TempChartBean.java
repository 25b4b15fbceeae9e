package com.ralraro.commonframe.bean;

/**
 * 描述：温湿度图表数据
 */
public class TempChartBean {
}
