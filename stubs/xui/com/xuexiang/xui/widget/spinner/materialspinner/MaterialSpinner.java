// Stand-in for XUI's MaterialSpinner (com.xuexiang.xui.widget.spinner.materialspinner): a
// TextView showing the selected item; a tap lists the items in a dialog. Items come from
// setItems or from the layout's android:entries.
package com.xuexiang.xui.widget.spinner.materialspinner;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MaterialSpinner extends TextView {

    public interface OnItemSelectedListener {
        void onItemSelected(MaterialSpinner view, int position, long id, Object item);
    }

    private final List<Object> items = new ArrayList<>();
    private OnItemSelectedListener listener;
    private int selectedIndex;

    public MaterialSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.entries});
        CharSequence[] entries = a.getTextArray(0);
        a.recycle();
        if (entries != null) {
            setItems(Arrays.asList(entries));
        }
        setOnClickListener(v -> {
            CharSequence[] labels = new CharSequence[items.size()];
            for (int i = 0; i < labels.length; i++) {
                labels[i] = String.valueOf(items.get(i));
            }
            // A tap opens the items in an AlertDialog list here, unlike the library, which drops
            // them down in a popup anchored below the spinner.
            new AlertDialog.Builder(getContext()).setItems(labels, (d, which) -> {
                if (which == selectedIndex) {
                    return;
                }
                setSelectedIndex(which);
                if (listener != null) {
                    listener.onItemSelected(this, which, which, items.get(which));
                }
            }).show();
        });
    }

    public void setItems(List<?> list) {
        items.clear();
        items.addAll(list);
        setSelectedIndex(0);
    }

    /** Shows the item at index; the listener hears only the user picking another item. */
    public void setSelectedIndex(int index) {
        if (index < items.size()) {
            selectedIndex = index;
            setText(String.valueOf(items.get(index)));
        }
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }
}
