/*
 * Describes one point by id, name and integer sort position, plus two flags that start false. It
 * is Serializable, so a whole instance can be passed on with Java serialization.
 */
package com.ralraro.commonframe.bean;

import java.io.Serializable;


public class AddRouteBean implements Serializable {

    private String pointId;
    private String pointName;
    /**
     * The sort number and the isSort flag are set separately, and nothing here keeps them
     * consistent.
     */
    private int sort;
    private boolean isSort = false;//默认为不排序
    private boolean isDelete = false;//判断是否此布还点是已添加还是新增的

    public boolean getIsSort() {
        return isSort;
    }

    public void setIsSort(boolean sort) {
        isSort = sort;
    }

    public boolean getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(boolean delete) {
        isDelete = delete;
    }

    public String getPointId() {
        return pointId;
    }

    public void setPointId(String pointId) {
        this.pointId = pointId;
    }

    public String getPointName() {
        return pointName;
    }

    public void setPointName(String pointName) {
        this.pointName = pointName;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }
}
