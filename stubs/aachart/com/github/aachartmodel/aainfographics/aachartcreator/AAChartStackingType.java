// Stands in for AAChartCore (a chart renderer): stacking modes.
package com.github.aachartmodel.aainfographics.aachartcreator;

public enum AAChartStackingType {
    False
}
