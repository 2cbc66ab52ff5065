/*
 * Builds chart configurations from a list of ChartItem points for three layouts: a single line
 * with a dashed reference line, a line over a min–max column-range band with the same reference
 * line, and a plain column chart. Each method copies every item's time description into the x-axis
 * categories and its value into a series array, in list order. It then sets tick spacing from the
 * time_type and data_time_unit strings. The two line builders convert the model with
 * AAOptionsConstructor and add the plot line to the generated y axis, so they return AAOptions
 * while the column builder returns the bare model.
 */
package com.garnelor.ahb.utils;

import com.github.aachartmodel.aainfographics.aachartcreator.AAChartAnimationType;
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartLineDashStyleType;
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartModel;
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartStackingType;
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartSymbolStyleType;
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartSymbolType;
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartType;
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartZoomType;
import com.github.aachartmodel.aainfographics.aachartcreator.AAOptions;
import com.github.aachartmodel.aainfographics.aachartcreator.AAOptionsConstructor;
import com.github.aachartmodel.aainfographics.aachartcreator.AASeriesElement;
import com.github.aachartmodel.aainfographics.aaoptionsmodel.AALabel;
import com.github.aachartmodel.aainfographics.aaoptionsmodel.AAPlotLinesElement;
import com.github.aachartmodel.aainfographics.aaoptionsmodel.AAStyle;
import com.github.aachartmodel.aainfographics.aaoptionsmodel.AAXAxis;
import com.github.aachartmodel.aainfographics.aaoptionsmodel.AAYAxis;
import com.garnelor.ahb.entity.chart.ChartItem;

import java.util.List;

public class AAChartUtil {

    /**
     * maxY is both the value of the dashed reference line and the base for the y-axis ceiling.
     * time_type and data_time_unit are always compared with equals, so a null in either throws
     * NullPointerException.
     */
    public static AAOptions AAShowLineChart(List<ChartItem> chartItemList, float maxY, String lineColor, String time_type, String data_time_unit)
    {
        AASeriesElement element1 = new AASeriesElement();
        // The ceiling starts 5 above the reference value, and the loop raises it to any larger
        // item value. Example: maxY 50 with a peak of 62 gives a ceiling of 62, while a peak of 40
        // leaves it at 55. An empty list keeps it at maxY + 5.
        float max1=maxY+5;
        //x轴数据
        String[] categories = new String[chartItemList.size()];
        //y 轴数据
        Object[] ydata1 = new Object[chartItemList.size()];
        Boolean chartEnable = false;
            //赋值
            for (int i = 0; i < chartItemList.size(); i++) {
                categories[i] = chartItemList.get(i).getTimeDesc();
                // Values of zero or below are stored as an empty string instead of a number, so
                // they are not plotted as numeric points.
                if(chartItemList.get(i).getValue()>0)
                    ydata1[i] = chartItemList.get(i).getValue();
                else
                    ydata1[i] = "";
                if(max1<chartItemList.get(i).getValue()){
                    max1 = (float) chartItemList.get(i).getValue();
                }
            }
            String[] colorLine= new String[]{lineColor};
            //初始化数据
            element1.data(ydata1).name("浓度").zIndex(2).type(AAChartType.Line);
            AASeriesElement[] elements = new AASeriesElement[]{element1};
            // chartType is set twice in the chain, and the later Line call is the one the model
            // keeps.
            AAChartModel aaChartModel = new AAChartModel().chartType(AAChartType.Columnrange)
                    .backgroundColor("#ffffff")
                    .title("").subtitle("")
                    .chartType(AAChartType.Line)
                    .dataLabelsEnabled(chartEnable).legendEnabled(chartEnable)
                    .touchEventEnabled(true)
                    .categories(categories)
                    .yAxisMax(max1)
                    .colorsTheme(colorLine)
                    .stacking(AAChartStackingType.False)//设置图表是否允许层叠
                    .animationType(AAChartAnimationType.EaseInOutCubic)
                    .animationDuration(1000)
                    .yAxisTitle("")
                    .yAxisMin(0F)
                    .zoomType(AAChartZoomType.X)
                    .markerSymbolStyle(AAChartSymbolStyleType.InnerBlank)//设置折线连接点样式:空心
                    .series(elements);;

            // Circle markers of radius 3 are only set when data_time_unit is "60"; other units
            // keep the library's default marker settings.
            if(data_time_unit.equals("60")){
                aaChartModel.setMarkerRadius(3F);
                aaChartModel.setMarkerSymbol(AAChartSymbolType.Circle);
                aaChartModel.setBorderRadius(1F);
            }
            // The tick interval labels every Nth category. For "day", interval times unit is 120
            // in each case (5×24, 15×8, 30×4). "60" and any other unit get no interval here.
            if(time_type.equals("month")){
            aaChartModel.xAxisTickInterval(5);
        }else if(time_type.equals("day")){
                switch (data_time_unit){
                    case "5":
                        aaChartModel.xAxisTickInterval(24);
                        break;
                    case "15":
                        aaChartModel.xAxisTickInterval(8);
                        break;
                    case "30":
                        aaChartModel.xAxisTickInterval(4);
                        break;
                }
            }
            // Options are generated before the plot line is added, because the line is attached to
            // the generated y-axis object, not to the model.
            AAOptions aaOptions= AAOptionsConstructor.INSTANCE.configureChartOptions(aaChartModel);

            //标准值虚线
            AAPlotLinesElement el = new AAPlotLinesElement();
            // The float is concatenated directly, so maxY 75 shows as 标准值75.0.
            AALabel label=new AALabel().text("标准值"+maxY).style(new AAStyle().color("#F64D68"));
            el.color("#EB6F23").dashStyle(AAChartLineDashStyleType.Dash).width(2F)
                    .label(label)
                    .zIndex(5)
                    .value(maxY);
            AAPlotLinesElement[] list = new AAPlotLinesElement[]{el};
            AAYAxis y = aaOptions.getYAxis();
            y.plotLines(list);
        return aaOptions;
    }
    /**
     * Unlike AAShowLineChart, the y-axis ceiling is maxY1 exactly and the data never raises it;
     * maxY only positions the reference line.
     */
    public static AAOptions  AAShowCharts1(List<ChartItem> chartItemList, float maxY, float maxY1, String lineColor, String time_type, String data_time_unit)
    {
        AASeriesElement element1 = new AASeriesElement();
        AASeriesElement element2 = new AASeriesElement();
        //x轴数据
        String[] categories = new String[chartItemList.size()];
        //y 轴数据
        Object[] ydata1 = new Object[chartItemList.size()];
        //y 轴数据 极值数据
        Object[] ydata2 = new Object[chartItemList.size()];
        //y 轴数据 标准值数据
        Object[] ydata3 = new Object[chartItemList.size()];

        // A "month" view names the band as daily ranges and the line as daily means. Every other
        // time_type, "day" included, gets the monthly hourly-mean names.
        if(time_type.equals("month")){
            element2.name("日波动范围").type(AAChartType.Columnrange);
            element1.name("日均值");
        }else{
            element2.name("月小时均值波动范围").type(AAChartType.Columnrange);
            element1.name("月均值");
        }

        element2.zIndex(2);
            //赋值
            for (int i = 0; i < chartItemList.size(); i++) {
                categories[i] = chartItemList.get(i).getTimeDesc();
                if(chartItemList.get(i).getValue()>0)
                    ydata1[i] = chartItemList.get(i).getValue();
                else
                    ydata1[i] = "";
                ydata3[i] = maxY;
                // Each range point is a two-element [min, max] array, the shape a columnrange
                // series takes; min 12 and max 30 gives a bar from 12 to 30 at that category.
                ydata2[i] = new Object[]{chartItemList.get(i).getMin(),chartItemList.get(i).getMax()};
            }
            String[] colorLine= new String[]{lineColor};
            //初始化数据
            element1.data(ydata1).zIndex(2);
            AALabel al = new AALabel().text("标准值");
            element2.data(ydata2);
            AASeriesElement[] elements = new AASeriesElement[]{element2,element1};
            AAChartModel aaChartModel = new AAChartModel().chartType(AAChartType.Columnrange)
                    .backgroundColor("#ffffff")
                    .title("").subtitle("")
                    .chartType(AAChartType.Line)
                    .dataLabelsEnabled(false).legendEnabled(false)
                    .touchEventEnabled(true)
                    .categories(categories)
                    .colorsTheme(colorLine)
                    .yAxisMax(maxY1)
                    .yAxisMin(0F)
                    .stacking(AAChartStackingType.False)//设置图表是否允许层叠
                    .animationType(AAChartAnimationType.EaseInOutCubic)
                    .animationDuration(1000)
                    .yAxisTitle("")
                    .zoomType(AAChartZoomType.X)
                    .markerSymbolStyle(AAChartSymbolStyleType.InnerBlank)//设置折线连接点样式:空心
                    .series(elements);
            // Markers are always enabled here, while the single-line chart enables them only for
            // unit "60".
            aaChartModel.setMarkerRadius(3F);
            aaChartModel.setMarkerSymbol(AAChartSymbolType.Circle);
            aaChartModel.setBorderRadius(1F);
            if(time_type.equals("month")){
                aaChartModel.xAxisTickInterval(5);
            }else if(time_type.equals("day")){
                // This uses the same spacing as the line chart plus "60" with interval 2, which
                // keeps interval times unit at 120.
                switch (data_time_unit){
                    case "5":
                        aaChartModel.xAxisTickInterval(24);
                        break;
                    case "15":
                        aaChartModel.xAxisTickInterval(8);
                        break;
                    case "30":
                        aaChartModel.xAxisTickInterval(4);
                        break;
                    case "60":
                        aaChartModel.xAxisTickInterval(2);
                        break;
                }
            }
        AAOptions aaOptions= AAOptionsConstructor.INSTANCE.configureChartOptions(aaChartModel);

        //标准值虚线
        AAPlotLinesElement el = new AAPlotLinesElement();
        AALabel label=new AALabel().text("标准值"+maxY).style(new AAStyle().color("#EB6F23"));
        el.color("#EB6F23").dashStyle(AAChartLineDashStyleType.Dash).width(2F)
                .label(label)
                .zIndex(5)
                .value(maxY);
        AAPlotLinesElement[] list = new AAPlotLinesElement[]{el};
        AAYAxis y = aaOptions.getYAxis();
        y.plotLines(list);
        //x坐标轴 相关信息
        AAXAxis x =  aaOptions.getXAxis();
        // The x axis starts at category index 1, so index 0 falls outside the shown range.
        x.min(1F);
        return aaOptions;
    }


    /**
     * No reference line is added here. Values are copied unchanged, so zero and negative values
     * are kept as numbers instead of being blanked as in the line charts.
     */
    public static AAChartModel AABarChartShow(List<ChartItem> chartItemList,String lineColor,String time_type)
    {
        AASeriesElement element1 = new AASeriesElement();
        //x轴数据
        String[] categories = new String[chartItemList.size()];
        Boolean chartEnable=false;
            //赋值
        String[] colorLine = new String[1];
        colorLine[0] = lineColor;
            element1.name("排放量");
            //y 轴数据
            Object[] y= new Object[chartItemList.size()];
            for (int i = 0; i < chartItemList.size(); i++) {
                categories[i] = chartItemList.get(i).getTimeDesc();
                y[i] = chartItemList.get(i).getValue();
            }
            element1.data(y);
            AASeriesElement[] elements = new AASeriesElement[]{element1};
            AAChartModel aaChartModel = new AAChartModel()
                    .chartType(AAChartType.Column)//图表类型
                    .backgroundColor("#ffffff")
                    .touchEventEnabled(true)
                    .dataLabelsEnabled(chartEnable)//是否显示示值
                    .legendEnabled(chartEnable)//左下表标签-是否使能
                    .categories(categories)//x轴数据
                    .colorsTheme(colorLine)
                    .animationType(AAChartAnimationType.EaseInOutCubic)
                    .animationDuration(1000)
                    .yAxisTitle("")
                    .zoomType(AAChartZoomType.X).series(elements);
            // Only "month" and "day" set an interval; "day" labels every second category whatever
            // the data unit.
            if(time_type.equals("month")){
                aaChartModel.xAxisTickInterval(5);
            }else if(time_type.equals("day")){
                aaChartModel.xAxisTickInterval(2);
            }

        return aaChartModel;
    }
}
