// Stands in for AAChartCore (a chart renderer): one data series, keeping what it is given.
package com.github.aachartmodel.aainfographics.aachartcreator;

public class AASeriesElement {
    public String name;
    public AAChartType type;
    public Integer zIndex;
    public Object[] data;

    public AASeriesElement name(String name) {
        this.name = name;
        return this;
    }

    public AASeriesElement type(AAChartType type) {
        this.type = type;
        return this;
    }

    public AASeriesElement zIndex(Integer zIndex) {
        this.zIndex = zIndex;
        return this;
    }

    public AASeriesElement data(Object[] data) {
        this.data = data;
        return this;
    }
}
