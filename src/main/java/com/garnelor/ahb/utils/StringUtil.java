package com.garnelor.ahb.utils;

import android.widget.EditText;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Form checks and string helpers. isPasswordValid and isConfirmPassword answer true for the fault
 * (too short, differ), as their callers read them.
 */
public class StringUtil {

    private static String text(EditText et) {
        return et.getText() == null ? "" : et.getText().toString();
    }

    /** Nothing but blanks in the field. */
    public static boolean isBlankEdit(EditText et) {
        return text(et).trim().isEmpty();
    }

    /** A mainland mobile number: 11 digits starting 13 to 19. */
    public static boolean isMobile(String s) {
        return s != null && s.matches("1[3-9]\\d{9}");
    }

    public static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    public static boolean isPasswordEmpty(EditText et) {
        return text(et).isEmpty();
    }

    /** True when the password is shorter than 6 characters. */
    public static boolean isPasswordValid(EditText et) {
        return text(et).length() < 6;
    }

    /** True when the two passwords differ. */
    public static boolean isConfirmPassword(EditText pass, EditText confirm) {
        return !text(pass).equals(text(confirm));
    }

    /** The value of query parameter name in url, null when it is absent. */
    public static String getParam(String url, String name) {
        String query = url.substring(url.indexOf('?') + 1);
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && pair.substring(0, eq).equals(name)) {
                return pair.substring(eq + 1);
            }
        }
        return null;
    }

    /** value rounded half up to scale decimals, e.g. (2.005, 2) gives "2.01". */
    public static String converDoubleToString(double value, int scale) {
        return BigDecimal.valueOf(value).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }
}
