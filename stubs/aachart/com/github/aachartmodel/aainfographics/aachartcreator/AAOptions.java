// Stands in for AAChartCore (a chart renderer): the options a chart is drawn from.
package com.github.aachartmodel.aainfographics.aachartcreator;

import com.github.aachartmodel.aainfographics.aaoptionsmodel.AAXAxis;
import com.github.aachartmodel.aainfographics.aaoptionsmodel.AAYAxis;

public class AAOptions {
    public AAChartType chartType;
    public String backgroundColor;
    public String title;
    public String subtitle;
    public String[] colors;
    public Boolean legendEnabled;
    public Boolean dataLabelsEnabled;
    public AAChartStackingType stacking;
    public AAChartSymbolType markerSymbol;
    public Float markerRadius;
    public AASeriesElement[] series;
    public AAXAxis xAxis = new AAXAxis();
    public AAYAxis yAxis = new AAYAxis();

    public AAXAxis getXAxis() {
        return xAxis;
    }

    public AAYAxis getYAxis() {
        return yAxis;
    }
}
