package com.example.cem.cemview.linechart;

/**
 * One line of a CEMLineChart: its name, the unit of its values, its colour and its axis.
 */
public class LineBean {
    final String name;
    final String unit;
    final int color;
    final CEMLineChartEnum axis;

    public LineBean(String name, String unit, int color, CEMLineChartEnum axis) {
        this.name = name;
        this.unit = unit;
        this.color = color;
        this.axis = axis;
    }
}
