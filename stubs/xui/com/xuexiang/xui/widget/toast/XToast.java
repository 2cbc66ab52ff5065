// Stand-in for XUI's XToast (com.xuexiang.xui.widget.toast.XToast): plain android.widget.Toast
// objects, told apart by background colour where the platform still gives a toast a view.
package com.xuexiang.xui.widget.toast;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

public final class XToast {
    private static Toast sLast;

    private XToast() {
    }

    public static Toast normal(Context c, CharSequence m, int d) { return make(c, m, d, 0); }
    public static Toast normal(Context c, CharSequence m) { return normal(c, m, Toast.LENGTH_SHORT); }
    public static Toast normal(Context c, int id, int d) { return normal(c, c.getText(id), d); }
    public static Toast normal(Context c, int id) { return normal(c, c.getText(id), Toast.LENGTH_SHORT); }

    public static Toast error(Context c, CharSequence m, int d) { return make(c, m, d, 0xFFD50000); }
    public static Toast error(Context c, CharSequence m) { return error(c, m, Toast.LENGTH_SHORT); }
    public static Toast error(Context c, int id, int d) { return error(c, c.getText(id), d); }
    public static Toast error(Context c, int id) { return error(c, c.getText(id), Toast.LENGTH_SHORT); }

    public static Toast success(Context c, CharSequence m, int d) { return make(c, m, d, 0xFF388E3C); }
    public static Toast success(Context c, CharSequence m) { return success(c, m, Toast.LENGTH_SHORT); }
    public static Toast success(Context c, int id, int d) { return success(c, c.getText(id), d); }
    public static Toast success(Context c, int id) { return success(c, c.getText(id), Toast.LENGTH_SHORT); }

    public static Toast info(Context c, CharSequence m, int d) { return make(c, m, d, 0xFF3F51B5); }
    public static Toast info(Context c, CharSequence m) { return info(c, m, Toast.LENGTH_SHORT); }
    public static Toast info(Context c, int id, int d) { return info(c, c.getText(id), d); }
    public static Toast info(Context c, int id) { return info(c, c.getText(id), Toast.LENGTH_SHORT); }

    public static Toast warning(Context c, CharSequence m, int d) { return make(c, m, d, 0xFFFFA900); }
    public static Toast warning(Context c, CharSequence m) { return warning(c, m, Toast.LENGTH_SHORT); }
    public static Toast warning(Context c, int id, int d) { return warning(c, c.getText(id), d); }
    public static Toast warning(Context c, int id) { return warning(c, c.getText(id), Toast.LENGTH_SHORT); }

    private static Toast make(Context context, CharSequence message, int duration, int color) {
        Config config = Config.get();
        // Without a queue a new toast replaces the one still on screen.
        if (!config.allowQueue && sLast != null) {
            sLast.cancel();
        }
        // The message goes into the platform's own toast layout, unlike the library, which sets
        // its own layout with an icon and a tinted background, so here a normal toast is left with
        // the system look.
        Toast toast = Toast.makeText(context, message, duration);
        // Text toasts of apps targeting Android 11+ have no view to style.
        View view = toast.getView();
        if (view != null) {
            view.setAlpha(config.alpha / 255f);
            if (color != 0) {
                view.setBackgroundColor(color);
            }
            TextView text = view.findViewById(android.R.id.message);
            if (text != null && config.typeface != null) {
                text.setTypeface(config.typeface);
            }
        }
        sLast = toast;
        return toast;
    }

    public static final class Config {
        private static final Config INSTANCE = new Config();
        private int alpha = 255;
        private Typeface typeface;
        private boolean allowQueue = true;

        public static Config get() {
            return INSTANCE;
        }

        public Config setAlpha(int alpha) {
            this.alpha = alpha;
            return this;
        }

        public Config setToastTypeface(Typeface typeface) {
            this.typeface = typeface;
            return this;
        }

        public Config allowQueue(boolean allowQueue) {
            this.allowQueue = allowQueue;
            return this;
        }
    }
}
