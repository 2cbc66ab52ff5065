/*
 * Tests of the home tab and the screens it opens: the banner, the live and hot lists with paging,
 * the entry icons, the web page's url and link handling, the advice list, search suggestions,
 * offline failures, and reloading when the home tab comes back. clicked taps a view and returns
 * the started intent, and target gives the class that intent opens. Tests that need a user call
 * login partway, so the same screen is checked both logged out and logged in.
 */
package com.garnelor.ahb.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.garnelor.ahb.MainActivity;
import com.garnelor.ahb.R;
import com.garnelor.ahb.ServerTest;
import com.garnelor.ahb.activity.AdviceActivity;
import com.garnelor.ahb.activity.LoginActivity;
import com.garnelor.ahb.activity.OperationActivity;
import com.garnelor.ahb.activity.SearchActivity;
import com.garnelor.ahb.activity.WebViewActivity;
import com.garnelor.ahb.common.JsApi;
import com.garnelor.ahb.fragment.ContactFragment;
import com.garnelor.ahb.fragment.HomeFragment;
import com.garnelor.ahb.fragment.ScanFragment;
import com.garnelor.ahb.utils.Utility;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.xuexiang.xui.widget.banner.widget.banner.SimpleImageBanner;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import wendu.dsbridge.DWebView;

public class HomeTest extends ServerTest {

    private Intent clicked(Activity a, int id) {
        a.findViewById(id).performClick();
        return started(a);
    }

    private static String target(Intent i) {
        return i.getComponent().getClassName();
    }

    @Test
    public void homeTabShowsBannerLiveAndPagedHotAndOpensItsEntries() throws Exception {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The first page holds ten hot items and two live items; pulling up adds two more to make
        // twelve.
        waitFor(() -> count(a, R.id.recycler_view) == 10 && count(a, R.id.live_recycler) == 2);
        SimpleImageBanner banner = a.findViewById(R.id.home_banner);
        assertEquals(2, banner.getItems().size());
        assertEquals("https://assets.example/banner2.png", banner.getItems().get(1).imgUrl);
        pullUp(a.findViewById(R.id.refreshLayout));
        waitFor(() -> count(a, R.id.recycler_view) == 12);
        // Logged out, the operation entry opens the login screen.
        assertEquals(LoginActivity.class.getName(), target(clicked(a, R.id.iv_operation)));

        login();
        String old = Utility.getUserToken(ctx);
        // Logged in, the operation entry refreshes the user token and opens the web page titled
        // e运维.
        Intent op = clicked(a, R.id.iv_operation);
        assertEquals(WebViewActivity.class.getName(), target(op));
        assertEquals("e运维", op.getStringExtra("title"));
        assertNotEquals(old, Utility.getUserToken(ctx));
        assertTrue(server.store.tokens.containsKey(Utility.getUserToken(ctx)));
        assertEquals("smart/index?type=INSPECT", clicked(a, R.id.iv_inspect).getStringExtra("path"));
        Intent hw = clicked(a, R.id.iv_hardware);
        assertEquals("智能硬件", hw.getStringExtra("title"));
        assertEquals("hardware/index", hw.getStringExtra("path"));
        assertEquals(OperationActivity.class.getName(), target(clicked(a, R.id.iv_online)));
        assertEquals("碳管家", clicked(a, R.id.iv_co2).getStringExtra("title"));
    }

    @Test
    public void webPageCarriesTokensPathAndIdAndTheContactTabOpensOne() {
        Intent in = new Intent(ctx, WebViewActivity.class).putExtra("url", "http://portal.example/pages/init")
                .putExtra("title", "设备详情").putExtra("path", "device/deviceDetail").putExtra("id", "E1");
        Robolectric.buildActivity(WebViewActivity.class, in).setup();
        // Logged out, the web page has no token and shows the token failure toast.
        assertEquals("token获取失败！", ShadowToast.getTextOfLatestToast());

        login();
        ActivityController<WebViewActivity> wc = Robolectric.buildActivity(WebViewActivity.class, in).setup();
        WebViewActivity w = wc.get();
        DWebView web = w.findViewById(R.id.webview);
        // The url is the given url plus token, ctoken, device=android and path, with the id
        // appended to the path as its own query, giving path=device/deviceDetail?id=E1.
        assertEquals("http://portal.example/pages/init?token=" + Utility.getUserToken(ctx) + "&ctoken="
                + Utility.getCustomerToken(ctx) + "&device=android&path=device/deviceDetail?id=E1", web.getUrl());
        // The page gets a JsApi as its bridge object.
        assertTrue(web.getJavascriptObject(null) instanceof JsApi);
        assertEquals("设备详情", text(w, R.id.tv_title));
        // The portal's own links stay in the bridged web view; other sites' links are not loaded.
        assertFalse(web.getWebViewClient().shouldOverrideUrlLoading(web, "http://portal.example/pages/org"));
        assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(web, "https://elsewhere.example/"));

        // Restored in a new process, where the page's url (kept statically) is unset: nothing loads.
        Bundle saved = new Bundle();
        wc.saveInstanceState(saved);
        // Created with nulls just before the restore; the restored view is then expected to have
        // no url.
        ContactFragment.newInstance(null, null, null);
        DWebView restored = Robolectric.buildActivity(WebViewActivity.class, in).setup(saved).get().findViewById(R.id.webview);
        assertNull(restored.getUrl());
        assertEquals("url is empty!", ShadowToast.getTextOfLatestToast());

        com.garnelor.ahb.activity.MainActivity m =
                Robolectric.buildActivity(com.garnelor.ahb.activity.MainActivity.class).setup().get();
        ((BottomNavigationView) m.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_contact);
        // Selecting the contact tab starts a web page for the address book instead of showing a
        // tab's own content.
        Intent c = shadowOf(m).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), target(c));
        assertEquals("org/addressBook/index", c.getStringExtra("path"));
        assertEquals("通讯录", c.getStringExtra("title"));
    }

    @Test
    public void adviceListsTheSharedAnsweredQuestionsPageByPage() throws Exception {
        AdviceActivity a = Robolectric.buildActivity(AdviceActivity.class).setup().get();
        // Advice shows ten answered questions on the first page and twelve after pulling up.
        waitFor(() -> count(a, R.id.recycler_view) == 10);
        pullUp(a.findViewById(R.id.refresh_layout));
        waitFor(() -> count(a, R.id.recycler_view) == 12);
    }

    @Test
    public void searchSuggestsMatchingQuestionsAndAsksForAQuery() {
        SearchActivity a = Robolectric.buildActivity(SearchActivity.class).setup().get();
        EditText field = a.findViewById(R.id.et_search);
        field.setText("脱硫");
        waitFor(() -> count(a, R.id.recycler_suggestion) == 1);
        RecyclerView list = a.findViewById(R.id.recycler_suggestion);
        // Measuring with unspecified size and laying out creates the row views, so the first
        // suggestion can be clicked.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        list.getChildAt(0).performClick();
        assertEquals("脱硫塔出口SO2偏高怎么办", field.getText().toString());
        // Picking a suggestion fills the field; after settling, the list still shows one match.
        settle();
        assertEquals(1, count(a, R.id.recycler_suggestion));

        // A blank query submitted with the search action is refused with a toast.
        field.setText(" ");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void offlineHomeAndSearchShowTheFailure() throws Exception {
        offline();
        Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        // Offline, the update check, the hot list and the live list each show one toast.
        assertEquals(3, ShadowToast.shownToastCount()); // update check, hot list, live list
        SearchActivity s = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ((EditText) s.findViewById(R.id.et_search)).setText("脱硫");
        // The search request adds a fourth toast, the network failure message.
        waitFor(() -> ShadowToast.shownToastCount() == 4);
        assertEquals("网络连接失败，请检查服务器地址", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void homeListsLoadOnceMoreWhenTheTabComesBack() throws Exception {
        login();
        com.garnelor.ahb.activity.MainActivity m =
                Robolectric.buildActivity(com.garnelor.ahb.activity.MainActivity.class).setup().get();
        waitFor(() -> count(m, R.id.recycler_view) == 10 && count(m, R.id.live_recycler) == 2);
        pullUp(m.findViewById(R.id.refreshLayout));
        waitFor(() -> count(m, R.id.recycler_view) == 12);
        ((BottomNavigationView) m.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_scan);
        waitFor(() -> shown(m) instanceof ScanFragment);
        m.onBackPressed();
        waitFor(() -> shown(m) instanceof HomeFragment);
        settle();
        assertEquals(10, count(m, R.id.recycler_view));
        assertEquals(2, count(m, R.id.live_recycler));
        assertEquals(2, ((SimpleImageBanner) m.findViewById(R.id.home_banner)).getItems().size());
    }
}
