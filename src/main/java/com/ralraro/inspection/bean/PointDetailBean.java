/*
 * Lists a point's item categories. Each category holds an itemId and a writable isShow flag, which
 * is the only mutable state.
 */
package com.ralraro.inspection.bean;

import java.util.List;

/**
 * 描述：点位详情，patrolMessagesVos 为点位的巡检项分类
 */
public class PointDetailBean {

    private List<PatrolMessagesVosBean> patrolMessagesVos;

    public List<PatrolMessagesVosBean> getPatrolMessagesVos() {
        return patrolMessagesVos;
    }

    /**
     * 巡检项分类，展开时按 itemId 加载子项
     */
    public static class PatrolMessagesVosBean {
        private String itemId;
        private String itemName;
        /**
         * Defaults to false until setIsShow(true) is called.
         */
        private boolean isShow;

        public String getItemId() {
            return itemId;
        }

        public String getItemName() {
            return itemName;
        }

        public boolean getIsShow() {
            return isShow;
        }

        public void setIsShow(boolean isShow) {
            this.isShow = isShow;
        }
    }
}
