package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;

/**
 * Stand-in for MPAndroidChart, which no registry here serves: only the members that this app calls.
 */
public interface ILineDataSet {
    String getLabel();

    YAxis.AxisDependency getAxisDependency();

    int getEntryCount();

    Entry getEntryForIndex(int index);

    boolean isVisible();

    boolean isHighlightEnabled();

    void setHighlightEnabled(boolean enabled);
}
