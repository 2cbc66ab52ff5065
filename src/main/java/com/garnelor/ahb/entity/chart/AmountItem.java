/*
 * Groups one named chart series: a total, its unit and the ChartItem points behind it.
 * MaterialResp keeps a list of these.
 */
package com.garnelor.ahb.entity.chart;

import java.util.List;

public class AmountItem {

    private double sum;
    private String pointName;
    private String unit;

    private List<ChartItem> list;

    public String getUnit() {
        return unit;
    }

    public String getPointName() {
        return pointName;
    }

    public double getSum() {
        return sum;
    }

    public List<ChartItem> getList() {
        return list;
    }
}
