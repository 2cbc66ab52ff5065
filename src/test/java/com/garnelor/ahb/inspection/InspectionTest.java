/*
 * Robolectric tests of the inspection flow against the in-process test server: the task list, the
 * route tree, the point detail screens, the round summary and the record statistics. The server's
 * Inspection area holds tasks and records, which tests set up directly and read back after the app
 * acts. Drafts of each point live in Preference under keys such as 1_VALUE, and the running task
 * id lives under taskId. Every activity is built through open, so destroyActivities can end it
 * after the test. The static helpers find and tap walk the view tree by shown text, which lets
 * steps be written the way a user sees the screen.
 */
package com.garnelor.ahb.inspection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garnelor.ahb.MainActivity;
import com.garnelor.ahb.R;
import com.garnelor.ahb.ServerTest;
import com.garnelor.ahb.activity.NewRouteActivity;
import com.garnelor.ahb.activity.RecordDetailActivity;
import com.garnelor.ahb.activity.RouteDetailActivity;
import com.garnelor.ahb.activity.StatisticsActivity;
import com.garnelor.ahb.common.Url;
import com.garnelor.ahb.event.TaskMessageEvent;
import com.garnelor.ahb.fragment.MeasureDetailFragment;
import com.garnelor.ahb.fragment.ObserveDetailFragment;
import com.garnelor.ahb.fragment.RouteTreeFragment;
import com.garnelor.ahb.fragment.SummaryFragment;
import com.garnelor.ahb.utils.Preference;
import com.garnelor.ahb.utils.Utility;
import com.github.johnkil.print.PrintView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import server.Inspection;
import server.Store;
import server.Uploads;

public class InspectionTest extends ServerTest {

    /**
     * Kept in the order the activities were opened; recreate rebuilds the last entry.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    /** Builds and shows the activity; it is destroyed after the test, unregistering its fragments. */
    private <T extends Activity> T open(Class<T> type, Intent i) {
        ActivityController<T> c = Robolectric.buildActivity(type, i).setup();
        opened.add(c);
        return c.get();
    }

    @After
    public void destroyActivities() {
        for (ActivityController<?> c : opened) {
            // Runs pause, stop and destroy in that order, the way the system ends a shown
            // activity.
            c.pause().stop().destroy();
        }
    }

    private Inspection insp() {
        // Tests change task statuses and records here before the app runs, and check them after it
        // acts.
        return server.store.area(Inspection.class);
    }

    private Preference pref() {
        return Preference.getInstance(ctx);
    }

    /** The first view under root showing that text. */
    static View find(View root, String text) {
        // Only a TextView whose whole text equals the given text matches; a view that merely
        // contains it does not.
        return find(root, v -> v instanceof TextView && text.equals(((TextView) v).getText().toString()));
    }

    /** The first view under v (v included) that matches. */
    static View find(View v, Predicate<View> match) {
        // Depth first, parent before children and children in layout order, so the first match in
        // layout order wins; null when nothing matches.
        if (match.test(v)) {
            return v;
        }
        // The instanceof test sits in the loop condition, so a leaf view runs no iterations.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), match);
            if (f != null) {
                return f;
            }
        }
        return null;
    }

    /** Taps the view showing that text, or its nearest clickable parent. */
    static void tap(View root, String text) {
        View v = find(root, text);
        // Climbs from the text to the first ancestor with a click listener, since rows often
        // handle the click rather than the label; a missing text gives null here and a
        // NullPointerException.
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    private MainActivity taskTab() {
        login();
        MainActivity a = open(MainActivity.class, null);
        ((BottomNavigationView) a.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_task);
        // Waiting for three rows lets the tab's fetch finish before any row is read.
        waitFor(() -> tasks(a).getChildCount() == 3);
        return a;
    }

    private static RecyclerView tasks(MainActivity a) {
        // shown(a) is the fragment currently on screen, so this works only while the task tab is
        // selected.
        return shown(a).requireView().findViewById(R.id.recycler_view);
    }

    private static View taskButton(MainActivity a, int row) {
        return tasks(a).getChildAt(row).findViewById(R.id.bt_task);
    }

    @Test
    public void taskListStartsATaskAfterEndingTheOpenOneWithItsDrafts() {
        // Drafts under point id 5 belong to the task left open; the assertions below find them in
        // that task's saved record and then cleared.
        pref().setData("5_VALUE", "1200");
        pref().setData("5_STATUS", "NORMAL");
        MainActivity a = taskTab();
        View row = tasks(a).getChildAt(0);
        assertEquals("08:00 -- 09:30", text(row, R.id.tv_time));
        assertEquals("脱硫系统巡检", text(row, R.id.bt_task));

        // Row 2 is an ended task, so tapping it only shows a dialog and starts nothing.
        taskButton(a, 2).performClick();
        assertEquals("该任务已结束", message());
        dialog().dismiss();

        // Starting row 0 asks for confirmation, and then the server reports another task still
        // open; the second ok ends that task, saving its drafts, before the route opens.
        taskButton(a, 0).performClick();
        assertEquals("是否开始执行该巡检任务？", message());
        ok();
        waitFor(() -> message().startsWith("存在未结束的任务"));
        ok();
        Intent i = started(a);
        assertEquals(NewRouteActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("脱硫系统巡检", i.getStringExtra("title"));
        assertEquals(1, i.getIntExtra("templateId", 0));

        // Task 2 was the open one: it is ended, and task 1 becomes the running task.
        assertEquals(Inspection.END, insp().task(2).status);
        assertEquals(Inspection.PROCESSING, insp().task(1).status);
        Inspection.Record rec = insp().records.get(2);
        assertEquals(2, rec.taskId);
        assertEquals("1200", rec.results.get(0).value);
        assertEquals("NORMAL", rec.results.get(0).status);
        // A point with no draft is still recorded, with a null status.
        assertNull(rec.results.get(1).status);
        assertEquals("", pref().getData("5_VALUE"));
        // The started task's id is stored for the route screen to read.
        assertEquals(1, pref().getIntData("taskId", 0));
    }

    @Test
    public void longPressOnAnEndedTaskClearsIt() {
        MainActivity a = taskTab();
        // performLongClick returns whether a long-click listener handled it: row 0 has none, while
        // the ended row 2 does.
        assertFalse(taskButton(a, 0).performLongClick());
        assertTrue(taskButton(a, 2).performLongClick());
        assertEquals("该任务已结束", message());
        ok();
        // Clearing the ended task resets task 3 to not started on the server; the reply arrives
        // later, hence waitFor.
        waitFor(() -> Inspection.NOT_START.equals(insp().task(3).status));
    }

    @Test
    public void taskRowsDropAStaleHandlerAndAnAnswerAfterTheViewIsGone() {
        MainActivity a = taskTab();
        // After the clear the list reloads, and with task 1 in a status none of the other tests
        // use, the row must come back without a click handler; a handler left over from the row's
        // earlier binding would fail this.
        insp().task(1).status = "PAUSED";
        taskButton(a, 2).performLongClick();
        ok();
        waitFor(() -> "任务清除成功！".equals(ShadowToast.getTextOfLatestToast()));
        settle();
        assertFalse(taskButton(a, 0).hasOnClickListeners());

        BottomNavigationView nav = a.findViewById(R.id.nav_view);
        // Taken before switching tabs, because shown(a) changes with the tab.
        FragmentManager fm = shown(a).getParentFragmentManager();
        nav.setSelectedItemId(R.id.navigation_home);
        nav.setSelectedItemId(R.id.navigation_task);
        // Running the switch now makes the new task fragment send its request before it is
        // replaced.
        fm.executePendingTransactions();
        // The new task tab asks for its tasks and its view is gone before the answer.
        nav.setSelectedItemId(R.id.navigation_home);
        fm.executePendingTransactions();
        // The reply to the replaced fragment's request is handled here; handling it must not reach
        // for the gone view.
        noCrash(ServerTest::settle);
    }

    /** Runs the steps; fails on an error handed on to the main thread, which crashes a device's app. */
    private static void noCrash(Runnable steps) {
        // Errors are collected rather than thrown, so every crash in the steps is seen; the list
        // prints as [] only when there was none.
        List<Throwable> crashes = new ArrayList<>();
        Thread main = Thread.currentThread();
        Thread.UncaughtExceptionHandler h = main.getUncaughtExceptionHandler();
        main.setUncaughtExceptionHandler((t, e) -> crashes.add(e));
        try {
            steps.run();
        } finally {
            // The earlier handler is restored in finally, so a failing step does not leave this
            // handler on the thread for later tests.
            main.setUncaughtExceptionHandler(h);
        }
        // Comparing strings puts the collected crashes into the failure message.
        assertEquals("[]", crashes.toString());
    }

    private NewRouteActivity route() {
        login();
        // The tree reads the running task id from preferences, so it is set before the screen
        // opens.
        pref().setIntData("taskId", 1);
        Intent i = new Intent(ctx, NewRouteActivity.class).putExtra("title", "脱硫系统巡检").putExtra("templateId", 1);
        NewRouteActivity a = open(NewRouteActivity.class, i);
        // The tree comes from the server; waiting for the area node avoids tapping an empty tree.
        waitFor(() -> find(a.getWindow().getDecorView(), "脱硫区") != null);
        View root = a.getWindow().getDecorView();
        // Each tap expands one node: the area, then its two pieces of equipment, so their points
        // are on screen.
        tap(root, "脱硫区");
        tap(root, "1号循环泵");
        tap(root, "氧化风机");
        return a;
    }

    /** The equipment row (with its all-normal box) of the tree node showing that text. */
    private static View header(View root, String node) {
        View v = find(root, node);
        // Climbs from the text to the first ancestor holding the all-normal box; that ancestor is
        // the equipment row.
        while (v.findViewById(R.id.check_n) == null) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** The icon text of the tree node showing that text. */
    private static String icon(View root, String node) {
        View v = find(root, node);
        while (v.findViewById(R.id.icon) == null) {
            v = (View) v.getParent();
        }
        // Tests compare this glyph text with the ic_check_circle and blank-outline strings to tell
        // ticked nodes from unticked ones.
        return String.valueOf(((PrintView) v.findViewById(R.id.icon)).getIconText());
    }

    @Test
    public void routeTreeOpensPointsAppliesEquipmentStatusTicksSavedPointsAndAsksBeforeLeaving() {
        NewRouteActivity a = route();
        View root = a.getWindow().getDecorView();
        String done = a.getString(R.string.ic_check_circle);
        assertEquals("脱硫系统巡检", text(root, R.id.tv_title));

        // Tapping a point starts its detail screen with the point's id and its measure type.
        tap(root, "泵体振动");
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(RouteDetailActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(1, i.getIntExtra("pointId", 0));
        assertEquals("MEASURE", i.getStringExtra("mesType"));

        // Opening the detail from the very intent the tree sent keeps the same point id.
        RouteDetailActivity d = open(RouteDetailActivity.class, i);
        View m = view(d, MeasureDetailFragment.class);
        ((EditText) m.findViewById(R.id.et_temp)).setText("4.1");
        m.findViewById(R.id.bt_save).performClick();
        // The tree's icon is ticked as soon as save returns, with no waiting.
        assertEquals(done, icon(root, "泵体振动"));

        View pump = header(root, "1号循环泵");
        ((CheckBox) pump.findViewById(R.id.check_n)).setChecked(true);
        assertEquals("normal", pref().getData("2_ISNORMAL"));
        assertEquals("NORMAL", pref().getData("2_STATUS"));
        assertEquals(done, icon(root, "机封泄漏"));
        assertEquals(done, icon(root, "1号循环泵"));
        ((CheckBox) header(root, "氧化风机").findViewById(R.id.check_n)).setChecked(true);
        // The area stays unticked while a point under it still has no draft.
        assertEquals(a.getString(R.string.ic_check_circle_outline_blank), icon(root, "脱硫区"));
        // Saving the area's last point ticks the area at once.
        tap(root, "出口温度");
        View t = view(open(RouteDetailActivity.class, shadowOf(a).getNextStartedActivity()), MeasureDetailFragment.class);
        ((EditText) t.findViewById(R.id.et_temp)).setText("60");
        t.findViewById(R.id.bt_save).performClick();
        // This assertion has no waitFor, so the tick must be set within the save click itself.
        assertEquals(done, icon(root, "脱硫区"));

        // A draft value is set first, so the test can show that choosing the status removes it.
        pref().setData("1_VALUE", "3.1");
        pump.findViewById(R.id.sp_status).performClick();
        // The third entry of the status list sets OVERHAUL, which clears the point's drafts and
        // blocks opening the point.
        shadowOf(dialog()).clickOnItem(2);
        assertEquals("OVERHAUL", pref().getData("1_EQUIPMENTSTATUS"));
        assertEquals("", pref().getData("1_VALUE"));
        tap(root, "泵体振动");
        assertEquals("该项不需巡检！", ShadowToast.getTextOfLatestToast());
        // Points under equipment in overhaul show a toast and start no screen.
        assertNull(shadowOf(a).getNextStartedActivity());

        // Back on the tree asks first; ok finishes the screen without submitting.
        a.onBackPressed();
        assertEquals("是否临时退出任务？", message());
        ok();
        assertTrue(a.isFinishing());
    }

    @Test
    public void routeTreeIsRecreatedWithItsTemplateAndStopsWithItsView() {
        route();
        NewRouteActivity a;
        Fragment f;
        // While this lock is held, the server's reply to the recreated tree waits, so it arrives
        // only after the detach below.
        synchronized (server.store) {
            // The server answers the recreated tree once its view is gone.
            a = (NewRouteActivity) recreate(RouteTreeFragment.class);
            f = frag(a, RouteTreeFragment.class);
            // Idling builds the new fragment's view, so the detach has a view to remove.
            shadowOf(Looper.getMainLooper()).idle();
            assertNotNull(f.getView());
            a.getSupportFragmentManager().beginTransaction().detach(f).commitNow();
        }
        // Clearing preferences shows afterwards whether anything was written while the view was
        // gone.
        pref().clear();
        noCrash(() -> {
            // Three seconds of looper time let any delayed work run while the fragment has no
            // view.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            settle();
        });
        // No flush runs without a view.
        assertEquals("", pref().getData("tState", ""));
        // Reattaching builds a new view, which must ask for the tree again and show it.
        a.getSupportFragmentManager().beginTransaction().attach(f).commitNow();
        waitFor(() -> find(f.requireView(), "脱硫区") != null);
    }

    /** The fragment of that class the activity holds. */
    private static Fragment frag(AppCompatActivity a, Class<?> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f;
            }
        }
        // Fails with the missing fragment's type rather than returning null.
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Recreates the fragment's view alone, then the last opened activity, as the system does. */
    private AppCompatActivity recreate(Class<?> type) {
        ActivityController<?> c = opened.get(opened.size() - 1);
        Fragment f = frag((AppCompatActivity) c.get(), type);
        // Detach and then attach tear down and rebuild the fragment's view while the fragment
        // itself stays, before the activity is recreated.
        f.getParentFragmentManager().beginTransaction().detach(f).commitNow();
        f.getParentFragmentManager().beginTransaction().attach(f).commitNow();
        // Callers must use this result: after recreate the controller holds a new activity.
        return (AppCompatActivity) c.recreate().get();
    }

    /** The view of the shown fragment of that class. */
    private static View view(AppCompatActivity a, Class<?> type) {
        return frag(a, type).requireView();
    }

    /** Taps the grid's add cell and answers the picker with a new picture file. */
    private void pick(AppCompatActivity a, View grid, String name) throws Exception {
        RecyclerView rv = (RecyclerView) grid;
        // The add cell is the grid's last child, after any pictures already picked.
        rv.getChildAt(rv.getChildCount() - 1).findViewById(R.id.iv_select_pic).performClick();
        File f = new File(ctx.getCacheDir(), name);
        // The file is written after the tap but before the result is delivered, so it exists when
        // the screen reads it.
        Files.write(f.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        // The add cell starts the picker for a result, so it is read from the result queue and not
        // from the plain started queue.
        ShadowActivity.IntentForResult r = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, r.intent.getAction());
        shadowOf(a).receiveResult(r.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
        // Idling lets the screen start its upload once it has the result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private RouteDetailActivity detail(String type, int pointId) {
        login();
        Intent i = new Intent(ctx, RouteDetailActivity.class).putExtra("mesType", type)
                .putExtra("pointId", pointId).putExtra("status", "");
        return open(RouteDetailActivity.class, i);
    }

    @Test
    public void recordingAPointShowsItsHistoryUploadsPicturesAndKeepsTheDraft() throws Exception {
        Uploads up = server.store.area(Uploads.class);
        RouteDetailActivity m = detail("MEASURE", 1);
        View v = view(m, MeasureDetailFragment.class);
        // The earlier readings and the unit come from the server, hence the wait.
        waitFor(() -> find(v, "5.6") != null && text(v, R.id.tv_unit).equals("振动(mm/s)"));
        assertTrue(find(v, "异常") != null && find(v, "2.8") != null);
        pick(m, v.findViewById(R.id.recycler_view), "pump.jpg");
        // The upload area counts one file once the picked picture has reached the server.
        waitFor(() -> up.files.size() == 1);
        v.findViewById(R.id.bt_save).performClick();
        // Saving without a value gives a toast and keeps the screen open.
        assertEquals("请填写测量值！", ShadowToast.getTextOfLatestToast());
        ((EditText) v.findViewById(R.id.et_temp)).setText("4.1");
        // With a value, save finishes the screen and writes the point's drafts: value, status,
        // item id and the uploaded pictures' JSON.
        v.findViewById(R.id.bt_save).performClick();
        assertTrue(m.isFinishing());
        assertEquals("4.1", pref().getData("1_VALUE"));
        assertEquals("NORMAL", pref().getData("1_STATUS"));
        assertEquals(11, pref().getIntData("1_ITEMID", 0));
        assertTrue(pref().getData("1_TASKRESULTFILES").contains("/files/1/pump.jpg"));

        RouteDetailActivity o = detail("OBSERVE", 2);
        View w = view(o, ObserveDetailFragment.class);
        waitFor(() -> find(w, "轻微渗漏") != null);
        // The result switch turns the observation abnormal, and the fix switch turns reporting on.
        w.findViewById(R.id.sb_result).performClick();
        ((CompoundButton) w.findViewById(R.id.sb_fix)).setChecked(true);
        ((EditText) w.findViewById(R.id.et_remark)).setText("渗漏加重");
        pick(o, w.findViewById(R.id.recycler_view), "seal.jpg");
        waitFor(() -> up.files.size() == 2);
        // Back asks first; ok saves the drafts the way the save button does, then finishes.
        o.onBackPressed();
        ok();
        assertTrue(o.isFinishing());
        assertEquals("UNNORMAL", pref().getData("2_STATUS"));
        assertEquals("REPORT", pref().getData("2_ISREPORT"));
        assertEquals("渗漏加重", pref().getData("2_REMARK"));
        assertTrue(pref().getData("2_TASKRESULTFILES").contains("/files/2/seal.jpg"));
    }

    /** Picks a picture the server refuses (no valid login), then one it keeps, and deletes the first. */
    private void pickRefusedThenKept(AppCompatActivity a, View root, int id) throws Exception {
        RecyclerView grid = root.findViewById(id);
        // A copy of the sessions lets them be restored after the refused upload.
        Map<String, Store.Session> tokens = new HashMap<>(server.store.tokens);
        server.store.tokens.clear();
        pick(a, grid, "lost.jpg");
        // Waits for both the expired-login toast and the hidden spinner, so the second pick starts
        // from an idle grid.
        waitFor(() -> "登录已过期，请重新登录".equals(ShadowToast.getTextOfLatestToast())
                && root.findViewById(R.id.loading).getVisibility() == View.GONE);
        server.store.tokens.putAll(tokens);
        pick(a, grid, "kept.jpg");
        settle();
        // Child 0 is the refused picture, still in the grid; deleting it leaves the kept one,
        // which is the only path the callers expect saved.
        grid.getChildAt(0).findViewById(R.id.ll_delete).performClick();
    }

    @Test
    public void recreatedRecordScreensKeepTheirPointAndSaveOnlyThePicturesShown() throws Exception {
        detail("MEASURE", 1);
        // Recreating the fragment's view and then the activity must keep point 1, so its unit
        // loads again.
        RouteDetailActivity m = (RouteDetailActivity) recreate(MeasureDetailFragment.class);
        View v = view(m, MeasureDetailFragment.class);
        waitFor(() -> text(v, R.id.tv_unit).equals("振动(mm/s)"));
        pickRefusedThenKept(m, v, R.id.recycler_view);
        ((EditText) v.findViewById(R.id.et_temp)).setText("4.1");
        v.findViewById(R.id.bt_save).performClick();
        // The saved JSON lists only the kept picture, with its full server path.
        assertEquals("[{\"path\":\"" + server.baseUrl + "/files/1/kept.jpg\"}]", pref().getData("1_TASKRESULTFILES"));

        detail("OBSERVE", 2);
        RouteDetailActivity o = (RouteDetailActivity) recreate(ObserveDetailFragment.class);
        View w = view(o, ObserveDetailFragment.class);
        waitFor(() -> find(w, "轻微渗漏") != null);
        pickRefusedThenKept(o, w, R.id.recycler_view);
        // An observation saves without a value, so no text is entered here.
        w.findViewById(R.id.bt_save).performClick();
        assertEquals("[{\"path\":\"" + server.baseUrl + "/files/2/kept.jpg\"}]", pref().getData("2_TASKRESULTFILES"));
    }

    @Test
    public void submittingARoundSendsTheResultsAndPicturesThenClearsTheDrafts() throws Exception {
        // With task 2 ended and task 1 running, the route opens task 1 without asking about an
        // open task.
        insp().task(2).status = Inspection.END;
        insp().task(1).status = Inspection.PROCESSING;
        pref().setData("1_VALUE", "4.1");
        pref().setData("1_STATUS", "NORMAL");
        // A drafted point with a picture path shows that the path reaches the record unchanged.
        pref().setData("1_TASKRESULTFILES", "[{\"path\":\"http://files/pump.jpg\"}]");
        NewRouteActivity a = route();
        EventBus.getDefault().post(TaskMessageEvent.getInstance(1, ""));
        a.findViewById(R.id.btn_submit).performClick();
        // The prompt counts one point with drafts and three without.
        assertEquals("当前已检1项，未检3项，是否保存数据进行下一步", message());
        ok();
        View v = view(a, SummaryFragment.class);
        ((EditText) v.findViewById(R.id.et_remark)).setText("运行正常");
        // Each pick waits for the spinner to hide, so the two uploads run one after the other.
        pick(a, v.findViewById(R.id.recycler_view), "site.jpg");
        waitFor(() -> v.findViewById(R.id.loading).getVisibility() == View.GONE);
        pick(a, v.findViewById(R.id.recycler_view2), "data.jpg");
        waitFor(() -> v.findViewById(R.id.loading).getVisibility() == View.GONE);
        View delete = ((RecyclerView) v.findViewById(R.id.recycler_view2)).getChildAt(0).findViewById(R.id.ll_delete);
        delete.performClick();
        // A second click on the same, already removed cell must be harmless; the data grid ends
        // with no pictures.
        delete.performClick();

        v.findViewById(R.id.bt_save).performClick();
        waitFor(a::isFinishing);
        Inspection.Record rec = insp().records.get(2);
        assertEquals("运行正常", rec.summary);
        assertTrue(rec.inspectFileArray.get(0).endsWith("/site.jpg"));
        assertTrue(rec.dataFileArray.isEmpty());
        // All four points are sent, the ones without drafts included.
        assertEquals(4, rec.results.size());
        assertEquals("4.1", rec.results.get(0).value);
        assertEquals("http://files/pump.jpg", rec.results.get(0).taskResultFiles.get(0).get("path").getAsString());
        assertEquals(Inspection.END, insp().task(1).status);
        assertEquals("", pref().getData("1_VALUE"));
        // Submitting must keep the login: the token the app holds is still a live server session.
        assertTrue("the login stays", server.store.tokens.containsKey(Utility.getUserToken(ctx)));
    }

    @Test
    public void summaryKeepsEachGridsPathsWithItsPictures() throws Exception {
        insp().task(2).status = Inspection.END;
        insp().task(1).status = Inspection.PROCESSING;
        NewRouteActivity a = route();
        a.findViewById(R.id.btn_submit).performClick();
        ok();
        View v = view(a, SummaryFragment.class);
        RecyclerView inspect = v.findViewById(R.id.recycler_view), data = v.findViewById(R.id.recycler_view2);
        pickRefusedThenKept(a, v, R.id.recycler_view);
        // Late answers must each land in their own grid, and the answer for the deleted data
        // picture must not add it back.
        synchronized (server.store) {
            // The server answers once the data grid's picker opened and its picture was deleted.
            pick(a, inspect, "late.jpg");
            pick(a, data, "gone.jpg");
            data.getChildAt(0).findViewById(R.id.ll_delete).performClick();
        }
        // Three stored files: kept, late and gone; the refused one was never stored.
        waitFor(() -> server.store.area(Uploads.class).files.size() == 3);
        settle();
        v.findViewById(R.id.bt_save).performClick();
        waitFor(a::isFinishing);
        Inspection.Record rec = insp().records.get(2);
        assertEquals(2, rec.inspectFileArray.size());
        // Pictures keep picking order: kept, then late.
        assertTrue(rec.inspectFileArray.get(0).endsWith("/kept.jpg") && rec.inspectFileArray.get(1).endsWith("/late.jpg"));
        assertTrue(rec.dataFileArray.isEmpty());
    }

    private static String row(RecyclerView rv, int i, int id) {
        return text(rv.getChildAt(i), id);
    }

    @Test
    @Config(qualifiers = "h2000dp")
    public void recordsArePagedAndFilteredAndTheirCountsOpenThePointsWithTheirPictures() {
        // Ten more records of task 1, each started at 08:00 and ended 30 minutes later, on ten
        // days in a row, for paging and the date filter.
        for (int d = 1; d <= 10; d++) {
            Inspection.Record r = new Inspection.Record();
            // Ids 11 to 20.
            r.id = 10 + d;
            r.taskId = 1;
            r.customerId = "101";
            r.processStart = String.format("2023-05-%02dT08:00:00", d);
            r.processEnd = String.format("2023-05-%02dT08:30:00", d);
            insp().records.add(r);
        }
        MainActivity m = taskTab();
        m.findViewById(R.id.ib_statistic).performClick();
        StatisticsActivity a = open(StatisticsActivity.class, shadowOf(m).getNextStartedActivity());
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        // Before any filter change the list holds a single record, whose row fields are checked
        // below.
        waitFor(() -> rv.getChildCount() == 1);
        assertEquals("脱硫系统巡检 张工 05/14 14:02 38分钟", row(rv, 0, R.id.tv_route) + " " + row(rv, 0, R.id.tv_name)
                + " " + row(rv, 0, R.id.tv_start) + " " + row(rv, 0, R.id.tv_interval));
        assertEquals("0 2 1 1 1 0", row(rv, 0, R.id.tv_normal) + " " + row(rv, 0, R.id.tv_exception) + " " + row(rv, 0, R.id.tv_fix)
                + " " + row(rv, 0, R.id.tv_miss) + " " + row(rv, 0, R.id.tv_check) + " " + row(rv, 0, R.id.tv_back));

        // The all box lists every record, starting with a page of ten.
        a.findViewById(R.id.cb_all).performClick();
        waitFor(() -> rv.getAdapter().getItemCount() == 10);
        ((SmartRefreshLayout) a.findViewById(R.id.refreshLayout)).autoLoadMore();
        // autoLoadMore animates; two seconds of looper time let it reach the load of the next
        // page, which brings the total to twelve.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitFor(() -> rv.getAdapter().getItemCount() == 12);
        a.findViewById(R.id.rl_picker).performClick();
        ViewGroup wheels = (ViewGroup) find(dialog().getWindow().getDecorView(), v -> v instanceof NumberPicker).getParent();
        // Wheels run year, month, day in that order.
        int[] date = {2023, 5, 13};
        for (int k = 0; k < 3; k++) {
            ((NumberPicker) wheels.getChildAt(k)).setValue(date[k]);
        }
        ok();
        // Filtered to that day, one record remains, and it starts at 08:05.
        waitFor(() -> rv.getChildCount() == 1 && row(rv, 0, R.id.tv_start).equals("05/13 08:05"));
        rv.getChildAt(0).findViewById(R.id.iv_images).performClick();
        // A record without pictures gives a toast instead of opening a viewer.
        waitFor(() -> "没有上传图片".equals(ShadowToast.getTextOfLatestToast()));

        // Clearing the date returns to the first page of ten.
        a.findViewById(R.id.iv_clear).performClick();
        waitFor(() -> rv.getAdapter().getItemCount() == 10);
        rv.getChildAt(0).findViewById(R.id.iv_images).performClick();
        // The first record's picture opens by its URL in a viewing intent.
        assertEquals("https://assets.example/round1.jpg", started(a).getDataString());

        rv.getChildAt(0).findViewById(R.id.ll_exception).performClick();
        Intent i = shadowOf(a).getNextStartedActivity();
        // The exception count opens that record's points filtered by mStatus abnormal.
        assertEquals("abnormal", i.getStringExtra("mStatus"));
        RecordDetailActivity d = open(RecordDetailActivity.class, i);
        RecyclerView points = d.findViewById(R.id.recyclerView);
        // The record has two abnormal points.
        waitFor(() -> points.getChildCount() == 2);
        assertEquals("1号循环泵 泵体振动 异常 5.6", row(points, 0, R.id.tv_device) + " " + row(points, 0, R.id.tv_name)
                + " " + row(points, 0, R.id.tv_result) + " " + row(points, 0, R.id.tv_value));
        assertEquals("机封泄漏 无 轻微渗漏", row(points, 1, R.id.tv_name) + " " + row(points, 1, R.id.tv_value)
                + " " + row(points, 1, R.id.tv_remark));
        // The pictures icon is hidden for a point with no pictures.
        assertEquals(View.GONE, points.getChildAt(0).findViewById(R.id.iv_pics).getVisibility());
        points.getChildAt(1).findViewById(R.id.iv_pics).performClick();
        assertEquals("https://assets.example/leak1.jpg", shadowOf(d).getNextStartedActivity().getDataString());
    }

    @Test
    @Config(qualifiers = "h2000dp")
    public void recordListsDropClearedRowsAndAskForAFailedPageAgain() throws Exception {
        for (int d = 1; d <= 10; d++) {
            Inspection.Record r = new Inspection.Record();
            r.id = 10 + d;
            r.customerId = "101";
            // Start and end are equal, so each record has zero duration.
            r.processStart = r.processEnd = String.format("2023-05-%02dT08:00:00", d);
            insp().records.add(r);
        }
        login();
        StatisticsActivity a = open(StatisticsActivity.class, new Intent(ctx, StatisticsActivity.class));
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        a.findViewById(R.id.cb_all).performClick();
        waitFor(() -> count(a, R.id.recyclerView) == 10);
        offline();
        // A failed page load must keep the ten rows and hide the spinner.
        pullUp(a.findViewById(R.id.refreshLayout));
        waitFor(() -> a.findViewById(R.id.loading).getVisibility() == View.GONE);
        // Pointing both URLs back at the test server lets the next pull ask for the same page
        // again and get twelve.
        Url.baseUrl = Url.garnelorUrl = server.baseUrl;
        pullUp(a.findViewById(R.id.refreshLayout));
        waitFor(() -> count(a, R.id.recyclerView) == 12);
        offline();
        // A failed load after switching to the abnormal filter must empty the list rather than
        // keep rows from the earlier filter.
        a.findViewById(R.id.cb_exp).performClick();
        waitFor(() -> a.findViewById(R.id.loading).getVisibility() == View.GONE);
        assertEquals(0, rv.getChildCount());

        Url.baseUrl = Url.garnelorUrl = server.baseUrl;
        Intent i = new Intent(ctx, RecordDetailActivity.class).putExtra("mTaskId", 1).putExtra("mStatus", "abnormal");
        RecordDetailActivity d = open(RecordDetailActivity.class, i);
        RecyclerView points = d.findViewById(R.id.recyclerView);
        waitFor(() -> points.getChildCount() == 2);
        offline();
        ((SmartRefreshLayout) d.findViewById(R.id.refreshLayout)).autoRefresh();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitFor(() -> d.findViewById(R.id.loading).getVisibility() == View.GONE);
        assertEquals(0, points.getChildCount());
    }
}
