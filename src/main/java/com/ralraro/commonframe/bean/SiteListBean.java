/*
 * A site found by a search, carrying only its id and name, both read-only.
 */
package com.ralraro.commonframe.bean;

/**
 * 描述：搜索到的场所
 */
public class SiteListBean {
    private String id;
    private String siteName;

    public String getId() {
        return id;
    }

    public String getSiteName() {
        return siteName;
    }
}
