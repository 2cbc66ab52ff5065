package com.garnelor.ahb.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.garnelor.ahb.R;
import com.garnelor.ahb.base.BaseRecylerViewAdapter;
import com.garnelor.ahb.base.BaseViewHolder;
import com.garnelor.ahb.entity.ClinicItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Search suggestions: the titles of the clinic questions the search screen last found for the
 * text typed. A tap hands the title to the listener.
 */
public class AdapterSuggestionSearch extends BaseRecylerViewAdapter<String> {
    private final List<ClinicItem> found;
    private OnItemClickListener mListener;

    public AdapterSuggestionSearch(Context context, List<ClinicItem> found) {
        super(context, new ArrayList<>());
        this.found = found;
    }

    /**
     * Reloads the suggestions from the questions found.
     */
    public void refreshItems() {
        mDatas.clear();
        for (ClinicItem item : found) {
            mDatas.add(item.getTitle());
        }
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    @Override
    protected void bindData(BaseViewHolder holder, String bean, int position) {
        TextView text = holder.getView(R.id.tv_suggestion);
        text.setText(bean);
        holder.itemView.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onItemClick(v, bean, position);
            }
        });
    }

    @Override
    protected int getLayout(int viewType) {
        return R.layout.item_suggestion;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, String suggestion, int pos);
    }
}
