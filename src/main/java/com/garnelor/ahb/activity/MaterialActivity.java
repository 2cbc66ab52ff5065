/*
 * Shows material consumption for one chosen base station and period: a grid for a day, or one
 * column chart per measured point for a month or year. onCreate sets up the toolbar and listeners
 * and today's date, and getEquipInfo then loads the station list, builds one radio button per
 * station and sends the first query. Station taps, the day/month/year radio group and the date
 * picker each update the shared fields towerID, dateType, url, dateSelect and dateName, then call
 * initHttpData. initHttpData picks initGrid or initChart by dateType, and both send equipmentId
 * and time to the current url.
 */
package com.garnelor.ahb.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.content.res.AppCompatResources;

import com.github.aachartmodel.aainfographics.aachartcreator.AAChartAnimationType;
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartModel;
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartType;
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartView;
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartZoomType;
import com.github.aachartmodel.aainfographics.aachartcreator.AASeriesElement;
import com.garnelor.ahb.R;
import com.garnelor.ahb.adapter.GridViewAdapter;
import com.garnelor.ahb.common.Api;
import com.garnelor.ahb.databinding.ActivityMaterialBinding;
import com.garnelor.ahb.entity.GridBean;
import com.garnelor.ahb.entity.chart.AmountItem;
import com.garnelor.ahb.entity.chart.ChartItem;
import com.garnelor.ahb.entity.chart.EquipItem;
import com.garnelor.ahb.entity.chart.EquipResp;
import com.garnelor.ahb.entity.chart.MaterialResp;
import com.garnelor.ahb.net.OnError;
import com.garnelor.ahb.utils.DateTimeUtils;
import com.garnelor.ahb.utils.StringUtil;
import com.garnelor.ahb.utils.Utility;
import com.garnelor.ahb.utils.XToastUtils;
import com.rxjava.rxlife.RxLife;
import com.xuexiang.xui.widget.picker.widget.TimePickerView;
import com.xuexiang.xui.widget.picker.widget.builder.TimePickerBuilder;

import java.util.ArrayList;
import java.util.List;

import rxhttp.RxHttp;

/**
 * 物料消耗量
 */
public class MaterialActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Inflated in onCreate; every view access goes through it, so it must be set before any
     * listener or response callback runs.
     */
    private ActivityMaterialBinding binding;

    //选择日期
    private TimePickerView mDatePicker;


    /**
     * url, dateType and dateSelect change together: url picks the endpoint, dateType picks grid or
     * chart in initHttpData, and dateSelect supplies the time parameter.
     */
    private String url = Api.MATERIALDAY; //接口
    /**
     * Empty until getEquipInfo takes the first station's id, then replaced by the tag of whichever
     * station button is tapped.
     */
    private String towerID = ""; //基站编号
    private String dateType = "day"; //时间类型

    /**
     * The period's word in the chart titles, set with dateType.
     */
    String dateName = "当天"; //时间标题
    /**
     * Sent as the time parameter, in a format that follows dateType: yyyyMMdd for day, yyyyMM for
     * month, and yyyy for year.
     */
    private String dateSelect = "";//查询时间

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMaterialBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Listeners go on before initData, whose response later builds the station buttons and
        // sends the first query.
        initToolbar();
        initListener();
        initData();
    }


    private void initListener() {
        binding.llPicker.setOnClickListener(this);

        // Each branch resets the shown and queried date to the current day, month or year in
        // matching formats, sets the endpoint and legend text, and swaps the grid card (day) with
        // the chart scroll area (month or year) before querying.
        binding.radioDate.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rb_day) {
                dateType = "day";
                url = Api.MATERIALDAY;
                binding.tvTimeSelect.setText(Utility.getCurrentTime("yyyy-MM-dd")); //初始化时间
                dateSelect = Utility.getCurrentTime("yyyyMMdd");
                binding.tvMaterialLegend.setText(getString(R.string.chart_material_chart_day));

                binding.card.setVisibility(View.VISIBLE);
                binding.sc.setVisibility(View.GONE);
                initHttpData();
            } else if (checkedId == R.id.rb_month) {
                dateType = "month";
                dateName = "当月";
                url = Api.MATERIALMONTH;
                binding.tvTimeSelect.setText(Utility.getCurrentTime("yyyy-MM")); //初始化时间
                dateSelect = Utility.getCurrentTime("yyyyMM");
                binding.tvMaterialLegend.setText(getString(R.string.chart_material_chart_month));

                binding.card.setVisibility(View.GONE);
                binding.sc.setVisibility(View.VISIBLE);
                initHttpData();
            } else if (checkedId == R.id.rb_year) {
                dateType = "year";
                dateName = "当年";
                url = Api.MATERIALYEAR;
                binding.tvTimeSelect.setText(Utility.getCurrentTime("yyyy")); //初始化时间
                dateSelect = Utility.getCurrentTime("yyyy");
                binding.tvMaterialLegend.setText(getString(R.string.chart_material_chart_year));

                binding.card.setVisibility(View.GONE);
                binding.sc.setVisibility(View.VISIBLE);
                initHttpData();
            }
        });
    }

    private void initData(){
        // Starts in day mode, matching the field defaults, with today's date both displayed and
        // stored for the query.
        binding.tvTimeSelect.setText(Utility.getCurrentTime("yyyy-MM-dd")); //初始化时间
        dateSelect = Utility.getCurrentTime("yyyyMMdd");

        // No data query is sent here; the first one waits until the station list has set towerID.
        getEquipInfo();
    }

    //获取基站动态数组
    private void getEquipInfo(){
        RxHttp.get(Api.GETEQUIPID)
                .asClass(EquipResp.class)
                .as(RxLife.asOnMain(this)) //感知生命周期，并在主线程回调
                .subscribe((EquipResp resp) -> {
                    // Other codes, and a list with no tower, are ignored without a message.
                    if(resp.getCode() == 0 && resp.getData().size() > 0){

                        // The first station becomes current, matching the button that
                        // setRadioBtnAttribute checks for index 0.
                        List<EquipItem> list = resp.getData();
                        towerID = list.get(0).getId();

                        for(int i=0; i<list.size(); i++){
                            RadioButton radio = new RadioButton(this);
                            setRadioBtnAttribute(radio, list.get(i).getName(), list.get(i).getId(), i); //radio属性设置
                            binding.radioTower.addView(radio); //添加到基站radioGroup

                            //按钮之间外边距
                            ViewGroup.MarginLayoutParams params = (LinearLayout.LayoutParams) radio.getLayoutParams();
                            // The cast works because setRadioBtnAttribute set LinearLayout params,
                            // and RadioGroup keeps a subtype of them. The right margin is 5dp and
                            // the bottom margin is 5 raw pixels.
                            params.setMargins(0,0, Utility.dp2px(this,5.0F),5);
                            radio.setLayoutParams(params);
                        }
                        //初始化请求
                        initHttpData();
                    }
                }, (OnError) error -> {
                    // A failed station request shows its error message, leaves towerID empty and
                    // adds no buttons.
                    XToastUtils.error(error.getErrorMsg());
                });
    }

    //RadioButton属性值
    private void setRadioBtnAttribute(RadioButton radioButton, String name, String value, int index) {
        // A null button is left untouched and gets no listener.
        if (radioButton == null) {
            return ;
        }
        //设置按钮的样式
        radioButton.setBackgroundResource(R.drawable.radio_group_selector);
        // A color state list, so the text color follows the checked state set by the selector
        // background.
        radioButton.setTextColor(AppCompatResources.getColorStateList(this, R.drawable.color_radiobutton));
        //取消RadioButton与背景的间距
        radioButton.setButtonDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The list position doubles as the view id, so ids run from 0 to n-1 within the group; the
        // station id itself is kept in the tag.
        radioButton.setId(index);
        radioButton.setText(name);
        radioButton.setTag(value);
        radioButton.setGravity(Gravity.CENTER);

        // A tap reads the station id back from the tag and reloads with the current period and
        // date.
        radioButton.setOnClickListener(v -> {
            towerID = radioButton.getTag().toString();
            initHttpData();
        });
        //设置按钮的大小
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(200, Utility.dp2px(this, 30.0F));
        radioButton.setPadding(5,5,5,5);

        // Only the first button starts checked, consistent with towerID having been set from the
        // first station.
        if (index == 0){ //默认选中第一个
            radioButton.setChecked(true);
        }
        radioButton.setLayoutParams(layoutParams);
    }

    //头部标题
    private void initToolbar() {
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    //初始化数据
    private void initHttpData() {
        // Only "day" shows the grid; "month" and "year" both take the chart path.
        if(dateType.equals("day")){
            initGrid();
        }else{
            initChart();
        }
    }

    private void initGrid() { //grid页面
        RxHttp.get(url)
                .add("equipmentId", towerID)
                .add("time", dateSelect)
                .asResponse(MaterialResp.class)
                .as(RxLife.asOnMain(this)) //感知生命周期，并在主线程回调
                .subscribe((MaterialResp resp) -> {
                    // One GridBean per returned point: its name and unit as given, and as value
                    // the first entry of its list formatted by converDoubleToString with 2 as the
                    // digit argument, or "0" when that list is empty.
                    List<GridBean> list = new ArrayList<>(); //存放GridView列表数据
                    for(int i=0; i<resp.getAmount().size(); i++){
                        GridBean item = new GridBean();
                        item.pointName = resp.getAmount().get(i).getPointName();
                        item.unit = resp.getAmount().get(i).getUnit();
                        if(resp.getAmount().get(i).getList().size() > 0){
                            item.value = StringUtil.converDoubleToString(resp.getAmount().get(i).getList().get(0).getValue(), 2);
                        }else{
                            item.value = "0";
                        }
                        list.add(item);
                    }

                    //填充数据
                    GridViewAdapter adapter = new GridViewAdapter(this, list);
                    // A new adapter replaces the previous one on each reload.
                    binding.grid.setAdapter(adapter);

                }, (OnError) error -> {
                    XToastUtils.error( error.getErrorMsg());
                });
    }

    //获取图表数据
    private void initChart(){
        RxHttp.get(url)
                .add("equipmentId", towerID)
                .add("time", dateSelect)
                .asResponse(MaterialResp.class)
                .as(RxLife.asOnMain(this)) //感知生命周期，并在主线程回调
                .subscribe((MaterialResp resp) -> {
                    List<AmountItem> mList = resp.getAmount();
                    // Clearing first keeps repeated queries from stacking old charts under the new
                    // ones.
                    binding.chartls.removeAllViews(); //先删除所有View获取数据重新载入
                    // Each point's chart takes the color at its own index, so the j-th point uses
                    // the j-th entry of chart_colors.
                    String[] colors = this.getResources().getStringArray(R.array.chart_colors);
                    // One full-screen icon per chart; each is tagged with its chart index.
                    ImageView[] images = new ImageView[mList.size()];
                    for(int j=0; j<mList.size(); j++){
                        List<ChartItem> chartItems = mList.get(j).getList();
                        //图表数据
                        AAChartView aaChartView = new AAChartView(this);

                        String title = mList.get(j).getPointName();
                        double sum = mList.get(j).getSum();
                        String unit = mList.get(j).getUnit();
                        AASeriesElement series = new AASeriesElement();

                        // category and values are parallel arrays: entry i of each comes from the
                        // i-th ChartItem, its time description as the x-axis label and its value
                        // as the column height.
                        String[] category = new String[chartItems.size()];
                        String[] chartColor = new String[1];
                        chartColor[0] = colors[j];

                        // The single series is named after the unit, e.g. a unit of kg gives
                        // 用量(kg).
                        series.name("用量("+unit+")");
                        Object[] values = new Object[chartItems.size()];
                        for(int i=0; i<chartItems.size(); i++){
                            category[i] = chartItems.get(i).getTimeDesc();
                            values[i] = chartItems.get(i).getValue();
                        }
                        series.data(values);
                        AASeriesElement[] aaSeriesElements = {series};
                        AAChartModel aaChartModel = new AAChartModel();
                        aaChartModel
                                .chartType(AAChartType.Column)//柱状图
                                .backgroundColor("#ffffff")
                                .dataLabelsEnabled(false)//显示数值
                                .legendEnabled(false)//显示底部数据类别
                                .touchEventEnabled(true)//支持用户点击事件
                                .categories(category)//横轴分类
                                .colorsTheme(chartColor) //图标颜色
                                .animationType(AAChartAnimationType.EaseInOutCubic)//图形载入动画
                                .animationDuration(1000)
                                .yAxisTitle("") //y轴标题文字
                                .zoomType(AAChartZoomType.X) //缩放
                                .series(aaSeriesElements) //图表数据集合．
                        ;
                        //图表日期间隔
                        if(dateType.equals("month")){
                            // Month charts label only every fifth category, so about thirty daily
                            // columns carry about six labels; day and year charts keep the default
                            // labelling.
                            aaChartModel.xAxisTickInterval(5);
                        }

                        aaChartView.aa_drawChartWithChartModel(aaChartModel); //控件绑定数据
                        //图表标题
                        LinearLayout linearLayout1 = new LinearLayout(this);
                        linearLayout1.setOrientation(LinearLayout.HORIZONTAL); //横向布局
                        TextView chartTitle = new TextView(this);

                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT);
                        // Margins here and on the unit label are raw pixels; the 60 left margin
                        // lines the title up with the unit label below it.
                        layoutParams.setMargins(60,20,0, 30);
                        chartTitle.setLayoutParams(layoutParams);
                        // The title joins the point name, the period word from dateName, and the
                        // point's sum with its unit.
                        chartTitle.setText(title+" "+dateName+"耗量："+sum+unit);

                        linearLayout1.addView(chartTitle);
                        // For each point, three views go into chartls in order: the title row, a
                        // unit label, then the FrameLayout that holds the chart.
                        binding.chartls.addView(linearLayout1);

                        //图表
                        FrameLayout fl = new FrameLayout(this);

                        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT);
                        layoutParams1.setMargins(60,0,0, 5);

                        TextView tv = new TextView(this);
                        tv.setLayoutParams(layoutParams1);
                        tv.setText(unit);
                        binding.chartls.addView(tv);

                        // Chart height is fixed at 800 pixels; the width fills the parent.
                        aaChartView.setLayoutParams(new LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                800));
                        fl.addView(aaChartView);

                        //全屏按钮
                        LinearLayout linearLayout = new LinearLayout(this);
                        linearLayout.setOrientation(LinearLayout.HORIZONTAL); //横向布局
                        linearLayout.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL); //右对齐
                        linearLayout.setHorizontalGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                        linearLayout.setVerticalGravity(Gravity.CENTER_VERTICAL);

                        images[j] = new ImageView(this);
                        // 将序号保存在 ImageView 的 Tag 中
                        images[j].setTag(j);
                        LinearLayout.LayoutParams imageParams =  new LinearLayout.LayoutParams(80,80);
                        imageParams.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
                        imageParams.setMargins(60,0,25, 0);
                        images[j].setLayoutParams(imageParams);

                        images[j].setImageResource(R.drawable.full);
                        linearLayout.addView(images[j]); //叠加在图表右侧
                        fl.addView(linearLayout); //添加元素

                        binding.chartls.addView(fl);
                    }
                }, (OnError) error -> {
                    XToastUtils.error( error.getErrorMsg());
                });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The up arrow finishes the activity; the superclass still receives the item afterwards.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    private void showDatePicker(){
        // The picker's columns follow dateType when it is built: year always, month except in year
        // mode, and day only in day mode. The callback writes dateSelect in the query format and
        // the dashed form to the label, then reloads.
        mDatePicker = new TimePickerBuilder(this, (date, v) -> {//选中事件回调
            String dateToString = "";
            switch (dateType){
                case "day":
                    dateName = "当天";
                    dateSelect = DateTimeUtils.getDateToString(date.getTime(),"yyyyMMdd");
                    dateToString = DateTimeUtils.getDateToString(date.getTime(),"yyyy-MM-dd");
                    break;
                case "month":
                    dateName = "当月";
                    dateSelect = DateTimeUtils.getDateToString(date.getTime(),"yyyyMM");
                    dateToString = DateTimeUtils.getDateToString(date.getTime(),"yyyy-MM");
                    break;
                case "year":
                    dateName = "当年";
                    dateToString = DateTimeUtils.getDateToString(date.getTime(),"yyyy");
                    // For a year, the query value and the label text are the same four-digit
                    // string.
                    dateSelect = dateToString;
                    break;
            }
            binding.tvTimeSelect.setText(dateToString); //初始化时间
            initHttpData();

        }).setTimeSelectChangeListener((date) -> { //选择时间改变时不做处理
        }).setType(true,
                !dateType.equals("year"), //显示月
                dateType.equals("day"), //显示日
                false,
                false,
                false)
                .setTitleText("日期选择")
                .build();
        mDatePicker.show();
    }

    @Override
    public void onClick(View v) { //抽象接口实现
        // Only the date row is registered with this listener; the check keeps any other view from
        // opening the picker.
        if (v.getId() == R.id.ll_picker) {
            showDatePicker();
        }
    }
}
