package com.garnelor.ahb.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.garnelor.ahb.R;
import com.garnelor.ahb.base.BaseRecylerViewAdapter;
import com.garnelor.ahb.base.BaseViewHolder;
import com.garnelor.ahb.utils.Utility;

import java.util.ArrayList;

/**
 * Search suggestions: the earlier searches kept under the preference "search_history", comma
 * separated. A tap hands the text to the listener.
 */
public class AdapterSuggestionSearch extends BaseRecylerViewAdapter<String> {
    private OnItemClickListener mListener;

    public AdapterSuggestionSearch(Context context) {
        super(context, new ArrayList<>());
    }

    /**
     * Reloads the suggestions from the preferences.
     */
    public void refreshItems() {
        mDatas.clear();
        for (String s : Utility.getPreference(mContext, "search_history", "").split(",")) {
            if (!s.isEmpty()) {
                mDatas.add(s);
            }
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
        void onItemClick(View view, String viewModel, int pos);
    }
}
