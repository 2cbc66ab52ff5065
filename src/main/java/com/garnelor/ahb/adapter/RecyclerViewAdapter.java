/*
 * Binds MessageItem rows into item_message, the same layout InboxAdapter uses. It sets no click
 * handler, so rows do not respond to taps.
 */
package com.garnelor.ahb.adapter;

import android.content.Context;
import android.widget.TextView;

import com.garnelor.ahb.R;
import com.garnelor.ahb.base.BaseRecylerViewAdapter;
import com.garnelor.ahb.base.BaseViewHolder;
import com.garnelor.ahb.entity.MessageItem;

import java.util.List;

/**
 * One message of a message tab: title, content and time.
 */
public class RecyclerViewAdapter extends BaseRecylerViewAdapter<MessageItem> {

    /**
     * The list stays the caller's; append to it and call notifyDataSetChanged to show new
     * messages.
     */
    public RecyclerViewAdapter(Context context, List<MessageItem> datas) {
        super(context, datas);
    }

    @Override
    protected void bindData(BaseViewHolder holder, MessageItem bean, int position) {
        TextView title = holder.getView(R.id.tv_msg_title);
        TextView content = holder.getView(R.id.tv_msg_content);
        TextView time = holder.getView(R.id.tv_msg_time);
        title.setText(bean.getTitle());
        content.setText(bean.getContent());
        time.setText(bean.getCreatedTime());
    }

    @Override
    protected int getLayout(int viewType) {
        return R.layout.item_message;
    }
}
