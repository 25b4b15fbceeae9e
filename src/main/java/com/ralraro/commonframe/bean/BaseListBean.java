/*
 * Paged list wrapper whose type parameter must be a raw List, so element types are left to the
 * caller.
 */
package com.ralraro.commonframe.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 描述：分页列表，dataList 为当页数据，rows 为总条数
 */
public class BaseListBean<T extends List> implements Serializable {

    /**
     * Total count, not page size: with rows 25 and 10 per page there are three pages, and the last
     * holds 5.
     */
    private int rows;
    private T dataList;

    public int getRows() {
        return rows;
    }

    public T getDataList() {
        return dataList;
    }
}
