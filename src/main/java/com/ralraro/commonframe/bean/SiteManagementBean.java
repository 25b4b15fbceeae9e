/*
 * A person in charge of a site, given by id, name and phone, all read-only strings.
 */
package com.ralraro.commonframe.bean;

/**
 * 描述：场所负责人
 */
public class SiteManagementBean {
    private String id;
    private String name;
    private String phone;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }
}
