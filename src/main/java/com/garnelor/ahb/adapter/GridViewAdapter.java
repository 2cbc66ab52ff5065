/*
 * Feeds a GridView from the caller's list of GridBean points. It inflates item_grid only when no
 * recycled view is offered, and it sets the value and name on each call. The list is read
 * directly, so changes show once the grid asks the adapter again.
 */
package com.garnelor.ahb.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garnelor.ahb.R;
import com.garnelor.ahb.entity.GridBean;

import java.util.List;

/**
 * One cell per consumption point: its value with unit, and its name.
 */
public class GridViewAdapter extends BaseAdapter {
    private final Context mContext;
    private final List<GridBean> mList;

    public GridViewAdapter(Context context, List<GridBean> list) {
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell already has the layout; only a null convertView needs inflating.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_grid, parent, false);
        }
        // The unit follows the value with no space, and a null unit adds nothing: value 12.5 with
        // unit kWh shows as 12.5kWh.
        GridBean bean = mList.get(position);
        ((TextView) convertView.findViewById(R.id.tv_grid_value)).setText(bean.value + (bean.unit == null ? "" : bean.unit));
        ((TextView) convertView.findViewById(R.id.tv_grid_name)).setText(bean.pointName);
        return convertView;
    }
}
