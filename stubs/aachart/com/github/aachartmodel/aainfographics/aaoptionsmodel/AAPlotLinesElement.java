// Stands in for AAChartCore (a chart renderer): a line across the plot at a value.
package com.github.aachartmodel.aainfographics.aaoptionsmodel;

import com.github.aachartmodel.aainfographics.aachartcreator.AAChartLineDashStyleType;

public class AAPlotLinesElement {
    public String color;
    public AAChartLineDashStyleType dashStyle;
    public Float width;
    public AALabel label;
    public Integer zIndex;
    public Float value;

    public AAPlotLinesElement color(String color) {
        this.color = color;
        return this;
    }

    public AAPlotLinesElement dashStyle(AAChartLineDashStyleType dashStyle) {
        this.dashStyle = dashStyle;
        return this;
    }

    public AAPlotLinesElement width(Float width) {
        this.width = width;
        return this;
    }

    public AAPlotLinesElement label(AALabel label) {
        this.label = label;
        return this;
    }

    public AAPlotLinesElement zIndex(Integer zIndex) {
        this.zIndex = zIndex;
        return this;
    }

    public AAPlotLinesElement value(Float value) {
        this.value = value;
        return this;
    }
}
