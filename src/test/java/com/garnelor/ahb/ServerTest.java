package com.garnelor.ahb;

import android.content.Context;
import android.os.Looper;

import com.garnelor.ahb.common.Url;
import com.garnelor.ahb.utils.Utility;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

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

    protected Accounts accounts() {
        return server.store.area(Accounts.class);
    }

    /** Stores a login for the seeded user, as the login screen would, and its customer token, as
     * switching customer would. */
    protected void login() {
        Accounts.User u = accounts().user(PHONE);
        Utility.setPreference(ctx, "user_login_token", accounts().login(PHONE));
        Utility.setPreference(ctx, "user_login_userid", u.id);
        Utility.setPreference(ctx, "customer_id", u.customerId);
        Utility.setPreference(ctx, "customer_token", server.store.newCustomerToken(u.id, u.customerId));
        Utility.setPreference(ctx, "user_name", u.name);
        Utility.setPreference(ctx, "company_name", u.company);
    }

    /** Runs the main looper until the condition holds (requests finish on their own thread). */
    protected void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 5000;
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
    protected void settle() {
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
}
