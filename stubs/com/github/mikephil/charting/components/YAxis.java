/** Stand-in for YAxis of the MPAndroidChart library (not served by any registry here): a vertical axis (left or right), its head room and label side. */
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {

    /** Which vertical axis a line is scaled on. */
    public enum AxisDependency {
        LEFT, RIGHT
    }

    /** OUTSIDE_CHART puts the labels beside the plot area, INSIDE_CHART inside it. */
    public enum YAxisLabelPosition {
        OUTSIDE_CHART, INSIDE_CHART
    }

    private final AxisDependency mDependency;
    private float mSpaceTop = 10f;
    private YAxisLabelPosition mPosition = YAxisLabelPosition.OUTSIDE_CHART;

    public YAxis(AxisDependency dependency) {
        mDependency = dependency;
    }

    public AxisDependency getAxisDependency() {
        return mDependency;
    }

    /** Room above the highest value, in percent of the value range. */
    public void setSpaceTop(float percent) {
        mSpaceTop = percent;
    }

    public float getSpaceTop() {
        return mSpaceTop;
    }

    public void setPosition(YAxisLabelPosition position) {
        mPosition = position;
    }

    public YAxisLabelPosition getLabelPosition() {
        return mPosition;
    }
}
