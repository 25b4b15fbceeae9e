/*
 * A serializable record of one drawn shape: its type code, its paint, the curve path, and endpoint
 * coordinates for line shapes.
 */
package com.ralraro.commonframe.utils.drawing.shape;

import java.io.Serializable;

/**
 * 图形资源对象
 */
public class ShapeResource implements Serializable{

    /**
     * 图形类型
     */
    public int mType;

    /**
     * 画笔
     */
    public WritablePaint mPaint;

    /**
     * 曲线（液滴笔）
     */
    public WritablePath mCurvePath;

    /**
     * 线图参数
     */
    public float mStartX;
    public float mStartY;
    public float mEndX;
    public float mEndY;
}
