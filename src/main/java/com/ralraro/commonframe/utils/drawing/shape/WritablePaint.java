/*
 * Paint subclass marked Serializable that also carries a color and a stroke width in two plain
 * public fields.
 */
package com.ralraro.commonframe.utils.drawing.shape;

import android.graphics.Paint;

import java.io.Serializable;

/**
 * 可序列化的画笔：Paint 本身不能序列化，颜色与粗细另存在 mColor / mWidth 中
 */
public class WritablePaint extends Paint implements Serializable {

    public int mColor;

    public float mWidth;

    public WritablePaint() {
        super();
    }
}
