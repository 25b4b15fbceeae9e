/*
 * Builds a grouped point picker. Each group carries a name, a children list of points and two
 * writable flags, and each point carries its own writable isChick. No code here ties a group's
 * isChick to its children's.
 */
package com.ralraro.inspection.bean;

import java.util.List;

/**
 * 描述：选择点位时的分组，children 为组内点位
 */
public class PointListBean {

    private String groupName;
    private boolean isChick;
    /**
     * Separate from isChick, so a group can be shown without being checked, and checked without
     * being shown.
     */
    private boolean isShow;
    private List<ChildrenBean> children;

    public String getGroupName() {
        return groupName;
    }

    public boolean getIsChick() {
        return isChick;
    }

    public void setIsChick(boolean isChick) {
        this.isChick = isChick;
    }

    public boolean getIsShow() {
        return isShow;
    }

    public void setIsShow(boolean isShow) {
        this.isShow = isShow;
    }

    public List<ChildrenBean> getChildren() {
        return children;
    }

    /**
     * 组内点位
     */
    public static class ChildrenBean {
        private String pointId;
        private String pointName;
        /**
         * Defaults to false, so a selected point must be marked with setIsChick(true).
         */
        private boolean isChick;

        public String getPointId() {
            return pointId;
        }

        public String getPointName() {
            return pointName;
        }

        public boolean getIsChick() {
            return isChick;
        }

        public void setIsChick(boolean isChick) {
            this.isChick = isChick;
        }
    }
}
