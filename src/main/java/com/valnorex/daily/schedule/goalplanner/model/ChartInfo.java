/*
 * Pairs a chart value with a colour; the three angle fields start at zero for callers to set.
 */
package com.valnorex.daily.schedule.goalplanner.model;

public class ChartInfo {
    public int chartValue;
    public int chartColor;
    public float currentAngle,startAngle,endAngle;

    public ChartInfo(int chartValue, int chartColor) {
        this.chartValue = chartValue;
        this.chartColor = chartColor;
    }
}
