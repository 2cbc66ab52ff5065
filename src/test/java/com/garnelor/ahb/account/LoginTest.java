/*
 * Robolectric tests of the login flow against the test server. A correct login stores its answer
 * and its tokens reach a web page, and a wrong password shows the server's message. Bad phone
 * numbers are refused before any request, a password can be reset with an SMS code, and saving a
 * new host sends requests to another server. Screens are built from the intents that earlier
 * screens started, and waitFor lets background requests finish.
 */
package com.garnelor.ahb.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.garnelor.ahb.R;
import com.garnelor.ahb.ServerTest;
import com.garnelor.ahb.activity.ForgetPassActivity;
import com.garnelor.ahb.activity.HostSettingActivity;
import com.garnelor.ahb.activity.LoginActivity;
import com.garnelor.ahb.activity.MainActivity;
import com.garnelor.ahb.activity.WebViewActivity;
import com.garnelor.ahb.utils.Utility;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import server.Accounts;
import server.StubServer;
import wendu.dsbridge.DWebView;

public class LoginTest extends ServerTest {

    @Test
    public void logsInAndStoresTheLogin() {
        LoginActivity a = submit(PHONE, "123456");
        waitFor(a::isFinishing);
        // The stored token must be one the server issued, found in its token map.
        assertNotNull(server.store.tokens.get(Utility.getUserToken(ctx)));
        assertEquals("1", Utility.getUserId(ctx));
        assertEquals("101", Utility.getCustId(ctx));
        assertEquals("张工", Utility.getPreference(ctx, "user_name", ""));
        assertEquals("华东热电有限公司", Utility.getPreference(ctx, "company_name", ""));
        assertEquals(PHONE, Utility.getPreference(ctx, "user_phone_num", ""));
        assertEquals("phone", Utility.getPreference(ctx, "login_type", ""));

        // A web page (the 通讯录 tab) opens at once with both tokens of the login answer.
        MainActivity m = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) m.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_contact);
        // The contact tab only starts an activity. Building that activity from its intent loads
        // the page, whose URL carries token and ctoken query parameters.
        WebViewActivity w = Robolectric.buildActivity(WebViewActivity.class, shadowOf(m).getNextStartedActivity())
                .setup().get();
        Uri url = Uri.parse(((DWebView) w.findViewById(R.id.webview)).getUrl());
        // Each token is looked up on the server, so the page gets the very tokens the login
        // stored: user 1 and customer 101.
        assertEquals("1", server.store.tokens.get(url.getQueryParameter("token")).userId);
        assertEquals("101", server.store.ctokens.get(url.getQueryParameter("ctoken")).customerId);
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        LoginActivity a = submit(PHONE, "654321");
        // Waits for any toast, then requires the server's text. The screen stays open and no token
        // is stored.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        assertEquals("", Utility.getUserToken(ctx));
    }

    @Test
    public void emptyOrInvalidPhoneIsCaughtBeforeAnyRequest() {
        // The empty phone is refused without waiting, so the toast is checked at once.
        submit("", "123456");
        assertEquals(ctx.getString(R.string.phone_num_empty), ShadowToast.getTextOfLatestToast());
        submit("12345", "123456");
        // settle gives any request time to reach the server, so the zero count below also covers
        // the second submit.
        settle();
        assertEquals(ctx.getString(R.string.phone_num_invalid), ShadowToast.getTextOfLatestToast());
        assertEquals(0, accounts().loginRequests);
    }

    /** The screen a link of the login screen opens, built from the Intent it started. */
    static <T extends Activity> T fromLogin(int link, Class<T> type) {
        LoginActivity l = Robolectric.buildActivity(LoginActivity.class).setup().get();
        l.findViewById(link).performClick();
        // The intent is checked for the expected class and then used to build that screen, so its
        // extras arrive as the app sent them.
        Intent i = shadowOf(l).getNextStartedActivity();
        assertEquals(type.getName(), i.getComponent().getClassName());
        return Robolectric.buildActivity(type, i).setup().get();
    }

    @Test
    public void forgottenPasswordIsReplacedThroughAnSmsCode() {
        ForgetPassActivity f = fromLogin(R.id.tv_forget_pass, ForgetPassActivity.class);
        type(f, R.id.et_phone_num, "13900000009");
        f.findViewById(R.id.tv_captcha).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(ctx.getString(R.string.not_registered_yet), ShadowToast.getTextOfLatestToast());
        // An unregistered number gets the not-registered toast, and no code is stored for it.
        assertNull(accounts().code("13900000009"));

        type(f, R.id.et_phone_num, PHONE);
        f.findViewById(R.id.tv_captcha).performClick();
        waitFor(() -> "验证码已经发送,请注意查收".equals(ShadowToast.getTextOfLatestToast()));
        String code = accounts().code(PHONE);
        // Types a six-digit code that differs from the real one: 000001 if the real code is
        // 000000, otherwise 000000.
        type(f, R.id.et_sms, code.equals("000000") ? "000001" : "000000");
        type(f, R.id.et_new_pass, "abcdef");
        type(f, R.id.et_confirm_pass, "abcdef");
        f.findViewById(R.id.bt_confirm).performClick();
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // After a failed confirm, the progress bar must be hidden again.
        assertEquals(View.GONE, f.findViewById(R.id.progress_bar).getVisibility());
        type(f, R.id.et_sms, code);
        f.findViewById(R.id.bt_confirm).performClick();
        waitFor(f::isFinishing);

        // The old password now fails and the new one logs in, so the reset reached the server.
        submit(PHONE, "123456");
        waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        LoginActivity a = submit(PHONE, "abcdef");
        waitFor(a::isFinishing);
    }

    @Test
    public void afterSaveRequestsGoToTheNewAddress() throws Exception {
        // A second server on a free port. The login must reach it and not the server that
        // ServerTest started.
        StubServer other = StubServer.start(0);
        try {
            HostSettingActivity h = fromLogin(R.id.tv_host, HostSettingActivity.class);
            type(h, R.id.et_ip, "127.0.0.1");
            // The port is the text after the last colon of the other server's base URL.
            type(h, R.id.et_port, other.baseUrl.substring(other.baseUrl.lastIndexOf(':') + 1));
            h.findViewById(R.id.bt_save).performClick();
            LoginActivity a = submit(PHONE, "123456");
            waitFor(a::isFinishing);
            // Exactly one login request reaches the new server, and none reaches the default one.
            assertEquals(1, other.store.area(Accounts.class).loginRequests);
            assertEquals(0, accounts().loginRequests);
            assertNotNull(other.store.tokens.get(Utility.getUserToken(ctx)));
        } finally {
            // finally stops the extra server even when an assertion fails.
            other.stop();
        }
    }
}
