package com.example.cem.cemview.linechart;

/**
 * Modes of a CEMLineChart: its line type (History), its x-axis labels (FormatterDate) and the
 * axis that a line belongs to (Left, Right).
 */
public enum CEMLineChartEnum {
    History, FormatterDate, Left, Right
}
