// Stands in for AAChartCore (a chart renderer): a text style.
package com.github.aachartmodel.aainfographics.aaoptionsmodel;

public class AAStyle {
    public String color;

    public AAStyle color(String color) {
        this.color = color;
        return this;
    }
}
