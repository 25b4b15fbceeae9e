/*
 * Holds one point group with its points. Ids, names, type and number are read-only, while isShow,
 * isSelect and each point's isClick can be changed through setters.
 */
package com.ralraro.inspection.bean;

import java.util.List;

/**
 * 描述：点位分组，locationIdNameVo 为组内点位
 */
public class GroupListBean {

    private String groupId;
    private String groupName;
    private String groupType;
    /**
     * A plain int, so it is 0 when no value was set.
     */
    private int number;
    /**
     * isShow and isSelect start false and change only through their setters.
     */
    private boolean isShow;
    private boolean isSelect;
    /**
     * The points of the group; each one carries its own isClick state.
     */
    private List<LocationIdNameVoBean> locationIdNameVo;

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getGroupType() {
        return groupType;
    }

    public int getNumber() {
        return number;
    }

    public boolean getIsShow() {
        return isShow;
    }

    public void setIsShow(boolean isShow) {
        this.isShow = isShow;
    }

    public boolean getIsSelect() {
        return isSelect;
    }

    public void setIsSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    public List<LocationIdNameVoBean> getLocationIdNameVo() {
        return locationIdNameVo;
    }

    /**
     * 组内点位
     */
    public static class LocationIdNameVoBean {
        private String locationId;
        private String locationName;
        /**
         * Starts false and changes only through setIsClick.
         */
        private boolean isClick;

        public String getLocationId() {
            return locationId;
        }

        public String getLocationName() {
            return locationName;
        }

        public boolean getIsClick() {
            return isClick;
        }

        public void setIsClick(boolean isClick) {
            this.isClick = isClick;
        }
    }
}
