/*
 * Read-only switch entry from a reply; id and status are ints, so an absent key reads as 0, which
 * counts as off.
 */
package com.ralraro.commonframe.bean;

/**
 * 描述：控制器按钮（开关）列表项
 */
public class ButtonListBean {

    private int id;
    private String name;
    /**
     * 0 关闭，其余为开启
     */
    private int status;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getStatus() {
        return status;
    }
}
