/*
 * Robolectric test that the host settings screen's reset button empties the address and port
 * fields, restores Url.baseUrl to its default and closes the screen.
 */
package com.garnelor.ahb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garnelor.ahb.activity.HostSettingActivity;
import com.garnelor.ahb.common.Url;
import com.garnelor.ahb.databinding.ActivityHostSettingBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HostSettingActivityTest {
    private HostSettingActivity open() {
        return Robolectric.buildActivity(HostSettingActivity.class).setup().get();
    }

    private ActivityHostSettingBinding binding(HostSettingActivity a) {
        // The first child of the content frame is the layout the activity set as its content view,
        // so binding to it reaches the same views.
        return ActivityHostSettingBinding.bind(((android.view.ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0));
    }

    @Test
    public void resetClearsTheFieldsAndRestoresTheDefault() {
        String def = "https://api.server.example:2443";
        // A non-default address is set before opening, so the test can see reset change it.
        Url.baseUrl = "http://127.0.0.1:1";
        HostSettingActivity a = open();
        ActivityHostSettingBinding b = binding(a);
        b.etIp.setText("127.0.0.1");
        b.etPort.setText("1");
        b.btReset.performClick();
        assertEquals("", b.etIp.getText().toString());
        assertEquals("", b.etPort.getText().toString());
        assertEquals(def, Url.baseUrl);
        // isFinishing confirms the activity called finish after resetting.
        assertTrue(a.isFinishing());
    }
}
