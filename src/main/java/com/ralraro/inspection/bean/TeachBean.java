/*
 * Holds an item's tutorial text and pictures. It reuses PatrolDetailBean.DetailAttachBean, so
 * tutorial pictures and item detail pictures share one type.
 */
package com.ralraro.inspection.bean;

import java.util.List;

/**
 * 描述：巡检项教程，detailDemos 为教程文字，detailAttach 为教程图片
 */
public class TeachBean {

    private String detailDemos;
    private List<PatrolDetailBean.DetailAttachBean> detailAttach;

    public String getDetailDemos() {
        return detailDemos;
    }

    public List<PatrolDetailBean.DetailAttachBean> getDetailAttach() {
        return detailAttach;
    }
}
