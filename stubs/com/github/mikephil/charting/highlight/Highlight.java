package com.github.mikephil.charting.highlight;

/**
 * Stand-in for MPAndroidChart, which no registry here serves: only the members that this app calls. The selected
 * point and the index of its line.
 */
public class Highlight {
    private final float x;
    private final float y;
    private final int dataSetIndex;

    public Highlight(float x, float y, int dataSetIndex) {
        this.x = x;
        this.y = y;
        this.dataSetIndex = dataSetIndex;
    }
}
