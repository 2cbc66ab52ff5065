// Stands in for AAChartCore (a chart renderer): loading animations.
package com.github.aachartmodel.aainfographics.aachartcreator;

public enum AAChartAnimationType {
    EaseInOutCubic
}
