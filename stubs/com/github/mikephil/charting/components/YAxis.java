package com.github.mikephil.charting.components;

/**
 * Stand-in for MPAndroidChart, which no registry here serves: only the members that this app calls.
 */
public class YAxis extends AxisBase {
    public enum AxisDependency {
        LEFT, RIGHT
    }
}
