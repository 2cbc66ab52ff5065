// Stands in for AAChartCore (a chart renderer): chart and series types.
package com.github.aachartmodel.aainfographics.aachartcreator;

public enum AAChartType {
    Line, Column, Columnrange
}
