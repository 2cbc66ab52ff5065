package com.garnelor.ahb.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ValidatorsAndPreferenceTest {
    private final Context ctx = RuntimeEnvironment.getApplication();

    private EditText et(String s) {
        EditText e = new EditText(ctx);
        e.setText(s);
        return e;
    }

    @Test
    public void validatorsAnswerTrueForTheFault() {
        assertTrue("5 chars is too short", StringUtil.isPasswordValid(et("12345")));
        assertFalse(StringUtil.isPasswordValid(et("123456")));
        assertTrue("different passwords", StringUtil.isConfirmPassword(et("abc123"), et("abc124")));
        assertFalse(StringUtil.isConfirmPassword(et("abc123"), et("abc123")));
        assertTrue(StringUtil.isBlankEdit(et("  ")));
        assertTrue(StringUtil.isPasswordEmpty(et("")));
    }

    @Test
    public void mobileIsElevenDigitsFrom13To19() {
        assertTrue(StringUtil.isMobile("13812345678"));
        assertTrue(StringUtil.isMobile("19912345678"));
        assertFalse(StringUtil.isMobile("12812345678"));
        assertFalse(StringUtil.isMobile("1381234567"));
        assertFalse(StringUtil.isMobile("138123456789"));
        assertFalse(StringUtil.isMobile("1381234567a"));
        assertEquals("A1", StringUtil.getParam("http://h/e?x=1&code=A1", "code"));
    }

    @Test
    public void preferenceDefaultsAndClear() {
        Preference p = Preference.getInstance(ctx);
        assertEquals("", p.getData("missing"));
        assertEquals("d", p.getData("missing", "d"));
        assertEquals(7, p.getIntData("missing", 7));
        p.setData("k", "v");
        p.setIntData("n", 3);
        assertEquals("v", Preference.getInstance(ctx).getData("k"));
        assertEquals(3, Preference.getInstance(ctx).getIntData("n", 0));
        Utility.setPreference(ctx, "user_login_token", "t");
        p.clear();
        assertEquals("", p.getData("k"));
        assertEquals(0, p.getIntData("n", 0));
        assertEquals("clearing task data keeps the login", "t", Utility.getUserToken(ctx));
    }
}
