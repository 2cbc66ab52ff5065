// Stands in for AAChartCore (a chart renderer): the chart model, keeping what it is given.
package com.github.aachartmodel.aainfographics.aachartcreator;

/**
 * Fields start as null here because this stub sets no defaults, unlike AAChartCore's model, whose
 * constructor presets values such as a line chart type.
 */
public class AAChartModel {
    public AAChartType chartType;
    public String backgroundColor;
    public String title;
    public String subtitle;
    public Boolean dataLabelsEnabled;
    public Boolean legendEnabled;
    public Boolean touchEventEnabled;
    public String[] categories;
    public Float yAxisMax;
    public Float yAxisMin;
    public String yAxisTitle;
    public String[] colorsTheme;
    public AAChartStackingType stacking;
    public AAChartAnimationType animationType;
    public Integer animationDuration;
    public AAChartZoomType zoomType;
    public AAChartSymbolStyleType markerSymbolStyle;
    public AAChartSymbolType markerSymbol;
    public Float markerRadius;
    public Float borderRadius;
    public Integer xAxisTickInterval;
    public AASeriesElement[] series;

    public AAChartModel chartType(AAChartType chartType) {
        this.chartType = chartType;
        return this;
    }

    public AAChartModel backgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
        return this;
    }

    public AAChartModel title(String title) {
        this.title = title;
        return this;
    }

    public AAChartModel subtitle(String subtitle) {
        this.subtitle = subtitle;
        return this;
    }

    public AAChartModel dataLabelsEnabled(Boolean dataLabelsEnabled) {
        this.dataLabelsEnabled = dataLabelsEnabled;
        return this;
    }

    public AAChartModel legendEnabled(Boolean legendEnabled) {
        this.legendEnabled = legendEnabled;
        return this;
    }

    public AAChartModel touchEventEnabled(Boolean touchEventEnabled) {
        this.touchEventEnabled = touchEventEnabled;
        return this;
    }

    public AAChartModel categories(String[] categories) {
        this.categories = categories;
        return this;
    }

    public AAChartModel yAxisMax(Float yAxisMax) {
        this.yAxisMax = yAxisMax;
        return this;
    }

    public AAChartModel yAxisMin(Float yAxisMin) {
        this.yAxisMin = yAxisMin;
        return this;
    }

    public AAChartModel yAxisTitle(String yAxisTitle) {
        this.yAxisTitle = yAxisTitle;
        return this;
    }

    public AAChartModel colorsTheme(String[] colorsTheme) {
        this.colorsTheme = colorsTheme;
        return this;
    }

    public AAChartModel stacking(AAChartStackingType stacking) {
        this.stacking = stacking;
        return this;
    }

    public AAChartModel animationType(AAChartAnimationType animationType) {
        this.animationType = animationType;
        return this;
    }

    public AAChartModel animationDuration(Integer animationDuration) {
        this.animationDuration = animationDuration;
        return this;
    }

    public AAChartModel zoomType(AAChartZoomType zoomType) {
        this.zoomType = zoomType;
        return this;
    }

    public AAChartModel markerSymbolStyle(AAChartSymbolStyleType markerSymbolStyle) {
        this.markerSymbolStyle = markerSymbolStyle;
        return this;
    }

    public AAChartModel xAxisTickInterval(Integer xAxisTickInterval) {
        this.xAxisTickInterval = xAxisTickInterval;
        return this;
    }

    public AAChartModel series(AASeriesElement[] series) {
        this.series = series;
        return this;
    }

    public void setMarkerSymbol(AAChartSymbolType markerSymbol) {
        this.markerSymbol = markerSymbol;
    }

    public void setMarkerRadius(Float markerRadius) {
        this.markerRadius = markerRadius;
    }

    public void setBorderRadius(Float borderRadius) {
        this.borderRadius = borderRadius;
    }
}
