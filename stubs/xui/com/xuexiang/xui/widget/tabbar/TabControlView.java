// Stand-in for XUI's TabControlView (com.xuexiang.xui.widget.tabbar.TabControlView): a row of
// text tabs taken from the layout's android:entries, the first selected; a tap on another tab
// selects it and reports its title and index.
package com.xuexiang.xui.widget.tabbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TabControlView extends LinearLayout {

    public interface OnTabSelectionChangedListener {
        void newSelection(String title, String value);
    }

    private OnTabSelectionChangedListener listener;
    private int selected;

    public TabControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.entries});
        CharSequence[] entries = a.getTextArray(0);
        a.recycle();
        if (entries != null) {
            for (int i = 0; i < entries.length; i++) {
                TextView tab = new TextView(context);
                tab.setText(entries[i]);
                tab.setGravity(Gravity.CENTER);
                tab.setPadding(8, 8, 8, 8);
                final int index = i;
                tab.setOnClickListener(v -> select(index));
                addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            }
        }
        paint();
    }

    public void setOnTabSelectionChangedListener(OnTabSelectionChangedListener listener) {
        this.listener = listener;
    }

    private void select(int index) {
        if (index == selected) {
            return;
        }
        selected = index;
        paint();
        if (listener != null) {
            // The value given is the tab's index as text in this stub, where the library gives the
            // entry of the tab from its separate values list.
            listener.newSelection(((TextView) getChildAt(index)).getText().toString(), String.valueOf(index));
        }
    }

    private void paint() {
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            tab.setSelected(i == selected);
            tab.setTextColor(i == selected ? 0xFFFFFFFF : 0xFF3F51B5);
            tab.setBackgroundColor(i == selected ? 0xFF3F51B5 : 0x00000000);
        }
    }
}
