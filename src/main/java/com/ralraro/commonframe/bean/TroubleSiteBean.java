/*
 * A site with an alarm, shown on the home screen: site id, deployment, region, location and
 * trouble type, all read-only strings.
 */
package com.ralraro.commonframe.bean;

/**
 * 描述：首页告警场所
 */
public class TroubleSiteBean {
    private String siteId;
    private String deployment;
    private String regionName;
    private String location;
    private String troubleType;

    public String getSiteId() {
        return siteId;
    }

    public String getDeployment() {
        return deployment;
    }

    public String getRegionName() {
        return regionName;
    }

    public String getLocation() {
        return location;
    }

    public String getTroubleType() {
        return troubleType;
    }
}
