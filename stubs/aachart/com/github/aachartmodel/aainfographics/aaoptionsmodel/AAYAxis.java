// Stands in for AAChartCore (a chart renderer): the y axis, keeping what it is given.
package com.github.aachartmodel.aainfographics.aaoptionsmodel;

public class AAYAxis {
    public String title;
    public Float min;
    public Float max;
    public AAPlotLinesElement[] plotLines;

    public AAYAxis plotLines(AAPlotLinesElement[] plotLines) {
        this.plotLines = plotLines;
        return this;
    }
}
