/*
 * Holds a line chart's data as two lists, where the day at index i labels the count at the same
 * index.
 */
package com.ralraro.company.bean;

import java.util.List;

/**
 * 描述：档案 每天的数量统计（折线图）
 */
public class ArchvesBean {
    private List<String> day;//日
    private List<Integer> count;//数量

    public List<String> getDay() {
        return day;
    }

    public List<Integer> getCount() {
        return count;
    }
}
