/*
 * Binds CustomerItem rows into item_customer and forwards taps to one optional listener. The click
 * handler reads mListener only when the row is tapped, so a listener set after rows were bound
 * still receives their taps.
 */
package com.garnelor.ahb.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.garnelor.ahb.R;
import com.garnelor.ahb.base.BaseRecylerViewAdapter;
import com.garnelor.ahb.base.BaseViewHolder;
import com.garnelor.ahb.entity.CustomerItem;

import java.util.List;

/**
 * One customer: short name and full name; a tap goes to the listener.
 */
public class CustomerAdapter extends BaseRecylerViewAdapter<CustomerItem> {
    /**
     * Null until setOnItemClickListener is called; until then taps do nothing.
     */
    private OnItemClickListener mListener;

    public CustomerAdapter(Context context, List<CustomerItem> datas) {
        super(context, datas);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    @Override
    protected void bindData(BaseViewHolder holder, CustomerItem bean, int position) {
        TextView shortName = holder.getView(R.id.tv_customer_short);
        TextView name = holder.getView(R.id.tv_customer_name);
        shortName.setText(bean.getShortName());
        name.setText(bean.getName());
        // The item and position are captured when the row is bound, not when it is tapped.
        holder.itemView.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onItemClick(v, bean, position);
            }
        });
    }

    @Override
    protected int getLayout(int viewType) {
        return R.layout.item_customer;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, CustomerItem item, int position);
    }
}
