/*
 * Temperature history as a list of samples, each holding a time string and two readings.
 */
package com.ralraro.commonframe.bean;

import java.util.List;

/**
 * 描述：温度历史记录
 */
public class TempHistoryBean {
    private List<DataListBean> dataList;

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public static class DataListBean {
        private String times;
        /**
         * These are boxed Doubles, so a missing reading stays null rather than 0; check before
         * unboxing.
         */
        private Double envTemp;
        private Double mcuTemp;

        public String getTimes() {
            return times;
        }

        public Double getEnvTemp() {
            return envTemp;
        }

        public Double getMcuTemp() {
            return mcuTemp;
        }
    }
}
