/*
 * Dictionary item parsed from a reply. Code and name are read-only; only isClick, which is false
 * until set, can change, so a list can mark choices without touching the parsed data.
 */
package com.ralraro.commonframe.bean;

/**
 * 描述：字典项（行业分类、场所标签）
 */
public class AddSiteDownBean {

    private String dictCode;
    private String dictName;
    /**
     * Local selection state, not part of the reply.
     */
    private boolean isClick;

    public String getDictCode() {
        return dictCode;
    }

    public String getDictName() {
        return dictName;
    }

    public boolean getIsClick() {
        return isClick;
    }

    public void setIsClick(boolean isClick) {
        this.isClick = isClick;
    }
}
