/*
 * Tests of what both launcher activities do at start: the version check and its update dialog, the
 * login screen after a failed check, the prompt when notifications are off, and the work tab,
 * which refreshes the user token before opening the web page. Each startup test runs once per
 * class in MAINS, resetting dialogs between launches so the latest dialog belongs to that launch.
 */
package com.garnelor.ahb.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Intent;
import android.widget.TextView;

import com.garnelor.ahb.R;
import com.garnelor.ahb.ServerTest;
import com.garnelor.ahb.activity.LoginActivity;
import com.garnelor.ahb.activity.MainActivity;
import com.garnelor.ahb.activity.WebViewActivity;
import com.garnelor.ahb.utils.Utility;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import server.Content;

public class StartTest extends ServerTest {
    /**
     * The two launcher classes, from the app package and from its activity package; the startup
     * checks run on both.
     */
    private static final List<Class<? extends Activity>> MAINS =
            Arrays.asList(com.garnelor.ahb.MainActivity.class, MainActivity.class);

    @Test
    public void aHigherVersionOffersTheUpdateAnEqualOneNothing() {
        for (Class<? extends Activity> main : MAINS) {
            Robolectric.buildActivity(main).setup();
            settle();
            // With the seeded server version, starting shows no dialog.
            assertNull(main.getName(), ShadowDialog.getLatestDialog());
        }
        // Raising the server's versionCode to 2, with name 2.0, must make each launcher offer the
        // update naming that version.
        server.store.area(Content.class).version.addProperty("versionCode", 2);
        server.store.area(Content.class).version.addProperty("versionName", "2.0");
        for (Class<? extends Activity> main : MAINS) {
            ShadowDialog.reset();
            Robolectric.buildActivity(main).setup();
            waitFor(() -> ShadowDialog.getLatestDialog() != null);
            Dialog d = ShadowDialog.getLatestDialog();
            assertEquals("最新版本：2.0", ((TextView) d.findViewById(R.id.tv_update)).getText().toString());
        }
    }

    @Test
    public void aFailedCheckOpensTheLoginScreen() {
        // Without a version object the check fails, which must send the app to the login screen.
        server.store.area(Content.class).version = null;
        Activity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The latest start, once the check fails (the permission request comes first).
        waitFor(() -> {
            Intent i = shadowOf(a).peekNextStartedActivity();
            return i != null && i.getComponent() != null
                    && LoginActivity.class.getName().equals(i.getComponent().getClassName());
        });
    }

    @Test
    public void promptsWhenNotificationsAreOff() {
        // With notifications disabled, the prompt is asserted right after setup, with no wait.
        shadowOf(ctx.getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
        for (Class<? extends Activity> main : MAINS) {
            ShadowDialog.reset();
            Robolectric.buildActivity(main).setup();
            assertEquals(ctx.getString(R.string.is_open_notification),
                    shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        }
    }

    @Test
    public void theWorkTabRefreshesTheTokenAndOpensTheWebPage() {
        login();
        String old = Utility.getUserToken(ctx);
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        BottomNavigationView nav = a.findViewById(R.id.nav_view);
        nav.setSelectedItemId(R.id.navigation_work);
        Intent web = started(a);
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("e运维", web.getStringExtra("title"));
        // Opening the work tab must replace the stored user token with a new one that the server
        // knows.
        assertNotEquals(old, Utility.getUserToken(ctx));
        assertNotNull(server.store.tokens.get(Utility.getUserToken(ctx)));

        // A token the server does not know makes the refresh fail; going to home and back selects
        // the work tab afresh so the refresh runs again, which opens login and toasts that the
        // login has expired.
        Utility.setPreference(ctx, "user_login_token", "expired");
        nav.setSelectedItemId(R.id.navigation_home);
        nav.setSelectedItemId(R.id.navigation_work);
        // The latest start, once the check fails (the permission request comes first).
        waitFor(() -> {
            Intent i = shadowOf(a).peekNextStartedActivity();
            return i != null && i.getComponent() != null
                    && LoginActivity.class.getName().equals(i.getComponent().getClassName());
        });
        assertEquals("登录已过期，请重新登录", ShadowToast.getTextOfLatestToast());
    }
}
