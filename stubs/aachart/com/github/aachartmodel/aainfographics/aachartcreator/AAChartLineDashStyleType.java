// Stands in for AAChartCore (a chart renderer): line dash styles.
package com.github.aachartmodel.aainfographics.aachartcreator;

public enum AAChartLineDashStyleType {
    Dash
}
