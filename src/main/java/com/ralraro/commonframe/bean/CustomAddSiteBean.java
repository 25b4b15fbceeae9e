/*
 * Three-level selection tree built locally for custom sites: every level has a title and a select
 * flag, and the first two levels own a child list. The flags are independent; nothing here marks
 * children when a parent is selected, or the reverse.
 */
package com.ralraro.commonframe.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：自定义场所第一层级（三级结构）
 */
public class CustomAddSiteBean {

    private String title;
    /**
     * False until setIsSelect is called; each level keeps its own flag.
     */
    private boolean isSelect;
    /**
     * 本地新建，初始为空列表
     */
    private List<ChildrenBeanXX> children = new ArrayList<>();

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isIsSelect() {
        return isSelect;
    }

    public void setIsSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    /**
     * Returns the stored list rather than a copy, and there is no setter, so children are added
     * through it, for example getChildren().add(item).
     */
    public List<ChildrenBeanXX> getChildren() {
        return children;
    }

    /**
     * 描述：第二层级
     */
    public static class ChildrenBeanXX {

        private String title;
        private boolean isSelect;
        /**
         * 本地新建，初始为空列表
         */
        private List<ChildrenBeanX> children = new ArrayList<>();

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public boolean isIsSelect() {
            return isSelect;
        }

        public void setIsSelect(boolean isSelect) {
            this.isSelect = isSelect;
        }

        /**
         * Same as at the first level: the returned list is the stored one, created empty together
         * with the object.
         */
        public List<ChildrenBeanX> getChildren() {
            return children;
        }

        /**
         * 描述：第三层级
         */
        public static class ChildrenBeanX {

            /**
             * Last level, which has no children list.
             */
            private String title;
            private boolean isSelect;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public boolean isIsSelect() {
                return isSelect;
            }

            public void setIsSelect(boolean isSelect) {
                this.isSelect = isSelect;
            }
        }
    }
}
