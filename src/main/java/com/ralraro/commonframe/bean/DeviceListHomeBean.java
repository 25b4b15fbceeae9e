/*
 * Holds one group entry for a list: an id, a name, a picture string, two status codes as text, and
 * five int counts.
 */
package com.ralraro.commonframe.bean;

/**
 * 说明：法人资料列表实体类
 */


public class DeviceListHomeBean {
    private String groupId;//法人资料对应id
    private String groupName;//法人资料公司描述
    /**
     * Because the state is text and null is listed as a valid case, test for null before calling
     * equals on it, or call "1".equals(getState()) instead.
     */
    private String state;//公司状态：1-正常 2-警告 3-火警3、事件 null-未知
    /**
     * Only the value "1" marks the entry as openable, so compare with "1".equals(getFireState()).
     * Any other text, including null, leaves it closed.
     */
    private String fireState;//公司对应报警状态级别， 1-查看详情 其他为不可点击
    private String pic;//公司图片
    /**
     * devCount has no note of its own. Like the four counts after it, it is a primitive int and
     * reads 0 when never set.
     */
    private int devCount;
    private int fireCount;//火警
    private int abnormalCount;//整改
    private int malfunctionCount;//故障
    private int hiddenCount;//隐患

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getFireState() {
        return fireState;
    }

    public void setFireState(String fireState) {
        this.fireState = fireState;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public int getDevCount() {
        return devCount;
    }

    public void setDevCount(int devCount) {
        this.devCount = devCount;
    }

    public int getFireCount() {
        return fireCount;
    }

    public void setFireCount(int fireCount) {
        this.fireCount = fireCount;
    }

    public int getAbnormalCount() {
        return abnormalCount;
    }

    public void setAbnormalCount(int abnormalCount) {
        this.abnormalCount = abnormalCount;
    }

    public int getMalfunctionCount() {
        return malfunctionCount;
    }

    public void setMalfunctionCount(int malfunctionCount) {
        this.malfunctionCount = malfunctionCount;
    }

    public int getHiddenCount() {
        return hiddenCount;
    }

    public void setHiddenCount(int hiddenCount) {
        this.hiddenCount = hiddenCount;
    }
}
