/*
 * Shows by-product figures for a day, month or year. The radio group sets the shared fields url,
 * dateType and dateSelect together, and then calls initHttpData. initHttpData picks the daily
 * number grid or the two column charts by dateType. The date picker rewrites dateSelect in the
 * format the current mode needs and reloads through the same path. Each request sends dateSelect
 * as the "time" parameter to url, and the reply is handled on the main thread, tied to this
 * activity's lifecycle through RxLife.
 */
package com.garnelor.ahb.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.github.aachartmodel.aainfographics.aachartcreator.AAChartAnimationType;
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartModel;
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartStackingType;
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartType;
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartZoomType;
import com.github.aachartmodel.aainfographics.aachartcreator.AASeriesElement;
import com.garnelor.ahb.R;
import com.garnelor.ahb.common.Api;
import com.garnelor.ahb.databinding.ActivityProductBinding;
import com.garnelor.ahb.entity.product.ListItem;
import com.garnelor.ahb.entity.product.ProductResp;
import com.garnelor.ahb.entity.product.TotalItem;
import com.garnelor.ahb.entity.product.TowerItem;
import com.garnelor.ahb.net.OnError;
import com.garnelor.ahb.utils.DateTimeUtils;
import com.garnelor.ahb.utils.StringUtil;
import com.garnelor.ahb.utils.Utility;
import com.garnelor.ahb.utils.XToastUtils;
import com.rxjava.rxlife.RxLife;
import com.xuexiang.xui.widget.picker.widget.TimePickerView;
import com.xuexiang.xui.widget.picker.widget.builder.TimePickerBuilder;

import java.util.List;

import rxhttp.RxHttp;

public class ByProductActivity extends AppCompatActivity implements View.OnClickListener {
    private ActivityProductBinding binding;

    /**
     * Built again on each picker tap, so its visible fields always match the dateType of that
     * moment.
     */
    private TimePickerView mDatePicker;
    /**
     * Endpoint for the current mode. It always changes together with dateType, so day data is
     * never sent to the chart path or the other way round.
     */
    private String url = Api.PRODUCTIONDAY;
    /**
     * One of "day", "month" or "year". initHttpData and the picker both branch on this exact
     * string.
     */
    private String dateType = "day";
    /**
     * Request value for "time", compact with no separators: yyyyMMdd, yyyyMM or yyyy by mode. The
     * label in tvTimeSelect uses a separate dashed form of the same date.
     */
    private String dateSelect = "";
    /**
     * Only initGrid fills this, from the reply. It stays empty, so series names have no prefix,
     * until a day reply has arrived.
     */
    private String byProductName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityProductBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Order matters: the toolbar and listeners are wired before the first request that
        // initData starts.
        initToolbar();
        initListener();
        initData();
    }

    private void initListener() {
        binding.llPicker.setOnClickListener(this);
        // Each branch resets the date to now in that mode's formats and switches visibility
        // between the day grid (llFirst/llSecond) and the chart scroll view. It then reloads, so a
        // switch never reuses a date from another mode.
        binding.radioDate.setOnCheckedChangeListener((group, checkedId) -> {
            if(checkedId == R.id.rb_day) {
                dateType = "day";
                url = Api.PRODUCTIONDAY;
                binding.tvTimeSelect.setText(Utility.getCurrentTime("yyyy-MM-dd"));
                dateSelect = Utility.getCurrentTime("yyyyMMdd");
                binding.tvSubTitle.setText(byProductName + "每日数据");
                binding.llFirst.setVisibility(View.VISIBLE);
                binding.llSecond.setVisibility(View.VISIBLE);
                binding.svCharts.setVisibility(View.GONE);
                initHttpData();
            }else if(checkedId == R.id.rb_month) {
                dateType = "month";
                url = Api.PRODUCTIONMONTH;
                binding.tvTimeSelect.setText(Utility.getCurrentTime("yyyy-MM"));
                dateSelect = Utility.getCurrentTime("yyyyMM");
                binding.tvSubTitle.setText("汇总");
                binding.llFirst.setVisibility(View.GONE);
                binding.llSecond.setVisibility(View.GONE);
                binding.svCharts.setVisibility(View.VISIBLE);
                initHttpData();
            }else if(checkedId == R.id.rb_year) {
                dateType = "year";
                url = Api.PRODUCTIONYEAR;
                binding.tvTimeSelect.setText(Utility.getCurrentTime("yyyy"));
                dateSelect = Utility.getCurrentTime("yyyy");
                binding.tvSubTitle.setText("汇总");
                binding.llFirst.setVisibility(View.GONE);
                binding.llSecond.setVisibility(View.GONE);
                binding.svCharts.setVisibility(View.VISIBLE);
                initHttpData();
            }
        });
    }

    /**
     * First load, in day mode, to match the field defaults for url and dateType. tvUpdateTime is
     * set only here, so it shows when the screen opened, not when the last request ran.
     */
    private void initData() {
        binding.tvUpdateTime.setText(Utility.getCurrentTime("yyyy-MM-dd HH:mm"));
        binding.tvTimeSelect.setText(Utility.getCurrentTime("yyyy-MM-dd"));
        dateSelect = Utility.getCurrentTime("yyyyMMdd");
        initHttpData();
    }

    private void initToolbar() {
        setSupportActionBar(binding.toolbar);
        // getSupportActionBar() is used right after setSupportActionBar, so it refers to the
        // toolbar just set.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    /**
     * Any value other than "day" ("month" or "year") goes to the chart path.
     */
    private void initHttpData() {
        if(dateType.equals("day")) {
            initGrid();
        }else {
            initChart();
        }
    }

    /**
     * Fills the day grid from the first entry of the total list and the first entry of the tower
     * list only. The tower label is built as equipment name plus unit, e.g. a unit "t" gives
     * "...产量(t)".
     */
    private void initGrid() {
        RxHttp.get(url)
                .add("time", dateSelect)
                .asResponse(ProductResp.class)
                .as(RxLife.asOnMain(this))
                .subscribe(bean -> {
                    // The product name also sets the title here, and is kept for later chart
                    // series names.
                    byProductName = bean.getProductPointName();
                    binding.tvSubTitle.setText(byProductName + "每日数据");
                    // Each figure is formatted by converDoubleToString with 2 as the second
                    // argument.
                    binding.tvOut.setText(StringUtil.converDoubleToString(bean.getTotal().get(0).getFactoryAmount(), 2));
                    binding.tvTotal.setText(StringUtil.converDoubleToString(bean.getTotal().get(0).getValue(), 2));
                    binding.tvStore.setText(StringUtil.converDoubleToString(bean.getTotal().get(0).getInventory(), 2));
                    binding.tvTower1Name.setText(bean.getTower().get(0).getEquipmentName() + "产量(" +bean.getTower().get(0).getUnit() +")");
                    binding.tvTower1Out.setText(StringUtil.converDoubleToString(bean.getTower().get(0).getSum(), 2));
                }, (OnError) info -> {
                    XToastUtils.error(info.getErrorMsg());
                });
    }

    /**
     * Draws up to two column charts from one reply. Each chart is skipped when its list is empty,
     * and a skipped chart keeps whatever it last showed.
     */
    private void initChart() {
        RxHttp.get(url)
                .add("time", dateSelect)
                .asResponse(ProductResp.class)
                .as(RxLife.asOnMain(this))
                .subscribe(bean -> {
                    if(bean.getTotal().size()> 0) {
                        //数据
                        AASeriesElement series1 = new AASeriesElement();
                        AASeriesElement series2 = new AASeriesElement();
                        AASeriesElement series3 = new AASeriesElement();
                        // categories and the three value arrays are parallel by index i. With 3
                        // total entries, each has length 3, and entry i feeds column group i.
                        String[] categories = new String[bean.getTotal().size()];
                        // colorsTheme applies these colours in series order: total, factory
                        // amount, inventory.
                        String [] colors = {"#5C89FF", "#5ECB4F", "#F64D68"};
                        series1.name(byProductName + "总产量");
                        series2.name(byProductName + "出厂量");
                        series3.name(byProductName + "库存量");
                        Object[] value = new Object[bean.getTotal().size()];
                        Object[] value1 = new Object[bean.getTotal().size()];
                        Object[] value2 = new Object[bean.getTotal().size()];
                        for (int i = 0; i < bean.getTotal().size(); i++) {
                            categories[i] = bean.getTotal().get(i).getTimeDesc();
                            value[i] = bean.getTotal().get(i).getValue();
                            value1[i] = bean.getTotal().get(i).getFactoryAmount();
                            value2[i] = bean.getTotal().get(i).getInventory();
                        }
                        series1.data(value);
                        series2.data(value1);
                        series3.data(value2);
                        AAChartModel model = new AAChartModel();
                        AASeriesElement[] series = new AASeriesElement[]{series1, series2, series3};
                        model.chartType(AAChartType.Column)//图表类型
                                .backgroundColor("#ffffff")//图表背景色
                                .dataLabelsEnabled(false)
                                .legendEnabled(true)//是否显示图例
                                .touchEventEnabled(true)//是否支持用户触摸事件
                                .categories(categories)
                                .colorsTheme(colors)//颜色数组
                                .stacking(AAChartStackingType.False)//是否堆积
                                .animationType(AAChartAnimationType.EaseInOutCubic)//图表渲染动画或者过渡动画类型
                                .animationDuration(1000)//图表渲染动画或者过渡动画持续时间
                                .yAxisTitle("")
                                .yAxisMin(0f)
                                .zoomType(AAChartZoomType.X)//是否支持缩放
                                .series(series);
                        // In month mode the categories are many, so only every fifth one gets an
                        // axis label. For 30 categories that means labels at the 1st, 6th, 11th
                        // and so on.
                        if(dateType.equals("month")) {
                            model.xAxisTickInterval(5);
                        }

                        binding.aaChartTotal.aa_drawChartWithChartModel(model);

                    }
                    if(bean.getTower().size()> 0) {
                        //数据
                        AASeriesElement series4 = new AASeriesElement();
                        // Only the first tower's time series is charted. Its unit goes into the
                        // series name.
                        List<ListItem> mList = bean.getTower().get(0).getList();
                        String[] categories2 = new String[mList.size()];
                        // A single colour for the single series: the first entry of the
                        // chart_colors resource array.
                        String [] colors2 = {getResources().getStringArray(R.array.chart_colors)[0]};
                        series4.name(byProductName + "产量(" +bean.getTower().get(0).getUnit() +")");
                        Object[] value3 = new Object[mList.size()];
                        for (int i = 0; i < mList.size(); i++) {
                            categories2[i] = mList.get(i).getTimeDesc();
                            value3[i] = mList.get(i).getValue();
                        }
                        series4.data(value3);
                        AASeriesElement[] series2 = new AASeriesElement[]{series4};
                        AAChartModel model2 = new AAChartModel();
                        model2.chartType(AAChartType.Column)//图表类型
                                .backgroundColor("#ffffff")//图表背景色
                                .dataLabelsEnabled(false)
                                .legendEnabled(false)//是否显示图例
                                .touchEventEnabled(true)//是否支持用户触摸事件
                                .categories(categories2)
                                .colorsTheme(colors2)//颜色数组
                                .animationType(AAChartAnimationType.EaseInOutCubic)//图表渲染动画或者过渡动画类型
                                .animationDuration(1000)//图表渲染动画或者过渡动画持续时间
                                .yAxisTitle("")
                                .zoomType(AAChartZoomType.X)//是否支持缩放
                                .series(series2);
                        if(dateType.equals("month")) {
                            model2.xAxisTickInterval(5);
                        }
                        binding.aaChartTower.aa_drawChartWithChartModel(model2);

                    }
                }, (OnError) info -> {
                    XToastUtils.error(info.getErrorMsg());
                });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The toolbar up arrow closes the screen. The event still goes on to super, and its result
        // is returned.
        if(item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /** 日期选择控件 */
    private void showDatePicker() {
        // The callback turns the chosen Date into both the request value and the label in the
        // mode's formats, then reloads. Year mode uses one string for both.
        mDatePicker = new TimePickerBuilder(this, (date, v) -> {
            String timeText = "";
            switch (dateType) {
                case "day":
                    dateSelect = DateTimeUtils.getDateToString(date.getTime(), "yyyyMMdd");
                    timeText = DateTimeUtils.getDateToString(date.getTime(), "yyyy-MM-dd");
                    break;
                case "month":
                    dateSelect = DateTimeUtils.getDateToString(date.getTime(), "yyyyMM");
                    timeText = DateTimeUtils.getDateToString(date.getTime(), "yyyy-MM");
                    break;
                case "year":
                    dateSelect = DateTimeUtils.getDateToString(date.getTime(), "yyyy");
                    timeText = dateSelect;
                    break;
            }
            binding.tvTimeSelect.setText(timeText);
            initHttpData();
        })
                .setTimeSelectChangeListener(date -> {

                })
                .setType(true, !dateType.equals("year"), dateType.equals("day"), false, false, false)
                .setTitleText("日期选择")
                .build();
        mDatePicker.show();
    }

    @Override
    public void onClick(View v) {
        // Only ll_picker is registered with this listener, in initListener.
        switch (v.getId()) {
            case R.id.ll_picker:
                showDatePicker();
                break;
        }
    }
}
