/*
 * One weekday option with a code, a label and an isSelect flag. The flag has only a getter, so it
 * stays false unless filled from outside.
 */
package com.ralraro.commonframe.bean;

/**
 * 描述：星期选项
 */
public class WeekBean {
    private String code;
    private String msg;
    private boolean isSelect;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public boolean getIsSelect() {
        return isSelect;
    }
}
