// Stand-in for XUI's MaterialDialog (com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog):
// an android AlertDialog whose Builder takes the calls the app makes.
package com.xuexiang.xui.widget.dialog.materialdialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class MaterialDialog extends AlertDialog {

    protected MaterialDialog(Context context) {
        super(context);
    }

    /** which is DialogInterface.BUTTON_POSITIVE or BUTTON_NEGATIVE. */
    public interface SingleButtonCallback {
        /**
         * which is an int button constant here, where the library passes a DialogAction value.
         */
        void onClick(MaterialDialog dialog, int which);
    }

    public static class Builder {
        private final Context context;
        private CharSequence title;
        private CharSequence content;
        private CharSequence positiveText;
        private CharSequence negativeText;
        private SingleButtonCallback onPositive;
        private SingleButtonCallback onNegative;
        private int iconRes;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder title(int res) { return title(context.getText(res)); }

        public Builder title(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder content(int res) { return content(context.getText(res)); }

        public Builder content(CharSequence content) {
            this.content = content;
            return this;
        }

        public Builder positiveText(int res) { return positiveText(context.getText(res)); }

        public Builder positiveText(CharSequence text) {
            positiveText = text;
            return this;
        }

        public Builder negativeText(int res) { return negativeText(context.getText(res)); }

        public Builder negativeText(CharSequence text) {
            negativeText = text;
            return this;
        }

        public Builder onPositive(SingleButtonCallback callback) {
            onPositive = callback;
            return this;
        }

        public Builder onNegative(SingleButtonCallback callback) {
            onNegative = callback;
            return this;
        }

        public Builder iconRes(int res) {
            iconRes = res;
            return this;
        }

        /** Builds the dialog, shows it and returns it; a button closes it after its callback. */
        public MaterialDialog show() {
            MaterialDialog dialog = new MaterialDialog(context);
            dialog.setTitle(title);
            dialog.setMessage(content);
            if (iconRes != 0) {
                dialog.setIcon(iconRes);
            }
            button(dialog, DialogInterface.BUTTON_POSITIVE, positiveText, onPositive);
            button(dialog, DialogInterface.BUTTON_NEGATIVE, negativeText, onNegative);
            dialog.show();
            return dialog;
        }

        private static void button(MaterialDialog dialog, int which, CharSequence text, SingleButtonCallback callback) {
            if (text != null) {
                dialog.setButton(which, text, (d, w) -> {
                    if (callback != null) {
                        callback.onClick(dialog, w);
                    }
                });
            }
        }
    }
}
