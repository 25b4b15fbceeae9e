/*
 * Builds a two-level pick list of item categories and the items under them. The id, name, state
 * and children are read-only. isChick and, on categories, isShow are the only writable flags, so
 * selection and expand state live on these objects.
 */
package com.ralraro.inspection.bean;

import java.util.List;

/**
 * 描述：巡检项分类，children 为分类下的巡检项；state 1 表示已选
 */
public class PatrolListBean {

    private String id;
    private String itemName;
    /**
     * A text code kept apart from isChick; changing isChick does not touch it.
     */
    private String state;
    private boolean isChick;
    private boolean isShow;
    private List<ChildrenBean> children;

    public String getId() {
        return id;
    }

    public String getItemName() {
        return itemName;
    }

    public String getState() {
        return state;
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
     * 分类下的巡检项
     */
    public static class ChildrenBean {
        private String id;
        private String itemName;
        private String state;
        /**
         * A per-item flag, independent of the category's isChick; nothing here keeps the two in
         * step.
         */
        private boolean isChick;

        public String getId() {
            return id;
        }

        public String getItemName() {
            return itemName;
        }

        public String getState() {
            return state;
        }

        public boolean getIsChick() {
            return isChick;
        }

        public void setIsChick(boolean isChick) {
            this.isChick = isChick;
        }
    }
}
