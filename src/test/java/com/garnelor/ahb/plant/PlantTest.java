/*
 * Tests the plant screens against the test server's Plant area. They cover the work tab's quota
 * dial, menu grid and consumption panels, then the emission, material and by-product screens with
 * their charts for each tower, period and picked date. Helpers read chart options and models, list
 * the grid's menu names and drive the date dialog. storeYearSo2 fills this year's SO2 readings so
 * that the dial's angle can be worked out from today's date, and await gives slow loads a longer
 * limit.
 */
package com.garnelor.ahb.plant;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.garnelor.ahb.MainActivity;
import com.garnelor.ahb.R;
import com.garnelor.ahb.ServerTest;
import com.garnelor.ahb.activity.ByProductActivity;
import com.garnelor.ahb.activity.LoginActivity;
import com.garnelor.ahb.activity.MaterialActivity;
import com.garnelor.ahb.activity.OperationActivity;
import com.garnelor.ahb.activity.SmokeActivity;
import com.garnelor.ahb.entity.GridBean;
import com.garnelor.ahb.entity.MenuItem;
import com.garnelor.ahb.view.ScanRadar;
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartModel;
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartView;
import com.github.aachartmodel.aainfographics.aachartcreator.AAOptions;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;
import java.util.function.BooleanSupplier;

import server.Plant;

public class PlantTest extends ServerTest {

    private static ViewGroup group(Activity a, int id) {
        return a.findViewById(id);
    }

    private static AAOptions chart(Activity a, int id) {
        return ((AAChartView) a.findViewById(id)).getChartOptions();
    }

    private static AAChartModel model(View v) {
        return ((AAChartView) v).getChartModel();
    }

    /** The menu names the grid shows. */
    private static List<String> menu(Activity a) {
        // Names come from the adapter, so items outside the visible grid are counted too.
        AdapterView<?> grid = a.findViewById(R.id.grid_view);
        List<String> l = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            l.add(((MenuItem) grid.getAdapter().getItem(i)).getName());
        }
        return l;
    }

    /**
     * Stores this year's SO2 readings on customer 101's towers so that the year's use runs 15°
     * past today on the year dial, and returns today's angle: 30° a month gone by, 1° a day.
     */
    private int storeYearSo2() {
        LocalDate today = LocalDate.now();
        // Example: on 15 March, 30 × 2 + 15 gives 75°.
        int dial = 30 * (today.getMonthValue() - 1) + today.getDayOfMonth();
        LocalDateTime x = today.withDayOfYear(1).atStartOfDay();
        // Counts the 5-minute slots from the year's start up to now, with the +1 taking in the
        // slot now begun.
        long slots = Duration.between(x, LocalDateTime.now()).toMinutes() / 5 + 1;
        // Tower 1 emits value mg/m³ of 400000 m³/h for 5 minutes a slot, value / 30000 t, and
        // tower 2 nothing; the dial's 360° stand for the year's 200 t.
        double value = (dial + 15) / 360.0 * 200 * 30000 / slots;
        TreeMap<LocalDateTime, Double> t1 = new TreeMap<>(), t2 = new TreeMap<>();
        // Readings also fill the rest of today, but value was worked out from the slots up to now
        // only.
        for (; x.isBefore(today.plusDays(1).atStartOfDay()); x = x.plusMinutes(5)) {
            t1.put(x, value);
            t2.put(x, 0.0);
        }
        Plant plant = server.store.area(Plant.class);
        // Each key pairs a tower id with the pollutant.
        plant.readings.put("11/so2", t1);
        plant.readings.put("12/so2", t2);
        return dial;
    }

    /** waitFor, with room for a busy machine. */
    private void await(BooleanSupplier done) {
        waitFor(done, 15000);
    }

    /** Picks a date (year, month, day as the picker shows them) in the screen's date dialog. */
    private void pick(Activity a, int... date) {
        // Settling first lets any pending reply land before the new date is chosen, so it cannot
        // arrive after the date and overwrite it.
        settle();
        a.findViewById(R.id.ll_picker).performClick();
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        // The custom view's first child is the row of wheels; passing fewer values leaves the
        // later wheels as they are.
        ViewGroup row = (ViewGroup) ((ViewGroup) d.findViewById(android.R.id.custom)).getChildAt(0);
        for (int i = 0; i < date.length; i++) {
            ((NumberPicker) row.getChildAt(i)).setValue(date[i]);
        }
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
    }

    @Test
    public void workTabShowsTheQuotaClockTheMenuAndTheConsumption() {
        // Logged out, both the menu tile and the emission radio send the user to login.
        OperationActivity out = Robolectric.buildActivity(OperationActivity.class).setup().get();
        ((AdapterView<?>) out.findViewById(R.id.grid_view)).performItemClick(null, 0, 0);
        assertEquals(LoginActivity.class.getName(), shadowOf(out).getNextStartedActivity().getComponent().getClassName());
        group(out, R.id.radio_emmit).getChildAt(1).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(out).getNextStartedActivity().getComponent().getClassName());

        login();
        int dial = storeYearSo2();
        // The hour is read before loading, so the steam check accepts this hour or the next one if
        // the clock turns in between.
        int hour = LocalTime.now().getHour();
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) a.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_work);
        await(() -> text(a, R.id.tv_consum1).startsWith("本月") && text(a, R.id.tv_clock_title).contains("定额"));
        settle();
        assertEquals("华东热电", text(a, R.id.tv_title));
        // 超标预控 and 运营绩效 (both N, one after the other) are gone; 远程监控 (D) shows greyed.
        assertEquals(List.of("污染排放", "物耗能耗", "副产物", "预测预警", "应急处理", "专家建议", "远程监控"), menu(a));
        AdapterView<?> grid = a.findViewById(R.id.grid_view);
        // The seventh tile shows the disabled icon and starts nothing when tapped.
        assertEquals(R.mipmap.eye_dis, ((MenuItem) grid.getAdapter().getItem(6)).getImg());
        grid.performItemClick(null, 6, 6);
        assertEquals(null, shadowOf(a).getNextStartedActivity());

        assertEquals("今年二氧化硫总定额200.0t", text(a, R.id.tv_clock_title));
        ScanRadar radar = a.findViewById(R.id.scan_radar);
        // -90 puts the start of the arc at the top of the dial.
        assertEquals(-90, radar.start);
        // This year's use runs past today: the arc stops at the hand and the rest runs over.
        assertEquals(dial, radar.end);
        assertTrue(radar.overend > 0);
        // Steam: 0.5 t an hour on tower 1 and half that on tower 2, read at each hour begun today.
        String steam = text(a, R.id.tv_day_consum3);
        // Example: at hour 9, ten hourly readings give 0.75 × 10 = 7.5.
        assertTrue(steam, steam.equals(String.valueOf(0.75 * (hour + 1)))
                || steam.equals(String.valueOf(0.75 * (LocalTime.now().getHour() + 1))));
        assertEquals("t", text(a, R.id.tv_day_consum1_unit));
        assertEquals("kWh", text(a, R.id.tv_day_consum4_unit));
        // The month figure has two decimals.
        assertTrue(text(a, R.id.tv_consum1).matches("本月已消耗\\d+\\.\\d\\dt"));

        // Today's dust quota is far exceeded: the arc stops at the hand and the rest runs over.
        group(a, R.id.tcv_select).getChildAt(2).performClick();
        group(a, R.id.radio_emmit).getChildAt(2).performClick();
        await(() -> text(a, R.id.tv_clock_title).startsWith("今日"));
        settle();
        assertEquals("今日颗粒物总定额0.002t", text(a, R.id.tv_clock_title));
        String[] hm = text(a, R.id.tv_today).split(":");
        // Today's dial turns 15° an hour and 0.25° a minute; at 10:20 that is 150 + 5 = 155.
        assertEquals((int) (15 * Float.parseFloat(hm[0]) + 0.25 * Float.parseFloat(hm[1])), radar.end);
        assertTrue(radar.overend > 0);
    }

    @Test
    public void consumptionPanelsFollowOnlyTheirOwnMenuEntry() {
        // Setting the consumption entry to D hides the day panel on the tab and the month panel on
        // the operation screen.
        server.store.area(Plant.class).menus.get("101").put("物耗能耗", "D");
        login();
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) a.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_work);
        await(() -> a.findViewById(R.id.ll_consum_day).getVisibility() == View.GONE);
        OperationActivity o = Robolectric.buildActivity(OperationActivity.class).setup().get();
        await(() -> o.findViewById(R.id.ll_consum_month).getVisibility() == View.GONE);
    }

    @Test
    public void eachMenuTileOpensItsScreen() {
        // Customer 102 has all nine tiles.
        accounts().user(PHONE).customerId = "102";
        login();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.iv_online).performClick();
        Intent online = shadowOf(home).getNextStartedActivity();
        OperationActivity a = Robolectric.buildActivity(OperationActivity.class, online).setup().get();
        await(() -> menu(a).size() == 9 && text(a, R.id.tv_title).equals("江南水泥"));
        String portal = "http://mobile.operations.example:8001/#/";
        List<String> want = List.of("SmokeActivity", "MaterialActivity", "ByProductActivity",
                "WebViewActivity 超标预控 " + portal + "control", "WebViewActivity 运营绩效 " + portal + "perf",
                "MessageActivity 0", "MessageActivity 1", "AdviceActivity", "MonitorActivity");
        List<String> got = new ArrayList<>();
        for (int i = 0; i < 9; i++) {
            ((AdapterView<?>) a.findViewById(R.id.grid_view)).performItemClick(null, i, i);
            Intent in = shadowOf(a).getNextStartedActivity();
            // Strips the package and keeps the simple class name.
            String s = in.getComponent().getShortClassName().replaceAll(".*\\.", "");
            s += in.hasExtra("url") ? " " + in.getStringExtra("title") + " " + in.getStringExtra("url") : "";
            // Web tiles add their title and url, and message tiles add their item index, so each
            // entry shows which tile opened which screen.
            got.add(s + (in.hasExtra("item") ? " " + in.getIntExtra("item", -1) : ""));
        }
        assertEquals(want, got);
    }

    @Test
    public void emissionChartsPerTowerPeriodDateAndInterval() {
        login();
        SmokeActivity a = Robolectric.buildActivity(SmokeActivity.class).setup().get();
        // Waits for both towers and the first chart before reading values.
        await(() -> group(a, R.id.radio_tower).getChildCount() == 2 && chart(a, R.id.AAChartView) != null);
        assertEquals("2#脱硫塔", ((TextView) group(a, R.id.radio_tower).getChildAt(1)).getText().toString());
        assertEquals("1#脱硫塔", text(a, R.id.tv_tower1_all));
        pick(a, 2023, 5, 10);
        await(() -> text(a, R.id.nox_mean).equals("30.13") && text(a, R.id.dust_all_2).equals("当日排放24.0kg"));
        AAOptions nox = chart(a, R.id.AAChartView);
        // The day view has 24 hourly points and a limit line at 50.
        assertEquals(24, nox.xAxis.categories.length);
        assertEquals(50f, nox.yAxis.plotLines[0].value, 0);
        assertEquals("标准值50.0", nox.yAxis.plotLines[0].label.text);
        assertEquals(27.17, nox.series[0].data[10]);
        assertArrayEquals(new String[]{"36.00", "24.00", "20.00", "24.00", "16.00"}, new String[]{text(a, R.id.max_nox),
                text(a, R.id.min_nox), text(a, R.id.so2_mean), text(a, R.id.max_so2), text(a, R.id.min_so2)});
        assertEquals("当日排放192.0kg", text(a, R.id.so2_all_2));
        assertEquals("当日排放289.27kg", text(a, R.id.nox_all_2));
        assertEquals(24, model(a.findViewById(R.id.AAChartViewbar1)).categories.length);

        // The popup's first entry switches to 5-minute points, 288 a day (24 × 12).
        a.findViewById(R.id.rl_min).performClick();
        ((ViewGroup) shadowOf((Application) ctx).getLatestPopupWindow().getContentView()).getChildAt(0).performClick();
        await(() -> text(a, R.id.max_nox).equals("62.00"));
        assertEquals(288, chart(a, R.id.AAChartView).xAxis.categories.length);

        // The second tower's figures replace the first's and retitle the panel.
        group(a, R.id.radio_tower).getChildAt(1).performClick();
        await(() -> text(a, R.id.so2_mean).equals("10.00"));
        assertEquals("2#脱硫塔", text(a, R.id.tv_tower1));

        ((View) a.findViewById(R.id.rb_month)).performClick();
        pick(a, 2023, 5);
        await(() -> text(a, R.id.nox_all_2).equals("当月排放3348.0kg"));
        assertArrayEquals(new String[]{"15.00", "20.00", "10.00"},
                new String[]{text(a, R.id.nox_mean), text(a, R.id.max_nox), text(a, R.id.min_nox)});
        AAOptions month = chart(a, R.id.AAChartView);
        // The month view has one category per day of that 31-day month.
        assertEquals(31, month.xAxis.categories.length);
        assertEquals("日波动范围", month.series[0].name);
        // Each day's range is a [low, high] pair, here 12 to 18, and the mean of 15 is in the next
        // series.
        assertArrayEquals(new Object[]{12.0, 18.0}, (Object[]) month.series[0].data[0]);
        assertEquals(15.0, month.series[1].data[0]);
        assertEquals(50f, month.yAxis.plotLines[0].value, 0);
    }

    @Test
    public void materialsPerTowerDayGridAndMonthAndYearCharts() {
        login();
        MaterialActivity a = Robolectric.buildActivity(MaterialActivity.class).setup().get();
        await(() -> group(a, R.id.radio_tower).getChildCount() == 2 && ((AdapterView<?>) a.findViewById(R.id.grid)).getAdapter() != null);
        pick(a, 2023, 5, 10);
        AdapterView<?> grid = a.findViewById(R.id.grid);
        await(() -> "42.00".equals(((GridBean) grid.getAdapter().getItem(0)).value));
        List<String> got = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            GridBean b = (GridBean) grid.getAdapter().getItem(i);
            got.add(b.pointName + " " + b.value + b.unit);
        }
        // Four consumption tiles in this order, each value with two decimals and its unit.
        assertEquals(List.of("脱硫剂用量 42.00t", "工艺水用量 288.00t", "蒸汽用量 12.00t", "用电量 19200.00kWh"), got);
        group(a, R.id.radio_tower).getChildAt(1).performClick();
        // The first tile on tower 2 reads 21.00, half of tower 1's 42.00.
        await(() -> "21.00".equals(((GridBean) ((AdapterView<?>) a.findViewById(R.id.grid)).getAdapter().getItem(0)).value));

        group(a, R.id.radio_tower).getChildAt(0).performClick();
        ((View) a.findViewById(R.id.rb_month)).performClick();
        ViewGroup charts = a.findViewById(R.id.chartls);
        // Four materials, each with three children (a title row, a second view and a chart frame),
        // make twelve.
        await(() -> charts.getChildCount() == 12);
        assertTrue(((TextView) ((ViewGroup) charts.getChildAt(0)).getChildAt(0)).getText().toString().startsWith("脱硫剂用量 当月耗量："));
        pick(a, 2023, 5);
        await(() -> charts.getChildCount() == 12
                && ((TextView) ((ViewGroup) charts.getChildAt(0)).getChildAt(0)).getText().toString().equals("脱硫剂用量 当月耗量：1206.0t"));
        AAChartModel m = model(((FrameLayout) charts.getChildAt(2)).getChildAt(0));
        assertEquals(31, m.categories.length);
        // 36.0 t on the first day, within the month's 1206.0 t.
        assertEquals(36.0, m.series[0].data[0]);
        assertEquals("用量(t)", m.series[0].name);

        ((View) a.findViewById(R.id.rb_year)).performClick();
        pick(a, 2023);
        await(() -> ((TextView) ((LinearLayout) charts.getChildAt(3)).getChildAt(0)).getText().toString().equals("工艺水用量 当年耗量：105120.0t"));
        assertEquals("脱硫剂用量 当年耗量：14232.0t", ((TextView) ((ViewGroup) charts.getChildAt(0)).getChildAt(0)).getText().toString());
        // The year view has twelve monthly categories.
        assertEquals(12, model(((FrameLayout) charts.getChildAt(5)).getChildAt(0)).categories.length);
    }

    @Test
    public void byProductTilesAndMonthAndYearCharts() {
        login();
        ByProductActivity a = Robolectric.buildActivity(ByProductActivity.class).setup().get();
        // The first 13 characters of the update time hold the date and the current hour.
        assertEquals(LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH")),
                text(a, R.id.tv_update_time).substring(0, 13));
        pick(a, 2023, 5, 10);
        await(() -> text(a, R.id.tv_total).equals("108.00"));
        assertArrayEquals(new String[]{"石膏每日数据", "90.00", "2840.00", "1#脱硫塔产量(t)", "72.00"}, new String[]{text(a, R.id.tv_subTitle),
                text(a, R.id.tv_out), text(a, R.id.tv_store), text(a, R.id.tv_tower1_name), text(a, R.id.tv_tower1_out)});

        ((View) a.findViewById(R.id.rb_month)).performClick();
        pick(a, 2023, 5);
        await(() -> model(a.findViewById(R.id.aaChart_total)) != null && "1日".equals(model(a.findViewById(R.id.aaChart_total)).categories[0])
                && model(a.findViewById(R.id.aaChart_total)).series[0].data.length == 31);
        AAChartModel total = model(a.findViewById(R.id.aaChart_total)), tower = model(a.findViewById(R.id.aaChart_tower));
        assertEquals("石膏库存量", total.series[2].name);
        // Day 1 in the three total series; the third is stock.
        assertArrayEquals(new Object[]{108.0, 90.0, 2678.0}, new Object[]{total.series[0].data[0], total.series[1].data[0], total.series[2].data[0]});
        assertEquals("石膏产量(t)", tower.series[0].name);
        assertEquals(72.0, tower.series[0].data[0]);

        ((View) a.findViewById(R.id.rb_year)).performClick();
        pick(a, 2023);
        await(() -> "1月".equals(model(a.findViewById(R.id.aaChart_total)).categories[0])
                && Double.valueOf(3348.0).equals(model(a.findViewById(R.id.aaChart_total)).series[0].data[0]));
        // The tower chart's first month is the first tower's share.
        assertEquals(2232.0, model(a.findViewById(R.id.aaChart_tower)).series[0].data[0]);
    }

    @Test
    public void aDayWithNoFiguresClearsTheEmissionsAndNoTowerShowsNoMaterials() {
        login();
        SmokeActivity a = Robolectric.buildActivity(SmokeActivity.class).setup().get();
        await(() -> text(a, R.id.dust_all_2).startsWith("当日排放") && !text(a, R.id.nox_mean).equals("--"));
        // The plant's figures start on 2023-01-01.
        pick(a, 2022, 12, 31);
        await(() -> text(a, R.id.nox_mean).equals("0.00") && text(a, R.id.dust_all_2).equals("当日排放0.0kg"));
        // A day with no figures shows zeros and an empty axis rather than the old values.
        assertEquals(0, chart(a, R.id.AAChartView).xAxis.categories.length);

        // With no towers, the material screen must show no toast at all.
        server.store.area(Plant.class).towers.clear();
        Robolectric.buildActivity(MaterialActivity.class).setup();
        settle();
        assertEquals(null, ShadowToast.getTextOfLatestToast());
    }
}
