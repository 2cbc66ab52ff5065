/*
 * Tests of sign-up: by phone, through a third-party login (wechat or ding), and when requests fail
 * while offline. confirm types a phone number, asks for an SMS code, sends a wrong code and then
 * the right one. register fills RegInfoActivity's form and submits it. next polls the application
 * for the next started activity. Each test checks the screens the flow opens, then checks the
 * server's user record and tokens together with the preferences the app saved.
 */
package com.garnelor.ahb.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.garnelor.ahb.R;
import com.garnelor.ahb.ServerTest;
import com.garnelor.ahb.activity.MainActivity;
import com.garnelor.ahb.activity.RegInfoActivity;
import com.garnelor.ahb.activity.RegisterActivity;
import com.garnelor.ahb.common.Url;
import com.garnelor.ahb.utils.Utility;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.Accounts;

public class RegisterTest extends ServerTest {

    /** Asks a code for the phone and confirms it: the wrong code first, then the right one. */
    private void confirm(RegisterActivity r, String phone) {
        type(r, R.id.et_phone_num, phone);
        r.findViewById(R.id.tv_captcha).performClick();
        waitFor(() -> "验证码已经发送,请注意查收".equals(ShadowToast.getTextOfLatestToast()));
        TextView captcha = r.findViewById(R.id.tv_captcha);
        assertFalse("counting down", captcha.isEnabled());
        // The code button is disabled and shows a 60-second countdown right after the code is
        // sent.
        assertEquals("60s", captcha.getText().toString());
        String code = accounts().code(phone);
        // A wrong code that surely differs from the issued one: 000001 when the issued code is
        // 000000, otherwise 000000.
        type(r, R.id.et_sms, code.equals("000000") ? "000001" : "000000");
        r.findViewById(R.id.bt_register).performClick();
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // After the wrong code is rejected, the button's alpha is back to 1 and the progress bar
        // is hidden, so the user can submit again.
        assertEquals(1f, r.findViewById(R.id.bt_register).getAlpha(), 0);
        assertEquals(View.GONE, r.findViewById(R.id.progress_bar).getVisibility());
        type(r, R.id.et_sms, code);
        r.findViewById(R.id.bt_register).performClick();
    }

    /** Fills RegInfoActivity's form and registers. */
    private void register(RegInfoActivity info, String company, String confirm) {
        type(info, R.id.et_name, "李工");
        type(info, R.id.et_password, "pass123");
        type(info, R.id.et_confirm_password, confirm);
        type(info, R.id.et_company, company);
        info.findViewById(R.id.bt_register).performClick();
    }

    private Intent next() {
        // A one-element array lets the lambda store the intent it finds, since a lambda can only
        // capture effectively final locals; waitFor polls until some activity has been started.
        Intent[] i = new Intent[1];
        waitFor(() -> (i[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return i[0];
    }

    @Test
    public void registersByPhone() {
        RegisterActivity r = LoginTest.fromLogin(R.id.tv_register, RegisterActivity.class);
        type(r, R.id.et_phone_num, PHONE);
        // PHONE already belongs to an account, so asking for a code shows already_registered and
        // the server issues no code.
        r.findViewById(R.id.tv_captcha).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(ctx.getString(R.string.already_registered), ShadowToast.getTextOfLatestToast());
        assertNull(accounts().code(PHONE));

        confirm(r, "13900000002");
        Intent i = next();
        assertEquals(RegInfoActivity.class.getName(), i.getComponent().getClassName());
        RegInfoActivity info = Robolectric.buildActivity(RegInfoActivity.class, i).setup().get();
        // Typing a company fragment shows a suggestion list; "华东" is expected to match two
        // companies, and picking the first fills the field.
        type(info, R.id.et_company, "华东");
        ListView list = info.findViewById(R.id.lv_list);
        waitFor(() -> list.getVisibility() == View.VISIBLE && list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getCount());
        list.performItemClick(null, 0, 0);
        assertEquals("华东热电有限公司", ((TextView) info.findViewById(R.id.et_company)).getText().toString());
        // With a confirmation that differs from the password, the form only shows
        // password_and_confirm_not_same; the second call then registers.
        register(info, "华东热电有限公司", "pass124");
        assertEquals(ctx.getString(R.string.password_and_confirm_not_same), ShadowToast.getTextOfLatestToast());
        register(info, "华东热电有限公司", "pass123");

        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
        Accounts.User u = accounts().user("13900000002");
        assertEquals("pass123", u.password);
        assertEquals(u.id, Utility.getUserId(ctx));
        // The company picked from the suggestions is expected to be customer 101.
        assertEquals("101", Utility.getCustId(ctx));
        assertEquals("李工", Utility.getPreference(ctx, "user_name", ""));
        assertEquals("phone", Utility.getPreference(ctx, "login_type", ""));
        assertNotNull(server.store.tokens.get(Utility.getUserToken(ctx)));
        assertNotNull(server.store.ctokens.get(Utility.getCustomerToken(ctx)));
    }

    /**
     * Builds RegisterActivity as a third-party login would open it, carrying the login type, ids
     * and profile fields as extras.
     */
    private RegisterActivity third(String type, String openid, String unionid) {
        Intent i = new Intent(ctx, RegisterActivity.class).putExtra("type", type).putExtra("nick", "李工")
                .putExtra("openid", openid).putExtra("unionid", unionid).putExtra("sex", "1")
                .putExtra("country", "中国").putExtra("city", "杭州").putExtra("province", "浙江")
                .putExtra("headimgurl", "https://assets.example/h.png");
        return Robolectric.buildActivity(RegisterActivity.class, i).setup().get();
    }

    @Test
    public void boundWechatLogsInAndUnboundDingRegisters() {
        // This wechat openid is expected to be bound to user 1 already, so confirming the phone
        // logs in as that user and closes the screen without the sign-up form.
        RegisterActivity r = third("wechat", "wx-openid-1", "wx-unionid-1");
        confirm(r, "13900000003");
        waitFor(r::isFinishing);
        assertEquals("1", Utility.getUserId(ctx));
        assertEquals("wechat", Utility.getPreference(ctx, "login_type", ""));
        assertNotNull(server.store.tokens.get(Utility.getUserToken(ctx)));
        assertNotNull(server.store.ctokens.get(Utility.getCustomerToken(ctx)));

        // An unbound ding login goes on to RegInfoActivity, which receives the unionid; after
        // registering, the ding profile is stored on the new user.
        r = third("ding", "ding-openid-9", "ding-unionid-9");
        confirm(r, "13900000004");
        Intent i = next();
        assertEquals(RegInfoActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("ding-unionid-9", i.getStringExtra("unionid"));
        register(Robolectric.buildActivity(RegInfoActivity.class, i).setup().get(), "江南水泥股份有限公司", "pass123");
        // Waits for the start that follows registration, so the checks below see the finished
        // sign-up.
        next();
        Accounts.User u = accounts().user("13900000004");
        assertEquals("ding-openid-9", u.ding.get("openid").getAsString());
        assertEquals("李工", u.ding.get("nick").getAsString());
        assertEquals(u.id, Utility.getUserId(ctx));
        assertEquals("ding", Utility.getPreference(ctx, "login_type", ""));
    }

    /** Waits until the answer of the request just sent is queued for the main thread, then goes offline. */
    private static void offlineOnceAnswered() throws Exception {
        // Polls up to 500 times at 10 ms (about 5 seconds) while the main looper is idle, stopping
        // once a task, the answer, is queued; going offline then makes only the request that
        // follows fail.
        for (int i = 0; i < 500 && shadowOf(Looper.getMainLooper()).isIdle(); i++) {
            Thread.sleep(10);
        }
        offline();
    }

    @Test
    public void failedRequestsLeaveRegisteringOpenToRetry() throws Exception {
        String failed = "网络连接失败，请检查服务器地址";
        // Offline from the start, so the first register tap fails.
        offline();
        // Not on screen, so a tap queues no drawing: the next task of the main thread is an answer.
        RegisterActivity r = Robolectric.buildActivity(RegisterActivity.class, new Intent(ctx, RegisterActivity.class)
                .putExtra("type", "wechat").putExtra("sex", "1")).create().start().resume().get();
        type(r, R.id.et_phone_num, "13900000003");
        type(r, R.id.et_sms, "000000");
        r.findViewById(R.id.bt_register).performClick();
        // When the request fails, the progress bar hides, the button alpha returns to 1 and the
        // network toast shows.
        waitFor(() -> r.findViewById(R.id.progress_bar).getVisibility() == View.GONE);
        assertEquals(1f, r.findViewById(R.id.bt_register).getAlpha(), 0);
        assertEquals(failed, ShadowToast.getTextOfLatestToast());

        ShadowToast.reset();
        Intent i = new Intent(ctx, RegInfoActivity.class).putExtra("phone", "13900000003").putExtra("type", "phone");
        // Offline, the company lookup in RegInfoActivity fails with the same toast.
        type(Robolectric.buildActivity(RegInfoActivity.class, i).setup().get(), R.id.et_company, "华东");
        waitFor(() -> failed.equals(ShadowToast.getTextOfLatestToast()));

        ShadowToast.reset();
        // Pointing both urls back at the test server undoes offline() for the next request.
        Url.baseUrl = Url.garnelorUrl = server.baseUrl;
        TextView captcha = r.findViewById(R.id.tv_captcha);
        captcha.performClick();
        offlineOnceAnswered(); // the number is free; asking its code fails
        // After the failed code request, the button is enabled again and shows its idle label
        // instead of a countdown.
        waitFor(() -> failed.equals(ShadowToast.getTextOfLatestToast()) && captcha.isEnabled());
        assertEquals("获取验证码", captcha.getText().toString());

        // The server address is restored again, because offlineOnceAnswered went offline.
        Url.baseUrl = Url.garnelorUrl = server.baseUrl;
        captcha.performClick();
        waitFor(() -> "验证码已经发送,请注意查收".equals(ShadowToast.getTextOfLatestToast()));
        type(r, R.id.et_sms, accounts().code("13900000003"));
        r.findViewById(R.id.bt_register).performClick();
        offlineOnceAnswered(); // the code is right; binding the number fails
        // The binding request fails after the code check passed; the button alpha returning to 1
        // marks the failure as handled.
        waitFor(() -> r.findViewById(R.id.bt_register).getAlpha() == 1f);
        assertEquals(failed, ShadowToast.getTextOfLatestToast());
    }
}
