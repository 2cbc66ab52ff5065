// Stands in for AAChartCore (a chart renderer): the x axis, keeping what it is given.
package com.github.aachartmodel.aainfographics.aaoptionsmodel;

public class AAXAxis {
    public String[] categories;
    public Integer tickInterval;
    public Float min;

    public AAXAxis min(Float min) {
        this.min = min;
        return this;
    }
}
