/*
 * One device type entry: an id and a name that nothing in the class assigns, plus an isClick flag
 * that starts false and that callers toggle.
 */
package com.ralraro.commonframe.bean;

/**
 * 描述：设备类型
 */
public class ProductBean {
    private String typeId;
    private String typeName;
    private boolean isClick;

    public String getTypeId() {
        return typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public boolean getIsClick() {
        return isClick;
    }

    public void setIsClick(boolean isClick) {
        this.isClick = isClick;
    }
}
