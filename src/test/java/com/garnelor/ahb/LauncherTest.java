/*
 * Robolectric tests of the launcher's bottom navigation against the test server from ServerTest.
 * Signed out, they check the four tabs, that home is shown first, and that picking the work or
 * task tab starts the login screen and leaves home selected. After login, they check that the task
 * tab shows its fragment and the statistics button.
 */
package com.garnelor.ahb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.garnelor.ahb.activity.LoginActivity;
import com.garnelor.ahb.fragment.HomeFragment;
import com.garnelor.ahb.fragment.TaskFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.robolectric.Robolectric;

public class LauncherTest extends ServerTest {

    @Test
    public void opensOnHomeAndGatesWorkAndTaskBehindLogin() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        // settle lets the home screen's requests answer before the shown fragment is checked.
        settle();
        BottomNavigationView nav = a.findViewById(R.id.nav_view);
        assertEquals(4, nav.getMenu().size());
        assertEquals(R.id.navigation_home, nav.getSelectedItemId());
        assertTrue(shown(a) instanceof HomeFragment);

        nav.setSelectedItemId(R.id.navigation_work);
        // getNextStartedActivity removes the intent it returns, so the next check sees only the
        // task tab's launch.
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        nav.setSelectedItemId(R.id.navigation_task);
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // The gated tabs must not become selected.
        assertEquals(R.id.navigation_home, nav.getSelectedItemId());
    }

    @Test
    public void loggedInTheTaskTabShowsTasksAndTheStatisticsButton() {
        // Login comes before the activity is built, so the activity starts with the stored token.
        login();
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        BottomNavigationView nav = a.findViewById(R.id.nav_view);
        nav.setSelectedItemId(R.id.navigation_task);
        settle();
        assertTrue(shown(a) instanceof TaskFragment);
        assertEquals(View.VISIBLE, a.findViewById(R.id.ib_statistic).getVisibility());
    }
}
