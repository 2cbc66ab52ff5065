/*
 * Binds LiveItem rows into item_live. It loads the cover from the item's url with Glide, shows the
 * name, and passes taps to an optional listener with the item and the position it was bound at.
 */
package com.garnelor.ahb.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.garnelor.ahb.R;
import com.garnelor.ahb.base.BaseRecylerViewAdapter;
import com.garnelor.ahb.base.BaseViewHolder;
import com.garnelor.ahb.entity.LiveItem;

import java.util.List;

/**
 * One live broadcast: its picture and name; a tap goes to the listener.
 */
public class LiveAdapter extends BaseRecylerViewAdapter<LiveItem> {
    /**
     * Null until setOnItemClickListener is called; until then taps do nothing.
     */
    private OnItemClickListener mListener;

    public LiveAdapter(Context context, List<LiveItem> datas) {
        super(context, datas);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    @Override
    protected void bindData(BaseViewHolder holder, LiveItem bean, int position) {
        ImageView cover = holder.getView(R.id.iv_live_cover);
        TextView name = holder.getView(R.id.tv_live_name);
        // Glide loads the picture asynchronously into a view that may be recycled, and a new load
        // into the same view replaces the earlier one, so a reused row ends up with its own cover.
        Glide.with(mContext).load(bean.getUrl()).into(cover);
        name.setText(bean.getName());
        holder.itemView.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onItemClick(v, bean, position);
            }
        });
    }

    @Override
    protected int getLayout(int viewType) {
        return R.layout.item_live;
    }

    /**
     * Receives the tapped row's view, its LiveItem, and the position it had when bound.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, LiveItem bean, int position);
    }
}
