// Stands in for AAChartCore (a chart renderer): zoom directions.
package com.github.aachartmodel.aainfographics.aachartcreator;

public enum AAChartZoomType {
    X
}
