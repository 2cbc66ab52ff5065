// Stands in for AAChartCore (a chart renderer): a label's text and style.
package com.github.aachartmodel.aainfographics.aaoptionsmodel;

public class AALabel {
    public String text;
    public AAStyle style;

    public AALabel text(String text) {
        this.text = text;
        return this;
    }

    public AALabel style(AAStyle style) {
        this.style = style;
        return this;
    }
}
