package com.github.mikephil.charting.formatter;

/**
 * Stand-in for MPAndroidChart, which no registry here serves: only the members that this app calls. Turns an axis
 * value into its label.
 */
public abstract class ValueFormatter {
    public abstract String getFormattedValue(float value);
}
