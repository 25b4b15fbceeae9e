/*
 * Pairs one string with a selected flag. The flag is false after the no-argument constructor and
 * changes only through the two-argument constructor or setIsSelect.
 */
package com.ralraro.commonframe.bean;


public class AddDeviceLeftBean {
    private boolean isSelect = false;//默认为没选中状态

    private String data;

    public  AddDeviceLeftBean() {

    }

    public  AddDeviceLeftBean(boolean isSelect,String data) {
        this.isSelect=isSelect;
        this.data=data;
    }

    public boolean getIsSelect() {
        return isSelect;
    }

    public void setIsSelect(boolean select) {
        isSelect = select;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
