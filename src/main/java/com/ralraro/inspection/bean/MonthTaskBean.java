/*
 * Lists the dates in a month that have tasks; nothing here parses or sorts them.
 */
package com.ralraro.inspection.bean;

import java.util.List;

/**
 * 描述：当月有任务的日期，time 为 yyyy-MM-dd 列表
 */
public class MonthTaskBean {

    private List<String> time;

    public List<String> getTime() {
        return time;
    }
}
