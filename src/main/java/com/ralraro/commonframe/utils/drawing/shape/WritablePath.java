/*
 * Path subclass marked Serializable that keeps its paint and the point arrays appended through
 * addPathPoints, in the order they are added, next to the native path.
 */
package com.ralraro.commonframe.utils.drawing.shape;

import android.graphics.Path;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 可序列化的路径：Path 本身不能序列化，画出它的各段点另存在 mPathPoints 中
 * （每项为 {控制点x, 控制点y, 终点x, 终点y}），画笔存在 mPaint 中
 */
public class WritablePath extends Path implements Serializable {

    public WritablePaint mPaint;

    public List<float[]> mPathPoints = new ArrayList<>();

    public WritablePath() {
        super();
    }

    public void addPathPoints(float[] points) {
        mPathPoints.add(points);
    }
}
