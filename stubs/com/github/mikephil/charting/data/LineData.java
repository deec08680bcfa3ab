package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for MPAndroidChart, which no registry here serves: only the members that this app calls. The lines
 * of a chart.
 */
public class LineData {
    private final List<ILineDataSet> dataSets;

    public LineData(ILineDataSet... dataSets) {
        this.dataSets = Arrays.asList(dataSets);
    }

    public List<ILineDataSet> getDataSets() {
        return dataSets;
    }
}
