/*
 * Lays a control bar of unit labels and spinners over a LineChart, and feeds that chart lines it
 * builds itself. Callers register lines with setLineBeanList, append one point per line with
 * addDatas, then call notifyDataChanged to hand the lines over. lineDataSets is the state these
 * methods share. The draw flags only reach lines built by a later setLineBeanList, and setDate
 * does anything only after setChartEnum(FormatterDate).
 */
package com.example.cem.cemview.linechart;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * A LineChart under a bar with the left axis's unit, line selector and spinner, and the right
 * axis's spinner and unit. Each LineBean is one line; a point's x is its index in its line.
 */
public class CEMLineChart extends LinearLayout {
    private final LineChart lineChart;
    private final TextView leftUnitView;
    private final TextView rightUnitView;
    private final Spinner leftSpinner;
    private final Spinner leftShowLine;
    private final Spinner rightSpinner;
    /**
     * Holds the very set objects that notifyDataChanged passes to the chart, so later addDatas,
     * clearAllData and checkLine change what the chart holds without a new LineData.
     */
    private final List<LineDataSet> lineDataSets = new ArrayList<>();
    /**
     * Read only when setLineBeanList builds lines; changing either flag later leaves existing
     * lines as they are.
     */
    private boolean drawValues = true;
    private boolean drawCircles = true;
    private int showMode;
    private CEMLineChartEnum lineType;
    /**
     * Only FormatterDate lets setDate install its date labels.
     */
    private CEMLineChartEnum chartEnum;

    public CEMLineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout bar = new LinearLayout(context);
        leftUnitView = new TextView(context);
        leftSpinner = new Spinner(context);
        leftShowLine = new Spinner(context);
        rightSpinner = new Spinner(context);
        rightUnitView = new TextView(context);
        bar.addView(leftUnitView);
        bar.addView(leftSpinner);
        bar.addView(leftShowLine);
        // A zero-width view with weight 1 takes the spare width and pushes the right spinner and
        // unit to the far end.
        bar.addView(new View(context), new LayoutParams(0, 0, 1));
        bar.addView(rightSpinner);
        bar.addView(rightUnitView);
        addView(bar);
        lineChart = new LineChart(context);
        // Height 0 with weight 1 gives the chart all the height the bar leaves.
        addView(lineChart, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
    }

    /**
     * One line a bean, in the list's order; taps select on none of them until the caller enables
     * highlighting on a line.
     */
    public void setLineBeanList(List<LineBean> lineBeanList) {
        // The chart keeps the old lines until notifyDataChanged hands it the new ones.
        lineDataSets.clear();
        for (LineBean bean : lineBeanList) {
            LineDataSet set = new LineDataSet(new ArrayList<Entry>(), bean.name);
            set.setColor(bean.color);
            // Any axis but Right, including null, puts the line on the left axis.
            set.setAxisDependency(bean.axis == CEMLineChartEnum.Right ? YAxis.AxisDependency.RIGHT : YAxis.AxisDependency.LEFT);
            set.setDrawValues(drawValues);
            set.setDrawCircles(drawCircles);
            set.setHighlightEnabled(false);
            lineDataSets.add(set);
        }
    }

    /**
     * Appends one point to each line, in the order the lines were registered.
     */
    public void addDatas(float... values) {
        // values needs at least one number per line, or indexing throws; extra numbers are
        // ignored. The x is the line's count before the add, so points get 0, 1, 2 and start again
        // at 0 after clearAllData.
        for (int i = 0; i < lineDataSets.size(); i++) {
            LineDataSet set = lineDataSets.get(i);
            set.addEntry(new Entry(set.getEntryCount(), values[i]));
        }
    }

    public void clearAllData() {
        for (LineDataSet set : lineDataSets) {
            set.clear();
        }
    }

    /**
     * Every line whose label equals name is toggled, so lines with the same name toggle together;
     * invalidate alone is enough because the chart holds these same set objects.
     */
    public void checkLine(String name, boolean visible) {
        for (LineDataSet set : lineDataSets) {
            if (set.getLabel().equals(name)) {
                set.setVisible(visible);
            }
        }
        lineChart.invalidate();
    }

    public void rightYEnable(boolean enable) {
        lineChart.getAxis(YAxis.AxisDependency.RIGHT).setEnabled(enable);
    }

    /**
     * With FormatterDate, the x-axis labels run from minDate at the first point to maxDate at the
     * last.
     */
    public void setDate(final Date minDate, final Date maxDate) {
        // Any other mode returns without touching the existing x-axis formatter.
        if (chartEnum != CEMLineChartEnum.FormatterDate) {
            return;
        }
        final SimpleDateFormat format = new SimpleDateFormat("MM/dd HH:mm", Locale.US);
        lineChart.getXAxis().setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float x) {
                // Read each time a label is formatted, from the first line's count, so points
                // added after setDate still spread over the range. With three points and two hours
                // between the dates, x 1 gives minDate plus one hour; with one point or none,
                // every label is minDate.
                int last = lineDataSets.isEmpty() ? 0 : lineDataSets.get(0).getEntryCount() - 1;
                // A double span keeps span * x in double precision; a long span times the float x
                // would be computed as float.
                double span = maxDate.getTime() - minDate.getTime();
                return format.format(new Date(minDate.getTime() + (last > 0 ? (long) (span * x / last) : 0)));
            }
        });
    }

    public void setLeftPrecision(final int precision) {
        lineChart.getAxis(YAxis.AxisDependency.LEFT).setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return String.format(Locale.US, "%." + precision + "f", value);
            }
        });
    }

    public void setLeftUnit(String unit, int color) {
        leftUnitView.setText(unit);
        leftUnitView.setTextColor(color);
    }

    public void setRightUnit(String unit, int color) {
        rightUnitView.setText(unit);
        rightUnitView.setTextColor(color);
    }

    public void setDrawValues(boolean drawValues) {
        this.drawValues = drawValues;
    }

    public void setDrawCircles(boolean drawCircles) {
        this.drawCircles = drawCircles;
    }

    public void setShowMode(int showMode) {
        this.showMode = showMode;
    }

    public void setLineType(CEMLineChartEnum lineType) {
        this.lineType = lineType;
    }

    public void setChartEnum(CEMLineChartEnum chartEnum) {
        this.chartEnum = chartEnum;
    }

    /**
     * Hands the lines to the LineChart as new data and redraws.
     */
    public void notifyDataChanged() {
        lineChart.setData(new LineData(lineDataSets.toArray(new ILineDataSet[0])));
        lineChart.notifyDataSetChanged();
    }

    public LineChart getLineChart() {
        return lineChart;
    }

    public Spinner getLeftSpinnerView() {
        return leftSpinner;
    }

    public Spinner getRightSpinnerView() {
        return rightSpinner;
    }

    public Spinner getLeftShowLineView() {
        return leftShowLine;
    }
}
