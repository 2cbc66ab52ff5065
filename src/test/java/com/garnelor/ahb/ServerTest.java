package com.garnelor.ahb;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garnelor.ahb.activity.LoginActivity;
import com.garnelor.ahb.common.Url;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.function.BooleanSupplier;

import server.Accounts;
import server.StubServer;

/** Starts the server stand-in for each test and points the app at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {
    public static final String PHONE = "13800000001";
    protected StubServer server;
    protected Context ctx;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(0);
        Url.baseUrl = server.baseUrl;
        Url.garnelorUrl = server.baseUrl;
        ctx = RuntimeEnvironment.getApplication();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Points the app at a port where nothing listens: each request then fails as with no network. */
    protected static void offline() throws IOException {
        try (ServerSocket s = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            Url.baseUrl = Url.garnelorUrl = "http://127.0.0.1:" + s.getLocalPort();
        }
    }

    protected Accounts accounts() {
        return server.store.area(Accounts.class);
    }

    /** Types a phone and password into a new login screen and taps 登录. */
    protected static LoginActivity submit(String phone, String password) {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(a, R.id.et_phone_num, phone);
        type(a, R.id.et_password, password);
        a.findViewById(R.id.bt_login).performClick();
        return a;
    }

    /** Logs the seeded user in through the login screen, which stores the server's answer. */
    protected void login() {
        LoginActivity a = submit(PHONE, "123456");
        waitFor(a::isFinishing);
    }

    /** Runs the main looper until the condition holds (requests finish on their own thread). */
    protected void waitFor(BooleanSupplier done) {
        waitFor(done, 5000);
    }

    protected void waitFor(BooleanSupplier done, long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        } while (System.currentTimeMillis() < end);
        throw new AssertionError("timed out waiting");
    }

    /** Lets pending requests finish and their answers reach the main thread. */
    protected static void settle() {
        long end = System.currentTimeMillis() + 400;
        while (System.currentTimeMillis() < end) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Waits for the next activity that a started and returns its Intent. */
    protected Intent started(Activity a) {
        waitFor(() -> Shadows.shadowOf(a).peekNextStartedActivity() != null);
        return Shadows.shadowOf(a).getNextStartedActivity();
    }

    /** The fragment a launcher's navigation host shows. */
    protected static Fragment shown(FragmentActivity a) {
        NavHostFragment host = (NavHostFragment) a.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    protected static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** The item count of the RecyclerView, -1 while it has no adapter. */
    protected static int count(Activity a, int id) {
        RecyclerView.Adapter<?> ad = ((RecyclerView) a.findViewById(id)).getAdapter();
        return ad == null ? -1 : ad.getItemCount();
    }

    /** Pulls a list up: its SmartRefreshLayout loads the next page. */
    protected static void pullUp(View refreshLayout) throws Exception {
        Field f = SmartRefreshLayout.class.getDeclaredField("mLoadMoreListener");
        f.setAccessible(true);
        ((OnLoadMoreListener) f.get(refreshLayout)).onLoadMore((SmartRefreshLayout) refreshLayout);
    }

    /** Pulls a list down: its SmartRefreshLayout reloads the first page. */
    private static void pullDown(View refreshLayout) throws Exception {
        Field f = SmartRefreshLayout.class.getDeclaredField("mRefreshListener");
        f.setAccessible(true);
        ((OnRefreshListener) f.get(refreshLayout)).onRefresh((SmartRefreshLayout) refreshLayout);
    }

    /** Lays a list out 100 pixels high, pulls it down and scrolls it while the first page reloads. */
    protected static void scrollWhileReloading(RecyclerView list, View refreshLayout) throws Exception {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 100);
        pullDown(refreshLayout);
        list.scrollBy(0, 3000);
    }

    protected static AlertDialog dialog() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** The message of the alert dialog on screen, "" when none shows. */
    protected static String message() {
        AlertDialog d = dialog();
        return d == null || !d.isShowing() ? "" : String.valueOf(Shadows.shadowOf(d).getMessage());
    }

    /** Confirms the latest alert dialog. */
    protected static void ok() {
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }
}
