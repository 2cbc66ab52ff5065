/*
 * Starts the StubServer on the port from the "port" system property, where 0 picks a free port,
 * and points both base URLs at it. It then opens the launcher under Robolectric, lets its requests
 * settle, prints the visible text of the window and stops the server.
 */
package com.garnelor.ahb;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garnelor.ahb.common.Url;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;

/**
 * The README's start: runs the server stand-in on the port given with -Dport, opens the launcher
 * against it under Robolectric and prints what the first screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        StubServer server = StubServer.start(Integer.getInteger("port", 0));
        Url.baseUrl = server.baseUrl;
        Url.garnelorUrl = server.baseUrl;
        System.out.println("server stand-in at " + server.baseUrl);
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        ServerTest.settle();
        print(a.getWindow().getDecorView(), "");
        server.stop();
    }

    private static void print(View v, String indent) {
        // Views that are not visible are skipped together with all their children.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        // Only non-empty text is printed, one line per view, indented one space per nesting level
        // below the decor view.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            System.out.println(indent + ((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                print(((ViewGroup) v).getChildAt(i), indent + " ");
            }
        }
    }
}
