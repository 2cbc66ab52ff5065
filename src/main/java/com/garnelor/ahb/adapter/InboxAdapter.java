/*
 * Binds MessageBean rows into item_message, with the message model as the title, then the content
 * and the creation time. A tap starts InboxDetailActivity and passes the message id as the msgId
 * extra.
 */
package com.garnelor.ahb.adapter;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.garnelor.ahb.R;
import com.garnelor.ahb.activity.InboxDetailActivity;
import com.garnelor.ahb.base.BaseRecylerViewAdapter;
import com.garnelor.ahb.base.BaseViewHolder;
import com.garnelor.ahb.entity.MessageBean;

import java.util.List;

/**
 * One inbox message; a tap opens its detail. The new-task flag lets an application context start
 * it.
 */
public class InboxAdapter extends BaseRecylerViewAdapter<MessageBean> {

    public InboxAdapter(Context context, List<MessageBean> datas) {
        super(context, datas);
    }

    @Override
    protected void bindData(BaseViewHolder holder, MessageBean bean, int position) {
        TextView title = holder.getView(R.id.tv_msg_title);
        TextView content = holder.getView(R.id.tv_msg_content);
        TextView time = holder.getView(R.id.tv_msg_time);
        title.setText(bean.getMsgModel());
        content.setText(bean.getContent());
        time.setText(bean.getCreatedTime());
        // Each tap starts a new detail screen; the id comes from the bean captured when the row
        // was bound.
        holder.itemView.setOnClickListener(v -> mContext.startActivity(new Intent(mContext, InboxDetailActivity.class)
                .putExtra("msgId", bean.getId())
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)));
    }

    @Override
    protected int getLayout(int viewType) {
        return R.layout.item_message;
    }
}
