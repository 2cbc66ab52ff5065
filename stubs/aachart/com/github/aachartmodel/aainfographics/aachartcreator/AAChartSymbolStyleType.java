// Stands in for AAChartCore (a chart renderer): marker styles.
package com.github.aachartmodel.aainfographics.aachartcreator;

public enum AAChartSymbolStyleType {
    InnerBlank
}
