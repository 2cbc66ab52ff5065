package com.garnelor.ahb.entity.chart;

import java.util.List;

/**
 * Readings of one pollutant with their mean, max, min and the standard value.
 */
public class SmokeResp {
    private List<ChartItem> data;
    private double mean;
    private double max;
    private double min;
    private float stand;

    public List<ChartItem> getData() {
        return data;
    }

    public double getMean() {
        return mean;
    }

    public double getMax() {
        return max;
    }

    public double getMin() {
        return min;
    }

    public float getStand() {
        return stand;
    }
}
