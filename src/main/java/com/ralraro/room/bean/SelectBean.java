/*
 * Pairs a data string with an isClick flag that starts false until setIsClick changes it.
 */
package com.ralraro.room.bean;

public class SelectBean {
    private String data;
    private boolean isClick = false;

    public boolean getIsClick() {
        return isClick;
    }

    public void setIsClick(boolean isClick) {
        this.isClick = isClick;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
