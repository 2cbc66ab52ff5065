// Stand-in for XUI's TimePickerBuilder (com.xuexiang.xui.widget.picker.widget.builder): collects
// the listeners, shown fields and title for a TimePickerView.
package com.xuexiang.xui.widget.picker.widget.builder;

import android.content.Context;

import com.xuexiang.xui.widget.picker.widget.TimePickerView;

public class TimePickerBuilder {
    private final Context context;
    private final TimePickerView.OnTimeSelectListener listener;
    private TimePickerView.OnTimeSelectChangeListener changeListener;
    private boolean[] type = {true, true, true, false, false, false};
    private String title;

    public TimePickerBuilder(Context context, TimePickerView.OnTimeSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public TimePickerBuilder setTimeSelectChangeListener(TimePickerView.OnTimeSelectChangeListener listener) {
        changeListener = listener;
        return this;
    }

    /** Which of year, month, day, hours, minutes, seconds the picker shows. */
    public TimePickerBuilder setType(boolean... type) {
        this.type = type;
        return this;
    }

    public TimePickerBuilder setTitleText(String title) {
        this.title = title;
        return this;
    }

    public TimePickerView build() {
        return new TimePickerView(context, listener, changeListener, type, title);
    }
}
