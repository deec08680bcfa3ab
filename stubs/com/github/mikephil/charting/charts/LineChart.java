package com.github.mikephil.charting.charts;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.List;

/**
 * Stand-in for MPAndroidChart, which no registry here serves: only the members that this app calls. A view that
 * holds its data, axes and listener and draws nothing. A tap selects the point of the first
 * highlight-enabled visible line nearest the tap's x, that line's points spread across the width.
 */
public class LineChart extends View {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private LineData data;
    private OnChartValueSelectedListener listener;

    public LineChart(Context context) {
        super(context);
    }

    /** Nothing is drawn here, so there is no grid to colour. */
    public void setGridBackgroundColor(int color) {
    }

    /** Nothing zooms here. */
    public void setDoubleTapToZoomEnabled(boolean enabled) {
    }

    /** Nothing zooms here, so the chart always fits the screen. */
    public void fitScreen() {
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxis(YAxis.AxisDependency axis) {
        return axis == YAxis.AxisDependency.LEFT ? axisLeft : axisRight;
    }

    public void setData(LineData data) {
        this.data = data;
    }

    public LineData getLineData() {
        return data;
    }

    public void notifyDataSetChanged() {
        invalidate();
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() != MotionEvent.ACTION_UP || listener == null || data == null) {
            return true;
        }
        List<ILineDataSet> dataSets = data.getDataSets();
        for (int i = 0; i < dataSets.size(); i++) {
            ILineDataSet set = dataSets.get(i);
            int count = set.getEntryCount();
            if (set.isHighlightEnabled() && set.isVisible() && count > 0) {
                int index = getWidth() > 0 ? Math.round(event.getX() / getWidth() * (count - 1)) : 0;
                Entry entry = set.getEntryForIndex(Math.max(0, Math.min(count - 1, index)));
                listener.onValueSelected(entry, new Highlight(entry.getX(), entry.getY(), i));
                return true;
            }
        }
        listener.onNothingSelected();
        return true;
    }
}
