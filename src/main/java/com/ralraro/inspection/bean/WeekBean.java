/*
 * One weekday choice for a repeat cycle, with a read-only id and name and a writable isClick flag.
 */
package com.ralraro.inspection.bean;

/**
 * 描述：重复周期（星期）
 */
public class WeekBean {

    private String cycleId;
    private String cycleName;
    /**
     * Each day's flag is set on its own.
     */
    private boolean isClick;

    public String getCycleId() {
        return cycleId;
    }

    public String getCycleName() {
        return cycleName;
    }

    public boolean getIsClick() {
        return isClick;
    }

    public void setIsClick(boolean isClick) {
        this.isClick = isClick;
    }
}
