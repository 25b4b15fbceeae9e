/*
 * Weekday option from a reply, plus a local selection flag.
 */
package com.ralraro.commonframe.bean;

/**
 * 描述：推送周期（星期）列表项
 */
public class CycleListBean {

    /**
     * 星期序号，提交时以逗号拼接
     */
    private String sort;
    private String cycleName;
    /**
     * 是否选中，本地状态
     */
    private boolean isClick;

    public String getSort() {
        return sort;
    }

    public String getCycleName() {
        return cycleName;
    }

    /**
     * False for every parsed item until setIsClick is called; if the items with sort "1" and "3"
     * are selected, they join to "1,3".
     */
    public boolean getIsClick() {
        return isClick;
    }

    public void setIsClick(boolean isClick) {
        this.isClick = isClick;
    }
}
