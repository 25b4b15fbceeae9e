/*
 * Carries the detail of one part as fourteen string fields, each reached through a plain getter
 * and setter with no checks or conversion. Position (row, column, address), identity (code, name,
 * type and type name), parameter and description text, a picture link, a stats value with its
 * description, and a creation time are all kept as text. A caller that reads row or column as a
 * number must parse it and handle null itself.
 */
package com.ralraro.commonframe.bean;

/**
 * desc   : 部件 detail bean
 */

public class DtuPartDetailBean {

    private String partId;
    /**
     * partType and partTypeName are set separately; nothing ties the name to the type, so changing
     * one leaves the other as it was.
     */
    private String partType;
    private String partTypeName;
    private String partRow;
    private String partCol;
    private String partAddr;
    private String partCode;
    private String partName;
    private String partParam;
    private String partDesc;
    /**
     * Stored exactly as given; the bean neither validates nor resolves the link.
     */
    private String picUrl;
    /**
     * statsVal and statsDesc are independent fields; setStatsVal does not update the description.
     */
    private String statsVal;
    private String gmtCreate;

    /**
     * Declared apart from the other fields but behaves the same way: it is null until set, and its
     * getter returns whatever was last stored.
     */
    private String statsDesc;


    public String getStatsDesc() {
        return statsDesc;
    }

    public void setStatsDesc(String statsDesc) {
        this.statsDesc = statsDesc;
    }

    public String getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(String gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getPartId() {
        return partId;
    }

    public void setPartId(String partId) {
        this.partId = partId;
    }

    public String getPartType() {
        return partType;
    }

    public void setPartType(String partType) {
        this.partType = partType;
    }

    public String getPartTypeName() {
        return partTypeName;
    }

    public void setPartTypeName(String partTypeName) {
        this.partTypeName = partTypeName;
    }

    public String getPartRow() {
        return partRow;
    }

    public void setPartRow(String partRow) {
        this.partRow = partRow;
    }

    public String getPartCol() {
        return partCol;
    }

    public void setPartCol(String partCol) {
        this.partCol = partCol;
    }

    public String getPartAddr() {
        return partAddr;
    }

    public void setPartAddr(String partAddr) {
        this.partAddr = partAddr;
    }

    public String getPartCode() {
        return partCode;
    }

    public void setPartCode(String partCode) {
        this.partCode = partCode;
    }

    public String getPartName() {
        return partName;
    }

    public void setPartName(String partName) {
        this.partName = partName;
    }

    public String getPartParam() {
        return partParam;
    }

    public void setPartParam(String partParam) {
        this.partParam = partParam;
    }

    public String getPartDesc() {
        return partDesc;
    }

    public void setPartDesc(String partDesc) {
        this.partDesc = partDesc;
    }

    public String getStatsVal() {
        return statsVal;
    }

    public void setStatsVal(String statsVal) {
        this.statsVal = statsVal;
    }
}
