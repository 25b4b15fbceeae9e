/*
 * Callback that receives the zero-based index of the page the viewer settles on.
 */
package com.ralraro.commonframe.utils.image;

/**
 * 大图浏览翻到某一张时回调
 */
public interface ImageSelectListener {

    void select(int position);
}
