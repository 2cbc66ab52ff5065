// Stand-in for XUI's TimePickerView (com.xuexiang.xui.widget.picker.widget.TimePickerView): a
// dialog of number wheels for the date fields the builder's type shows, handing the chosen Date
// to the select listener on confirm.
package com.xuexiang.xui.widget.picker.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    public interface OnTimeSelectChangeListener {
        void onTimeSelectChanged(Date date);
    }

    private final Context context;
    private final OnTimeSelectListener listener;
    private final OnTimeSelectChangeListener changeListener;
    private final boolean[] type;
    private final String title;
    private final Calendar calendar = Calendar.getInstance();
    private final NumberPicker[] pickers = new NumberPicker[FIELDS.length];

    public TimePickerView(Context context, OnTimeSelectListener listener,
                          OnTimeSelectChangeListener changeListener, boolean[] type, String title) {
        this.context = context;
        this.listener = listener;
        this.changeListener = changeListener;
        this.type = type;
        this.title = title;
    }

    /** Opens the dialog on the last chosen date (today at first). */
    public void show() {
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER);
        for (int i = 0; i < FIELDS.length; i++) {
            pickers[i] = null;
            if (!type[i]) {
                continue;
            }
            NumberPicker picker = new NumberPicker(context);
            // Months show 1-12; Calendar counts them from 0.
            picker.setMinValue(i == 0 ? 1900 : i == 1 || i == 2 ? 1 : 0);
            picker.setMaxValue(i == 0 ? 2100 : i == 1 ? 12 : i == 2 ? 31 : i == 3 ? 23 : 59);
            picker.setValue(calendar.get(FIELDS[i]) + (i == 1 ? 1 : 0));
            picker.setOnValueChangedListener((p, oldVal, newVal) -> {
                read();
                if (changeListener != null) {
                    changeListener.onTimeSelectChanged(calendar.getTime());
                }
            });
            pickers[i] = picker;
            row.addView(picker);
        }
        read();
        // The wheels open in a system AlertDialog here, whereas the library draws its own wheel
        // views with confirm and cancel buttons on top of the screen.
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(row)
                .setPositiveButton(android.R.string.ok, (d, w) -> {
                    read();
                    listener.onTimeSelect(calendar.getTime(), row);
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    /** Copies the wheels into the calendar, keeping the day within the chosen month. */
    private void read() {
        int day = pickers[2] != null ? pickers[2].getValue() : calendar.get(Calendar.DAY_OF_MONTH);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < FIELDS.length; i++) {
            if (pickers[i] != null && i != 2) {
                calendar.set(FIELDS[i], pickers[i].getValue() - (i == 1 ? 1 : 0));
            }
        }
        int max = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        if (pickers[2] != null) {
            pickers[2].setMaxValue(max);
        }
        calendar.set(Calendar.DAY_OF_MONTH, Math.min(day, max));
    }
}
