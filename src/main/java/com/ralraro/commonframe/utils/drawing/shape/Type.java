package com.ralraro.commonframe.utils.drawing.shape;

/**
 * 图形类型
 */
public interface Type {

    /**
     * Integer codes for shape kinds, consecutive from 123 to 128.
     */
    int CURVE = 123;

    int RECTANGLE = 124;

    int OVAL = 125;

    int LINE = 126;

    int WIPE = 127;

    int MULTI_LINE = 128;
}
