/** Stand-in for CandleEntry of the MPAndroidChart library (not served by any registry here): an entry with a high and a low value. */
package com.github.mikephil.charting.data;

public class CandleEntry extends Entry {

    private float high;
    private float low;

    /**
     * Takes no open or close, unlike MPAndroidChart's constructors.
     */
    public CandleEntry(float x, float high, float low) {
        super(x, (high + low) / 2f);
        this.high = high;
        this.low = low;
    }

    public float getHigh() {
        return high;
    }

    public float getLow() {
        return low;
    }
}
