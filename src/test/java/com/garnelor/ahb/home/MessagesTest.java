/*
 * Tests of the message screens: the tabbed message list and the inbox, each paged with pull-up,
 * marked read for the current tab or for all loaded rows, and showing the network toast when
 * offline. The helpers add unread messages to the server store, find a tab's view by its
 * section_tag argument, and count unread messages of a type on the server. Assertions read the
 * server's messages to see what a tap changed.
 */
package com.garnelor.ahb.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.garnelor.ahb.R;
import com.garnelor.ahb.ServerTest;
import com.garnelor.ahb.activity.InboxActivity;
import com.garnelor.ahb.activity.InboxDetailActivity;
import com.garnelor.ahb.activity.MessageActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import server.Messages;

public class MessagesTest extends ServerTest {

    private Messages messages() {
        return server.store.area(Messages.class);
    }

    /** Adds n unread messages of the seeded user to the list (type null: inbox). */
    private void add(List<Messages.Message> to, String type, int n) {
        for (int i = 0; i < n; i++) {
            Messages.Message m = new Messages.Message();
            // Ids start at 900, and each message is of user 1, the seeded user; its title, model
            // and content share one text.
            m.id = String.valueOf(900 + i);
            m.userId = "1";
            m.type = type;
            m.title = m.msgModel = m.content = "第" + i + "条";
            to.add(m);
        }
    }

    private View tab(MessageActivity a, String type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            // Each tab fragment is told apart by its section_tag argument; a type with no fragment
            // fails the test with an AssertionError.
            if (type.equals(f.requireArguments().getString("section_tag"))) {
                return f.requireView();
            }
        }
        throw new AssertionError("no tab " + type);
    }

    private int unread(String type) {
        int n = 0;
        for (Messages.Message m : messages().messages) {
            // Counts messages of the given type on the server that are still unread.
            n += type.equals(m.type) && !m.read ? 1 : 0;
        }
        return n;
    }

    @Test
    public void messageTabsArePagedCountUnreadAndMarkTheCurrentTabRead() throws Exception {
        login();
        add(messages().messages, "expert", 10);
        MessageActivity a = Robolectric.buildActivity(MessageActivity.class,
                new Intent(ctx, MessageActivity.class).putExtra("item", 1)).setup().get();
        ViewPager pager = a.findViewById(R.id.view_pager);
        assertEquals(1, pager.getCurrentItem());
        assertEquals(3, ((TabLayout) a.findViewById(R.id.tabs)).getTabCount());
        // Of the three tabs, emergency is expected to list two messages and notic to show its
        // empty view.
        waitFor(() -> ((RecyclerView) tab(a, "emergency").findViewById(R.id.recyclerView)).getAdapter().getItemCount() == 2
                && tab(a, "notic").findViewById(R.id.rl_empty).getVisibility() == View.VISIBLE);

        pager.setCurrentItem(2);
        // The third tab has nothing unread, so mark-all-read only shows a toast.
        a.findViewById(R.id.tv_all_read).performClick();
        assertEquals("没有未读数据可以标记", ShadowToast.getTextOfLatestToast());

        pager.setCurrentItem(0);
        View expert = tab(a, "expert");
        waitFor(() -> ((RecyclerView) expert.findViewById(R.id.recyclerView)).getAdapter().getItemCount() == 10);
        pullUp(expert.findViewById(R.id.refreshLayout));
        // The expert tab shows ten messages, then thirteen after pulling up.
        waitFor(() -> ((RecyclerView) expert.findViewById(R.id.recyclerView)).getAdapter().getItemCount() == 13);
        a.findViewById(R.id.tv_all_read).performClick();
        // Marking all read asks for confirmation, which ok() accepts.
        ok();
        waitFor(() -> unread("expert") == 0);
        // Only the current tab's type is marked; emergency keeps its two unread messages.
        assertEquals(2, unread("emergency"));

        RecyclerView list = expert.findViewById(R.id.recyclerView);
        scrollWhileReloading(list, expert.findViewById(R.id.refreshLayout));
        // A reload during scrolling leaves the expert list at its first page of ten.
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        offline();
        pullUp(expert.findViewById(R.id.refreshLayout));
        // Offline, a pull-up hides the progress bar and shows the network toast.
        waitFor(() -> expert.findViewById(R.id.progress_bar).getVisibility() == View.GONE);
        assertEquals("网络连接失败，请检查服务器地址", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void inboxIsPagedOpensADetailThatIsMarkedReadAndMarksAllLoadedRead() throws Exception {
        login();
        add(messages().inbox, null, 10);
        ActivityController<InboxActivity> c = Robolectric.buildActivity(InboxActivity.class).setup();
        InboxActivity a = c.get();
        waitFor(() -> count(a, R.id.recycler_view) == 10);
        pullUp(a.findViewById(R.id.refresh_layout));
        waitFor(() -> count(a, R.id.recycler_view) == 13);

        RecyclerView list = a.findViewById(R.id.recycler_view);
        list.measure(0, 0);
        // Laid out at 1000x2000, the list creates row views so the second row can be clicked.
        list.layout(0, 0, 1000, 2000);
        list.getChildAt(1).performClick();
        Intent open = shadowOf(a.getApplication()).getNextStartedActivity();
        assertEquals(InboxDetailActivity.class.getName(), open.getComponent().getClassName());
        InboxDetailActivity d = Robolectric.buildActivity(InboxDetailActivity.class, open).setup().get();
        // Opening the detail marks only that message, index 1, read on the server; index 0 stays
        // unread.
        waitFor(() -> messages().inbox.get(1).read);
        waitFor(() -> text(d, R.id.tv_message).equals("今日巡检任务尚未完成。"));
        assertEquals("巡检提醒", text(d, R.id.tv_title));
        assertTrue(!messages().inbox.get(0).read);

        c.pause().resume(); // back from the detail: the list starts over at page 1
        waitFor(() -> count(a, R.id.recycler_view) == 10);
        pullUp(a.findViewById(R.id.refresh_layout));
        waitFor(() -> count(a, R.id.recycler_view) == 13);

        a.findViewById(R.id.tv_all_read).performClick();
        ok();
        // Marking all read, after confirming, leaves every inbox message read on the server.
        waitFor(() -> messages().inbox.stream().allMatch(m -> m.read));

        offline();
        a.findViewById(R.id.tv_all_read).performClick();
        // Offline, the confirmed mark-all-read request fails with the network toast.
        ok();
        waitFor(() -> "网络连接失败，请检查服务器地址".equals(ShadowToast.getTextOfLatestToast()));
    }
}
