/*
 * Supplies the work menu GridView from the caller's list of MenuItem, inflating item_menu only
 * when no recycled view comes in. Because cells are reused, each call sets both the icon and the
 * name, and clears the icon when the item has none.
 */
package com.garnelor.ahb.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.garnelor.ahb.R;
import com.garnelor.ahb.entity.MenuItem;

import java.util.List;

/**
 * The work menu grid: each item's icon and name.
 */
public class MenuAdapter extends BaseAdapter {
    private final Context mContext;
    private final List<MenuItem> mList;

    public MenuAdapter(Context context, List<MenuItem> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids change whenever the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_menu, parent, false);
        }
        MenuItem item = mList.get(position);
        ImageView icon = convertView.findViewById(R.id.iv_menu_icon);
        // 0 means no icon is known for the name.
        if (item.getImg() != 0) {
            icon.setImageResource(item.getImg());
        } else {
            // A recycled cell would otherwise keep the previous item's icon when it is reused for
            // an item with no icon.
            icon.setImageDrawable(null);
        }
        ((TextView) convertView.findViewById(R.id.tv_menu_name)).setText(item.getName());
        return convertView;
    }
}
