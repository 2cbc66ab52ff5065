// Stands in for AAChartCore (a chart renderer): draws nothing, but keeps the model and options it
// was last asked to draw, so what the chart shows can be read back.
package com.github.aachartmodel.aainfographics.aachartcreator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AAChartView extends View {
    private AAChartModel chartModel;
    private AAOptions chartOptions;

    public AAChartView(Context context) {
        super(context);
    }

    public AAChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void aa_drawChartWithChartModel(AAChartModel model) {
        aa_drawChartWithChartOptions(AAOptionsConstructor.INSTANCE.configureChartOptions(model));
        chartModel = model;
    }

    public void aa_drawChartWithChartOptions(AAOptions options) {
        chartModel = null;
        chartOptions = options;
        invalidate();
    }

    /** The model last drawn, or null when options were drawn directly. */
    public AAChartModel getChartModel() {
        return chartModel;
    }

    public AAOptions getChartOptions() {
        return chartOptions;
    }
}
