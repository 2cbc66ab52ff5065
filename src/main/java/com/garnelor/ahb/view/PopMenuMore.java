/*
 * Shows a list of text rows in a focusable PopupWindow below an anchor view. Items are appended
 * with addItems and kept. Each showAsDropDown rebuilds the rows from the current items, drawing
 * selected ones white on blue and the rest dark grey on white. A tap dismisses the window and then
 * calls the listener with the row's view, item and index.
 */
package com.garnelor.ahb.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garnelor.ahb.utils.Utility;

import java.util.ArrayList;
import java.util.List;

/**
 * A drop-down list of items; the selected one is highlighted. Tapping an item closes the menu
 * and reports it. The rows are built at each show, so selection changes made by the listener
 * appear next time.
 */
public class PopMenuMore {

    public interface OnItemSelectedListener {
        void onItemSelected(View view, PopMenuMoreItem item, int position);
    }

    private final Context mContext;
    /**
     * Items only accumulate: adding the same list twice shows each entry twice, and nothing
     * removes them.
     */
    private final List<PopMenuMoreItem> mItems = new ArrayList<>();
    private final LinearLayout mList;
    private final PopupWindow mWindow;
    private OnItemSelectedListener mListener;

    public PopMenuMore(Context context) {
        mContext = context;
        mList = new LinearLayout(context);
        mList.setOrientation(LinearLayout.VERTICAL);
        mList.setBackgroundColor(Color.WHITE);
        // The last argument makes the window focusable. With outside touches enabled and a
        // background set, a touch outside dismisses it.
        mWindow = new PopupWindow(mList, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        mWindow.setOutsideTouchable(true);
    }

    public void addItems(List<PopMenuMoreItem> items) {
        mItems.addAll(items);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        mListener = listener;
    }

    public void showAsDropDown(View anchor) {
        // Rows from the previous show are removed first. Otherwise each show would append another
        // copy.
        mList.removeAllViews();
        // 10 dp, doubled at the sides: at density 2 each row gets 40 px left and right and 20 px
        // top and bottom.
        int pad = Utility.dp2px(mContext, 10);
        for (int i = 0; i < mItems.size(); i++) {
            final PopMenuMoreItem item = mItems.get(i);
            // The index is copied to a final local so the click lambda can capture it. It counts
            // over all items ever added.
            final int position = i;
            TextView tv = new TextView(mContext);
            tv.setText(item.text);
            tv.setPadding(pad * 2, pad, pad * 2, pad);
            tv.setTextColor(item.isselect ? Color.WHITE : Color.DKGRAY);
            tv.setBackgroundColor(item.isselect ? Color.parseColor("#3F7FD0") : Color.WHITE);
            tv.setOnClickListener(v -> {
                // The window is dismissed before the callback, so selection changes the listener
                // makes show up when rows are rebuilt at the next show.
                mWindow.dismiss();
                if (mListener != null) {
                    mListener.onItemSelected(v, item, position);
                }
            });
            mList.addView(tv, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        mWindow.showAsDropDown(anchor);
    }
}
