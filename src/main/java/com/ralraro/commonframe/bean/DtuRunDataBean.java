/*
 * Holds one run-data row for a part as eleven string fields with plain accessors and no logic.
 * Several field names match those of the part-detail bean, such as code, row, column, address,
 * name, description, stats description and creation time. The two classes share no type, so
 * copying data between them must be done field by field.
 */
package com.ralraro.commonframe.bean;

/**
 * desc   : 返回run Data
 */

public class DtuRunDataBean {

    private String partCode;
    private String partRow;
    private String partCol;
    private String partAddr;
    private String partName;
    private String partDesc;
    private String dictName;
    /**
     * Used as given, with no check on its format or whether it is present.
     */
    private String fasId;
    /**
     * Kept as text like every other field here, so a count held in it must be parsed by the
     * caller, which must also handle null if the setter was never called.
     */
    private String partNum;
    private String gmtCreate;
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

    public String getPartNum() {
        return partNum;
    }

    public void setPartNum(String partNum) {
        this.partNum = partNum;
    }

    public String getFasId() {
        return fasId;
    }

    public void setFasId(String fasId) {
        this.fasId = fasId;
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

    public String getPartDesc() {
        return partDesc;
    }

    public void setPartDesc(String partDesc) {
        this.partDesc = partDesc;
    }

    public String getDictName() {
        return dictName;
    }

    public void setDictName(String dictName) {
        this.dictName = dictName;
    }
}
