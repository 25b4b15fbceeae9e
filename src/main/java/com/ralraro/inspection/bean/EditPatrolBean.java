/*
 * Holds one group of inspection items for the point editing page; only isShow can be changed after
 * loading.
 */
package com.ralraro.inspection.bean;

import java.util.List;

/**
 * 描述：点位编辑页的巡检项分组，children 为组内已关联的巡检项
 */
public class EditPatrolBean {

    private String itemName;
    /**
     * The only field with a setter, so a screen can toggle it while the rest stays as loaded.
     */
    private boolean isShow;
    private List<ChildrenBean> children;

    public String getItemName() {
        return itemName;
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
     * 组内巡检项，ptItemId 为点位与巡检项的关联 id
     */
    public static class ChildrenBean {
        /**
         * Both values are read-only; there are no setters.
         */
        private String itemName;
        private String ptItemId;

        public String getItemName() {
            return itemName;
        }

        public String getPtItemId() {
            return ptItemId;
        }
    }
}
