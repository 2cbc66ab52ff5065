/*
 * Holds one point of a chart series: a time label and its number, the value, and the min, max and
 * ylableMax figures for that point.
 */
package com.garnelor.ahb.entity.chart;

public class ChartItem {
    private String timeDesc;
    private int timeNum;
    private double value;

    private double min;
    private double max;
    /**
     * All three bounds are doubles, and each reads as 0 when nothing filled it.
     */
    private double ylableMax;

    public double getMin() {
        return min;
    }

    public double getMax() {
        return max;
    }

    public int getTimeNum() {
        return timeNum;
    }

    public String getTimeDesc() {
        return timeDesc;
    }

    public double getValue() {
        return value;
    }

    public double getYlableMax() {
        return ylableMax;
    }
}
