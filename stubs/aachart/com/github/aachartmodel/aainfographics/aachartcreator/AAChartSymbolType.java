// Stands in for AAChartCore (a chart renderer): marker symbols.
package com.github.aachartmodel.aainfographics.aachartcreator;

public enum AAChartSymbolType {
    Circle
}
