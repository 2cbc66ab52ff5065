// Stands in for AAChartCore (a chart renderer): turns a chart model into chart options.
package com.github.aachartmodel.aainfographics.aachartcreator;

public class AAOptionsConstructor {
    public static final AAOptionsConstructor INSTANCE = new AAOptionsConstructor();

    /**
     * Animation, zoom, touch and border-radius settings are dropped here, while AAChartCore
     * carries them into the options.
     */
    public AAOptions configureChartOptions(AAChartModel m) {
        AAOptions o = new AAOptions();
        o.chartType = m.chartType;
        o.backgroundColor = m.backgroundColor;
        o.title = m.title;
        o.subtitle = m.subtitle;
        o.colors = m.colorsTheme;
        o.legendEnabled = m.legendEnabled;
        o.dataLabelsEnabled = m.dataLabelsEnabled;
        o.stacking = m.stacking;
        o.markerSymbol = m.markerSymbol;
        o.markerRadius = m.markerRadius;
        o.series = m.series;
        o.xAxis.categories = m.categories;
        o.xAxis.tickInterval = m.xAxisTickInterval;
        o.yAxis.title = m.yAxisTitle;
        o.yAxis.min = m.yAxisMin;
        o.yAxis.max = m.yAxisMax;
        return o;
    }
}
