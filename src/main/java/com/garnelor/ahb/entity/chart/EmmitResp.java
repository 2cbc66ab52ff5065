/*
 * Carries one chart series as a list of ChartItem points, together with a total, a unit and
 * ylableUnit.
 */
package com.garnelor.ahb.entity.chart;

import java.util.List;

public class EmmitResp {
    private List<ChartItem> data;
    private String unit;
    private String ylableUnit;
    private double sum;

    public List<ChartItem> getData() {
        return data;
    }

    public String getUnit() {
        return unit;
    }

    public String getYlableUnit() {
        return ylableUnit;
    }

    public double getSum() {
        return sum;
    }
}
