/*
 * Leaves each subclass two hooks: getLayout picks the row layout for a view type, and bindData
 * fills a BaseViewHolder from one item. Holders are made by inflating that layout with the parent
 * but without attaching to it. Each bind passes the item at that position together with the
 * position itself.
 */
package com.garnelor.ahb.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Shows the caller's own list (changes to it show after notifyDataSetChanged); subclasses give
 * the row layout and bind one item.
 */
public abstract class BaseRecylerViewAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {
    protected final Context mContext;
    /**
     * The caller's list, held by reference; callers change it in place.
     */
    protected final List<T> mDatas;

    public BaseRecylerViewAdapter(Context context, List<T> datas) {
        mContext = context;
        mDatas = datas;
    }

    protected abstract void bindData(BaseViewHolder holder, T bean, int position);

    protected abstract int getLayout(int viewType);

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(mContext).inflate(getLayout(viewType), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // Both the item and the index are the ones at bind time.
        bindData(holder, mDatas.get(position), position);
    }

    @Override
    public int getItemCount() {
        // An empty list shows no rows.
        return mDatas.size();
    }
}
