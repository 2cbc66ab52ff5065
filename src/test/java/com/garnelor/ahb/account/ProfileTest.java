/*
 * Robolectric tests that drive the profile, customer-switch and user-switch screens against the
 * test server from ServerTest, then check both the server's store and the preferences the app
 * saved. Each test logs in first. The screen is then opened either through fromMyTab, which clicks
 * an entry on the launcher's center tab and builds the activity from the intent that click
 * started, or by building it directly. Rows are picked with tap. Server answers arrive
 * asynchronously, so every outcome is awaited with waitFor before it is asserted.
 */
package com.garnelor.ahb.account;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.garnelor.ahb.MainActivity;
import com.garnelor.ahb.R;
import com.garnelor.ahb.ServerTest;
import com.garnelor.ahb.activity.ChangeCustomerActivity;
import com.garnelor.ahb.activity.ChangeUserActivity;
import com.garnelor.ahb.activity.UserInfoActivity;
import com.garnelor.ahb.utils.Utility;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import server.Accounts;
import server.Store;
import server.Uploads;

public class ProfileTest extends ServerTest {

    /** The screen an entry of the launcher's center tab (MyFragment) opens. */
    private <T extends Activity> T fromMyTab(int entry, Class<T> type) {
        MainActivity m = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) m.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_center);
        // The tab switch is settled before the entry is looked up, so the click lands on the
        // center tab's view.
        settle();
        m.findViewById(entry).performClick();
        // The intent the click started is used to build the target activity, so the screen
        // receives exactly the extras the app passed.
        Intent i = shadowOf(m).getNextStartedActivity();
        assertEquals(type.getName(), i.getComponent().getClassName());
        return Robolectric.buildActivity(type, i).setup().get();
    }

    private static void tap(Activity a, int position) {
        RecyclerView rv = a.findViewById(R.id.recycler_view);
        // A RecyclerView creates no rows until it is measured and laid out; the exact 1080x1920
        // size gives it rows, and a position that does not fit in that area has no view holder.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void profileShowsSavesAndUploadsTheAvatar() throws Exception {
        login();
        UserInfoActivity a = fromMyTab(R.id.tv_profile, UserInfoActivity.class);
        EditText name = a.findViewById(R.id.et_name);
        // The profile loads asynchronously, so the test waits for the server's name before reading
        // the other fields.
        waitFor(() -> "张工".equals(name.getText().toString()));
        assertEquals("运维工程师", ((EditText) a.findViewById(R.id.et_position)).getText().toString());

        a.findViewById(R.id.iv_avatar).performClick();
        // Tapping the avatar starts an activity for a result; the test keeps that request so it
        // can answer it as the picker would.
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        File f = new File(ctx.getCacheDir(), "me.png");
        byte[] bytes = {1, 2, 3, 4};
        Files.write(f.toPath(), bytes);
        // The picked image is a 4-byte file in the cache directory, returned as a file Uri with
        // RESULT_OK.
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
        // The upload is done once the app stores a non-empty head_image preference.
        waitFor(() -> !Utility.getPreference(ctx, "head_image", "").isEmpty());
        String url = Utility.getPreference(ctx, "head_image", "");
        Uploads up = server.store.area(Uploads.class);
        // 7 is the length of "/files/", so for a url ending in "/files/abc" the key is "abc"; the
        // bytes stored under that key must equal the bytes written.
        assertArrayEquals(bytes, up.files.get(url.substring(url.indexOf("/files/") + 7)).data);

        name.setText("张三");
        type(a, R.id.et_company, "江南水泥股份有限公司");
        a.findViewById(R.id.tv_change_info).performClick();
        // Saving finishes the screen, so waiting for isFinishing waits for the save request to
        // complete.
        waitFor(a::isFinishing);
        Accounts.User u = accounts().user(PHONE);
        assertEquals("张三", u.name);
        // The server's user now points at the avatar url returned by the upload.
        assertEquals(url, u.headimgurl);
        assertEquals("张三", Utility.getPreference(ctx, "user_name", ""));
        assertEquals("江南水泥股份有限公司", Utility.getPreference(ctx, "company_name", ""));
    }

    @Test
    public void switchesToABoundCustomer() {
        login();
        ChangeCustomerActivity a = fromMyTab(R.id.tv_change_customer, ChangeCustomerActivity.class);
        // The logged-in user has two bound customers; tapping the second one is expected to select
        // customer 102.
        waitFor(() -> count(a, R.id.recycler_view) == 2);
        tap(a, 1);
        waitFor(a::isFinishing);
        assertEquals("102", Utility.getCustId(ctx));
        assertEquals("江南水泥", Utility.getPreference(ctx, "company_name", ""));
        // The customer token saved by the app must map, on the server, to a session of the chosen
        // customer.
        Store.Session s = server.store.ctokens.get(Utility.getCustomerToken(ctx));
        assertEquals("102", s.customerId);
    }

    @Test
    public void changeUserSwitchesToAnyCustomer() throws Exception {
        login();
        // Adds ten customers named 客户0 to 客户9, each using its name as id and short name, so the
        // list fills a first page of ten rows.
        for (int i = 0; i < 10; i++) {
            Accounts.Customer c = new Accounts.Customer();
            c.id = c.name = c.shortName = "客户" + i;
            accounts().customers.add(c);
        }
        ChangeUserActivity a = Robolectric.buildActivity(ChangeUserActivity.class).setup().get();
        waitFor(() -> count(a, R.id.recycler_view) == 10);
        // After a scroll made while the list reloads, the list must still hold exactly ten rows.
        scrollWhileReloading(a.findViewById(R.id.recycler_view), a.findViewById(R.id.refresh_layout));
        waitFor(() -> count(a, R.id.recycler_view) == 10);
        // The first customer is deleted on the server after the list has shown it, so tapping row
        // 0 gets the "客户不存在" (customer does not exist) answer.
        accounts().customers.remove(0);
        tap(a, 0);
        waitFor(() -> "客户不存在".equals(ShadowToast.getTextOfLatestToast()));
        // The test expects the switch through row 1 to land on customer 102 and to update the user
        // token's session, the customer token's session, the saved preferences and the server's
        // user record.
        tap(a, 1);
        waitFor(a::isFinishing);
        Store.Session s = server.store.tokens.get(Utility.getUserToken(ctx));
        assertEquals("102", s.customerId);
        assertEquals("102", server.store.ctokens.get(Utility.getCustomerToken(ctx)).customerId);
        assertEquals("102", Utility.getCustId(ctx));
        assertEquals("张工", Utility.getPreference(ctx, "user_name", ""));
        assertEquals("江南水泥", Utility.getPreference(ctx, "company_name", ""));
        assertEquals("102", accounts().user(PHONE).customerId);
    }
}
