/*
 * Pairs a part type name with its count. The count is kept as text, so it needs parsing before use
 * as a number.
 */
package com.ralraro.commonframe.bean;

/**
 * 描述：传输装置部件数量
 */
public class PartCountBean {
    private String partTypeName;
    private String partCount;

    public String getPartTypeName() {
        return partTypeName;
    }

    public String getPartCount() {
        return partCount;
    }
}
