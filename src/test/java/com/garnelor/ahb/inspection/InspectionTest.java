package com.garnelor.ahb.inspection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garnelor.ahb.MainActivity;
import com.garnelor.ahb.R;
import com.garnelor.ahb.ServerTest;
import com.garnelor.ahb.activity.NewRouteActivity;
import com.garnelor.ahb.utils.Preference;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import com.garnelor.ahb.activity.RouteDetailActivity;
import com.garnelor.ahb.event.TaskMessageEvent;
import com.github.johnkil.print.PrintView;
import android.widget.CheckBox;
import org.greenrobot.eventbus.EventBus;
import org.robolectric.shadows.ShadowToast;

import server.Inspection;

public class InspectionTest extends ServerTest {

    private Inspection insp() {
        return server.store.area(Inspection.class);
    }

    private Preference pref() {
        return Preference.getInstance(ctx);
    }

    /** The first view under root showing that text. */
    static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), text);
            if (f != null) {
                return f;
            }
        }
        return null;
    }

    /** Taps the view showing that text, or its nearest clickable parent. */
    static void tap(View root, String text) {
        View v = find(root, text);
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    static AlertDialog dialog() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    static String message() {
        AlertDialog d = dialog();
        return d == null || !d.isShowing() ? "" : String.valueOf(shadowOf(d).getMessage());
    }

    static void ok() {
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private MainActivity taskTab() {
        login();
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) a.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_task);
        waitFor(() -> tasks(a).getChildCount() == 3);
        return a;
    }

    private static RecyclerView tasks(MainActivity a) {
        NavHostFragment host = (NavHostFragment) a.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment().requireView().findViewById(R.id.recycler_view);
    }

    private static View taskButton(MainActivity a, int row) {
        return tasks(a).getChildAt(row).findViewById(R.id.bt_task);
    }

    @Test
    public void taskListStartsATaskAfterEndingTheOpenOneWithItsDrafts() {
        pref().setData("5_VALUE", "1200");
        pref().setData("5_STATUS", "NORMAL");
        MainActivity a = taskTab();
        View row = tasks(a).getChildAt(0);
        assertEquals("08:00 -- 09:30", text(row, R.id.tv_time));
        assertEquals("脱硫系统巡检", text(row, R.id.bt_task));

        taskButton(a, 2).performClick();
        assertEquals("该任务已结束", message());
        dialog().dismiss();

        taskButton(a, 0).performClick();
        assertEquals("是否开始执行该巡检任务？", message());
        ok();
        waitFor(() -> message().startsWith("存在未结束的任务"));
        ok();
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(NewRouteActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("脱硫系统巡检", i.getStringExtra("title"));
        assertEquals(1, i.getIntExtra("templateId", 0));

        assertEquals(Inspection.END, insp().task(2).status);
        assertEquals(Inspection.PROCESSING, insp().task(1).status);
        Inspection.Record rec = insp().records.get(2);
        assertEquals(2, rec.taskId);
        assertEquals("1200", rec.results.get(0).value);
        assertEquals("NORMAL", rec.results.get(0).status);
        assertNull(rec.results.get(1).status);
        assertEquals("", pref().getData("5_VALUE"));
        assertEquals(1, pref().getIntData("taskId", 0));
    }

    @Test
    public void longPressOnAnEndedTaskClearsIt() {
        MainActivity a = taskTab();
        assertTrue(taskButton(a, 2).performLongClick());
        assertEquals("该任务已结束", message());
        ok();
        waitFor(() -> Inspection.NOT_START.equals(insp().task(3).status));
    }

    private NewRouteActivity route() {
        login();
        pref().setIntData("taskId", 1);
        Intent i = new Intent(ctx, NewRouteActivity.class).putExtra("title", "脱硫系统巡检").putExtra("templateId", 1);
        NewRouteActivity a = Robolectric.buildActivity(NewRouteActivity.class, i).setup().get();
        waitFor(() -> find(a.getWindow().getDecorView(), "脱硫区") != null);
        View root = a.getWindow().getDecorView();
        tap(root, "脱硫区");
        tap(root, "1号循环泵");
        tap(root, "氧化风机");
        return a;
    }

    /** The icon text of the tree node showing that text. */
    private static String icon(View root, String node) {
        View v = find(root, node);
        while (v.findViewById(R.id.icon) == null) {
            v = (View) v.getParent();
        }
        return String.valueOf(((PrintView) v.findViewById(R.id.icon)).getIconText());
    }

    @Test
    public void routeTreeOpensPointsAppliesEquipmentStatusTicksSavedPointsAndAsksBeforeLeaving() {
        NewRouteActivity a = route();
        View root = a.getWindow().getDecorView();
        String done = a.getString(R.string.ic_check_circle);
        assertEquals("脱硫系统巡检", text(root, R.id.tv_title));

        tap(root, "泵体振动");
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(RouteDetailActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(1, i.getIntExtra("pointId", 0));
        assertEquals("MEASURE", i.getStringExtra("mesType"));

        EventBus.getDefault().post(TaskMessageEvent.getInstance(1, ""));
        assertEquals(done, icon(root, "泵体振动"));

        View pump = find(root, "1号循环泵");
        while (pump.findViewById(R.id.check_n) == null) {
            pump = (View) pump.getParent();
        }
        ((CheckBox) pump.findViewById(R.id.check_n)).setChecked(true);
        assertEquals("normal", pref().getData("2_ISNORMAL"));
        assertEquals("NORMAL", pref().getData("2_STATUS"));
        assertEquals(done, icon(root, "机封泄漏"));
        assertEquals(done, icon(root, "1号循环泵"));

        pref().setData("1_VALUE", "3.1");
        pump.findViewById(R.id.sp_status).performClick();
        shadowOf(dialog()).clickOnItem(2);
        assertEquals("OVERHAUL", pref().getData("1_EQUIPMENTSTATUS"));
        assertEquals("", pref().getData("1_VALUE"));
        tap(root, "泵体振动");
        assertEquals("该项不需巡检！", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());

        a.onBackPressed();
        assertEquals("是否临时退出任务？", message());
        ok();
        assertTrue(a.isFinishing());
    }
}
