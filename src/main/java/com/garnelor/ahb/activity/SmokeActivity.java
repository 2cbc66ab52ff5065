/*
 * Shows emission data for one tower: a concentration chart with mean, max and min for NOx, SO2 and
 * dust, and a bar chart with the emitted total for each. onCreate inflates the binding and then
 * wires the toolbar, the listeners and the first load, which fetches the tower list, builds one
 * radio button per tower and draws every chart. The fields are the shared query state: the
 * granularity radio, the tower buttons, the date picker and the interval menu each change some of
 * them and then call showAllCharts. showAllCharts sends six requests that read those fields when
 * they are called, and each response updates only its own views on the main thread through RxLife.
 */
package com.garnelor.ahb.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.content.res.AppCompatResources;

import com.github.aachartmodel.aainfographics.aachartcreator.AAChartModel;
import com.github.aachartmodel.aainfographics.aachartcreator.AAOptions;
import com.garnelor.ahb.R;
import com.garnelor.ahb.common.Api;
import com.garnelor.ahb.databinding.ActivitySmokeBinding;
import com.garnelor.ahb.entity.chart.ChartItem;
import com.garnelor.ahb.entity.chart.EmmitResp;
import com.garnelor.ahb.entity.chart.EquipItem;
import com.garnelor.ahb.entity.chart.EquipResp;
import com.garnelor.ahb.entity.chart.SmokeResp;
import com.garnelor.ahb.net.OnError;
import com.garnelor.ahb.utils.AAChartUtil;
import com.garnelor.ahb.utils.DateTimeUtils;
import com.garnelor.ahb.utils.StringUtil;
import com.garnelor.ahb.utils.Utility;
import com.garnelor.ahb.utils.XToastUtils;
import com.garnelor.ahb.view.PopMenuMore;
import com.garnelor.ahb.view.PopMenuMoreItem;
import com.rxjava.rxlife.RxLife;
import com.xuexiang.xui.widget.picker.widget.TimePickerView;
import com.xuexiang.xui.widget.picker.widget.builder.TimePickerBuilder;

import java.util.ArrayList;
import java.util.List;

import rxhttp.RxHttp;

public class SmokeActivity extends AppCompatActivity implements View.OnClickListener {

    private ActivitySmokeBinding binding;
    /**
     * Endpoint for the concentration charts. It is switched together with dateType and urlAll when
     * the day, month or year radio changes.
     */
    private String url = Api.EMISSIONDAY;
    /**
     * Endpoint for the emission total bar charts that getEmitChart reads.
     */
    private String urlAll = Api.EMISSIONDAYALL;
    /**
     * Sent as minDesc and passed to the chart builders. Only the interval menu changes it, and its
     * starting value of "60" matches the menu item that initMenu preselects.
     */
    private String timeInterval = "60";
    /**
     * Empty until the equipment list loads. It is sent as equipment_id and replaced from a
     * button's tag when that button is clicked.
     */
    private String towerID = "";
    /**
     * One of "day", "month" or "year". It picks the chart style, the date picker columns, the date
     * formats and the prefix of the total labels.
     */
    private String dateType = "day";
    private String dateTypeAll = "dayTotal";
    /**
     * Compact form of the selected date sent as dateTime: yyyyMMdd, yyyyMM or yyyy, depending on
     * dateType. tvTimeSelect always shows the dashed form of the same date.
     */
    private String dateSelect = "";
    /**
     * Built once in initMenu and shown as a dropdown when rl_min is clicked.
     */
    private PopMenuMore mMenu;
    /**
     * These constants serve both as the ids of the menu items and as the case labels in the menu's
     * selection switch.
     */
    private static final int MIN60 = 60;
    private static final int MIN15 = 15;
    private static final int MIN5 = 5;
    /**
     * A new picker is built on every open, so the previous one is dropped.
     */
    private TimePickerView mDatePicker;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before any init method runs, because each of them reads views
        // through it.
        binding = ActivitySmokeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initToolbar();
        initListener();
        // initMenu runs after the equipment request has started. That response is delivered on the
        // main thread, so it cannot arrive before onCreate returns and mMenu is set.
        initData();
    }

    private void initListener(){
        binding.llPicker.setOnClickListener(this);
        binding.rlMin.setOnClickListener(this);
        //日月年切换
        binding.radioDate.setOnCheckedChangeListener((group, checkedId) -> {
            // Each branch resets the selected date to the current date in the new granularity, so
            // a date picked in another mode is not carried over. Each then switches both endpoints
            // and redraws everything.
            if (checkedId == R.id.rb_day) {
                dateType = "day";
                dateTypeAll = "dayTotal";
                url = Api.EMISSIONDAY;
                urlAll = Api.EMISSIONDAYALL;
                binding.tvTimeSelect.setText(Utility.getCurrentTime("yyyy-MM-dd"));
                dateSelect = Utility.getCurrentTime("yyyyMMdd");
                // The interval menu is shown only in day mode.
                binding.rlMin.setVisibility(View.VISIBLE);
                binding.tvNox.setText(R.string.chart_smoke_nox_day);
                binding.tvSo2.setText(R.string.chart_smoke_so2_day);
                // The extra label rows are hidden in day mode and shown for month and year.
                binding.disls.setVisibility(View.GONE);
                binding.disls2.setVisibility(View.GONE);
                binding.disls3.setVisibility(View.GONE);
                showAllCharts();
            } else if (checkedId == R.id.rb_month) {
                dateType = "month";
                dateTypeAll = "monthTotal";
                url = Api.EMISSIONMONTH;
                urlAll = Api.EMISSIONMONTHALL;
                binding.tvTimeSelect.setText(Utility.getCurrentTime("yyyy-MM"));
                dateSelect = Utility.getCurrentTime("yyyyMM");
                binding.rlMin.setVisibility(View.GONE);
                binding.tvNox.setText(R.string.chart_smoke_nox_month);
                binding.tvSo2.setText(R.string.chart_smoke_so2_month);
                binding.disls.setVisibility(View.VISIBLE);
                binding.disls2.setVisibility(View.VISIBLE);
                binding.disls3.setVisibility(View.VISIBLE);
                // In month view the extra labels name the daily mean and the daily fluctuation
                // range.
                binding.dis1.setText("日均值");
                binding.dis2.setText("日波动范围");
                binding.dis3.setText("日均值");
                binding.dis4.setText("日波动范围");
                binding.dis5.setText("日均值");
                binding.dis6.setText("日波动范围");
                showAllCharts();

            } else if (checkedId == R.id.rb_year) {
                dateType = "year";
                dateTypeAll = "yearTotal";
                url = Api.EMISSIONYEAR;
                urlAll = Api.EMISSIONYEARALL;
                binding.tvTimeSelect.setText(Utility.getCurrentTime("yyyy"));
                dateSelect = Utility.getCurrentTime("yyyy");
                binding.rlMin.setVisibility(View.GONE);
                binding.tvNox.setText(R.string.chart_smoke_nox_year);
                binding.tvSo2.setText(R.string.chart_smoke_so2_year);
                binding.disls.setVisibility(View.VISIBLE);
                binding.disls2.setVisibility(View.VISIBLE);
                binding.disls3.setVisibility(View.VISIBLE);
                // In year view the same labels name the monthly mean and the monthly fluctuation
                // range.
                binding.dis1.setText("月均值");
                binding.dis2.setText("月波动范围");
                binding.dis3.setText("月均值");
                binding.dis4.setText("月波动范围");
                binding.dis5.setText("月均值");
                binding.dis6.setText("月波动范围");
                showAllCharts();
            }
        });
        binding.full1.setOnClickListener(this);
        binding.full2.setOnClickListener(this);
        binding.full3.setOnClickListener(this);
        binding.full4.setOnClickListener(this);
        binding.full5.setOnClickListener(this);
        binding.full6.setOnClickListener(this);
    }

    private void initData(){
        // The update time shows the moment the screen was opened and is not refreshed on redraws.
        binding.tvUpdateTime.setText(Utility.getCurrentTime());
        binding.tvTimeSelect.setText(Utility.getCurrentTime("yyyy-MM-dd"));
        // The starting dateType is "day", so the date starts in the day formats.
        dateSelect = Utility.getCurrentTime("yyyyMMdd");
        getEquipInfo();
        initMenu();
    }

    private void getEquipInfo(){
        // A non-zero code or an empty list adds no buttons and draws no charts. A request error
        // shows a toast.
        RxHttp.get(Api.GETEQUIPID)
                .asClass(EquipResp.class)
                .as(RxLife.asOnMain(this))
                .subscribe(t -> {
                    if (t.getCode() == 0 && t.getData().size() > 0) {
                        List<EquipItem> beans = t.getData();
                        // The first tower becomes the default before any button exists, so the
                        // first showAllCharts call already has an equipment id. This matches the
                        // button with id 0 that setRadioBtnAttribute marks as checked.
                        towerID = beans.get(0).getId();
                        setWords(beans.get(0).getName());
                        // Each button's view id is its index in the list, so the first tower gets
                        // id 0.
                        for (int i = 0; i < beans.size(); i++) {
                            RadioButton radioButton = new RadioButton(this);
                            setRadioBtnAttribute(radioButton, beans.get(i).getName(), beans.get(i).getId(), i);
                            binding.radioTower.addView(radioButton);
                            // This cast relies on setRadioBtnAttribute having already set
                            // LinearLayout.LayoutParams on the button. The right margin is 5dp;
                            // the bottom margin is 5 raw pixels.
                            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) radioButton.getLayoutParams();
                            params.setMargins(0, 0, Utility.dp2px(this, 5), 5);
                            radioButton.setLayoutParams(params);
                        }
                        // The charts are drawn once, after all buttons have been added.
                        showAllCharts();
                    }
                }, (OnError) t -> XToastUtils.error(t.getErrorMsg()));
    }

    /**
     * The id parameter is the list index. towerId is stored as the tag and read back by the click
     * listener.
     */
    private void setRadioBtnAttribute(RadioButton radioButton, String text, String towerId, int id) {
        if (radioButton == null) {
            return;
        }
        radioButton.setBackgroundResource(R.drawable.radio_group_selector);
        radioButton.setTextColor(AppCompatResources.getColorStateList(this, R.drawable.color_radiobutton));
        // A transparent drawable hides the radio circle, so the background selector alone shows
        // which button is selected.
        radioButton.setButtonDrawable(new ColorDrawable(Color.TRANSPARENT));
        radioButton.setId(id);
        radioButton.setText(text);
        radioButton.setTag(towerId);
        radioButton.setGravity(Gravity.CENTER);
        // A click listener is used rather than a checked-change listener, so clicking the tower
        // that is already selected still refreshes its charts.
        radioButton.setOnClickListener(view -> {
            towerID = radioButton.getTag().toString();
            setWords(radioButton.getText().toString());
            showAllCharts();
        });
        // The width is 200 raw pixels and the height is 30dp.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                200, Utility.dp2px(this, 30));
        radioButton.setPadding(5, 5, 5, 5);
        // setChecked does not fire the click listener: getEquipInfo sets towerID and the labels
        // for the initial tower.
        if (id == 0) {
            radioButton.setChecked(true);
        }
        radioButton.setLayoutParams(params);
    }

    /**
     * The same tower name goes on all six headers: three concentration sections and three total
     * sections.
     */
    private void setWords(String tower){
        binding.tvTower1.setText(tower);
        binding.tvTower2.setText(tower);
        binding.tvTower3.setText(tower);
        binding.tvTower1All.setText(tower);
        binding.tvTower2All.setText(tower);
        binding.tvTower3All.setText(tower);
    }

    private void initMenu(){
        mMenu = new PopMenuMore(this);
        List<PopMenuMoreItem> lists = new ArrayList<>();
        // The 60-minute item starts selected to match the starting value of timeInterval.
        lists.add(new PopMenuMoreItem(MIN5, "5分钟", false));
        lists.add(new PopMenuMoreItem(MIN15, "15分钟", false));
        lists.add(new PopMenuMoreItem(MIN60, "60分钟", true));
        mMenu.addItems(lists);
        // Each case clears every flag and then sets the flag at the matching index. Indices 0, 1
        // and 2 follow the insertion order of 5, 15 and 60 minutes. An unknown id changes nothing.
        mMenu.setOnItemSelectedListener((view, item, position) -> {
            switch (item.id) {
                case MIN60:
                    timeInterval = "60";
                    for (int i = 0; i < lists.size(); i++) {
                        lists.get(i).setIsselect(false);
                    }
                    lists.get(2).setIsselect(true);
                    showAllCharts();
                    break;
                case MIN15:
                    timeInterval = "15";
                    for (int i = 0; i < lists.size(); i++) {
                        lists.get(i).setIsselect(false);
                    }
                    lists.get(1).setIsselect(true);
                    showAllCharts();
                    break;
                case MIN5:
                    timeInterval = "5";
                    for (int i = 0; i < lists.size(); i++) {
                        lists.get(i).setIsselect(false);
                    }
                    lists.get(0).setIsselect(true);
                    showAllCharts();
                    break;
                default:
                    break;
            }
        });
    }

    private void initToolbar() {
        setSupportActionBar(binding.toolbar);
        // The title is hidden, and the up arrow is shown. onOptionsItemSelected handles the up
        // arrow.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    /**
     * There are six independent requests, and their responses may arrive in any order. This is
     * harmless because each response writes only the views for its own pollutant and chart kind.
     */
    private void showAllCharts(){
        getChartData("nox");
        getChartData("so2");
        getChartData("dust");
        getEmitChart("nox");
        getEmitChart("so2");
        getEmitChart("dust");
    }


    /**
     * type is sent as point_name and also picks which views to fill. minDesc is sent in every
     * mode, not just in day mode.
     */
    private void getChartData(String type) {
        RxHttp.get(url)
                .add("equipment_id", towerID)
                .add("dateTime", dateSelect)
                .add("type", dateType)
                .add("point_name", type)
                .add("minDesc", timeInterval)
                .asResponse(SmokeResp.class)
                .as(RxLife.asOnMain(this))
                .subscribe(t -> {
                    // An empty data list is drawn too, so no earlier chart or mean/max/min stays.
                    if (t.getData() != null) {
                        List<ChartItem> beans = t.getData();
                        switch (type) {
                            case "nox":
                                // Mean, max and min are shown with 2 decimals.
                                binding.noxMean.setText(StringUtil.converDoubleToString(t.getMean(), 2));
                                binding.maxNox.setText(StringUtil.converDoubleToString(t.getMax(), 2));
                                binding.minNox.setText(StringUtil.converDoubleToString(t.getMin(), 2));
                                // Day mode draws a line chart. Month and year use AAShowCharts1,
                                // which takes an extra fixed number per pollutant: 150 for NOx,
                                // 120 for SO2 and 20 for dust.
                                if (dateType.equals("day")){
                                    // Each pollutant uses the same color string here as in
                                    // getEmitChart, so its two charts match.
                                    AAOptions options = AAChartUtil.AAShowLineChart(beans, t.getStand(), "#5ECB4F",dateType,timeInterval);
                                    binding.AAChartView.aa_drawChartWithChartOptions(options);
                                }else{
                                    AAOptions options = AAChartUtil.AAShowCharts1(beans, t.getStand(), 150f, "#5ECB4F",dateType,timeInterval);
                                    binding.AAChartView.aa_drawChartWithChartOptions(options);
                                }
                                break;
                            case "so2":
                                binding.so2Mean.setText(StringUtil.converDoubleToString(t.getMean(), 2));
                                binding.maxSo2.setText(StringUtil.converDoubleToString(t.getMax(), 2));
                                binding.minSo2.setText(StringUtil.converDoubleToString(t.getMin(), 2));
                                if (dateType.equals("day")){
                                    AAOptions options = AAChartUtil.AAShowLineChart(beans, t.getStand(), "#F5A623",dateType,timeInterval);
                                    binding.AAChartView2.aa_drawChartWithChartOptions(options);
                                }else{
                                    AAOptions options = AAChartUtil.AAShowCharts1(beans, t.getStand(), 120f, "#F5A623",dateType,timeInterval);
                                    binding.AAChartView2.aa_drawChartWithChartOptions(options);
                                }
                                break;
                            case "dust":
                                binding.dustMean.setText(StringUtil.converDoubleToString(t.getMean(), 2));
                                binding.maxDust.setText(StringUtil.converDoubleToString(t.getMax(), 2));
                                binding.minDust.setText(StringUtil.converDoubleToString(t.getMin(), 2));
                                if (dateType.equals("day")){
                                    AAOptions options = AAChartUtil.AAShowLineChart(beans, t.getStand(), "#5C89FF",dateType,timeInterval);
                                    binding.AAChartView3.aa_drawChartWithChartOptions(options);
                                }else{
                                    AAOptions options = AAChartUtil.AAShowCharts1(beans, t.getStand(), 20f, "#5C89FF",dateType,timeInterval);
                                    binding.AAChartView3.aa_drawChartWithChartOptions(options);

                                }
                                break;
                            default:
                                break;
                        }
                    }

                }, (OnError) t -> XToastUtils.error(t.getErrorMsg()));
    }

    private void getEmitChart(String type){
        // No minDesc is sent for totals. The bar chart is drawn from a chart model, while the
        // concentration charts are drawn from options.
        RxHttp.get(urlAll)
                .add("equipment_id", towerID)
                .add("dateTime", dateSelect)
                .add("type", dateType)
                .add("point_name", type)
                .asResponse(EmmitResp.class)
                .as(RxLife.asOnMain(this))
                .subscribe(t -> {
                    if (t.getData() != null) {
                        switch (type) {
                            case "nox":
                                AAChartModel model = AAChartUtil.AABarChartShow(t.getData(), "#5ECB4F",dateType);
                                binding.AAChartViewbar1.aa_drawChartWithChartModel(model);
                                // The label prefix follows dateType: same day, same month or
                                // otherwise same year. The sum and the unit are joined with no
                                // separator, so a sum of 12.5 with unit "kg" ends in "12.5kg".
                                if (dateType.equals("day")){
                                    binding.noxAll2.setText("当日排放"+t.getSum()+t.getUnit());
                                }else if(dateType.equals("month")){
                                    binding.noxAll2.setText("当月排放"+t.getSum()+t.getUnit());
                                }else{
                                    binding.noxAll2.setText("当年排放"+t.getSum()+t.getUnit());
                                }
                                break;
                            case "so2":
                                // This case mirrors the NOx case, with the SO2 color and views.
                                AAChartModel model1 = AAChartUtil.AABarChartShow(t.getData(), "#F5A623",dateType);
                                binding.AAChartViewbar2.aa_drawChartWithChartModel(model1);
                                if (dateType.equals("day")){
                                    binding.so2All2.setText("当日排放"+t.getSum()+t.getUnit());
                                }else if(dateType.equals("month")){
                                    binding.so2All2.setText("当月排放"+t.getSum()+t.getUnit());
                                }else{
                                    binding.so2All2.setText("当年排放"+t.getSum()+t.getUnit());
                                }
                                break;
                            case "dust":
                                // This case mirrors the NOx case, with the dust color and views.
                                AAChartModel model2 = AAChartUtil.AABarChartShow(t.getData(), "#5C89FF",dateType);
                                binding.AAChartViewbar3.aa_drawChartWithChartModel(model2);
                                if (dateType.equals("day")){
                                    binding.dustAll2.setText("当日排放"+t.getSum()+t.getUnit());
                                }else if(dateType.equals("month")){
                                    binding.dustAll2.setText("当月排放"+t.getSum()+t.getUnit());
                                }else{
                                    binding.dustAll2.setText("当年排放"+t.getSum()+t.getUnit());
                                }
                                break;
                            default:
                                break;
                        }
                    }

                }, (OnError) t -> XToastUtils.error(t.getErrorMsg()));
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // 返回
        if (item.getItemId() == android.R.id.home) {
            // The home button closes the screen. The item is still passed to super afterwards.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * 日期选择器
     */
    private void showDatePicker() {
        mDatePicker = null;
        // The picked date is stored twice: in compact form for the request and in dashed form for
        // tvTimeSelect. Then all charts are redrawn.
        mDatePicker = new TimePickerBuilder(this, (date, v) -> {//选中事件回调
            String s = "";
            switch (dateType){
                case "day":
                    dateSelect = DateTimeUtils.getDateToString(date.getTime(),"yyyyMMdd");
                    s = DateTimeUtils.getDateToString(date.getTime(),"yyyy-MM-dd");
                    break;
                case "month":
                    dateSelect = DateTimeUtils.getDateToString(date.getTime(),"yyyyMM");
                    s = DateTimeUtils.getDateToString(date.getTime(),"yyyy-MM");
                    break;
                case "year":
                    dateSelect = DateTimeUtils.getDateToString(date.getTime(),"yyyy");
                    s = DateTimeUtils.getDateToString(date.getTime(),"yyyy");
                    break;
                default:
                    break;
            }
            binding.tvTimeSelect.setText(s);
            showAllCharts();
        })
                .setTimeSelectChangeListener(date -> {

                })
                .setType(true, !dateType.equals("year"), dateType.equals("day"), false, false, false)
                .setTitleText("日期选择")//标题文字
                .build();

        mDatePicker.show();
    }


    @Override
    public void onClick(View view) {
        // Only the date row and the interval row are handled here. Any other view registered with
        // this listener falls through both checks.
        if (view.getId()==R.id.ll_picker){
            showDatePicker();
        }else if(view.getId()==R.id.rl_min){
            // The menu drops down under rl_min, which is visible only in day mode.
            mMenu.showAsDropDown(binding.rlMin);
        }
    }
}
