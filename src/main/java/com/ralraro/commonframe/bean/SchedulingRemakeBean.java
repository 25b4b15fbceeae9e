/*
 * Holds one read-only scheduling remark text, which is null unless filled from outside.
 */
package com.ralraro.commonframe.bean;

/**
 * 描述：排班备注
 */
public class SchedulingRemakeBean {
    private String detail;

    public String getDetail() {
        return detail;
    }
}
