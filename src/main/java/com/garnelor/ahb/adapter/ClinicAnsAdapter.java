package com.garnelor.ahb.adapter;

import android.content.Context;
import android.widget.TextView;

import com.garnelor.ahb.R;
import com.garnelor.ahb.base.BaseRecylerViewAdapter;
import com.garnelor.ahb.base.BaseViewHolder;
import com.garnelor.ahb.entity.ClinicItem;

import java.util.List;

/**
 * One clinic question with the expert's chosen answer, the expert's name and the question's time.
 */
public class ClinicAnsAdapter extends BaseRecylerViewAdapter<ClinicItem> {

    public ClinicAnsAdapter(Context context, List<ClinicItem> datas) {
        super(context, datas);
    }

    @Override
    protected void bindData(BaseViewHolder holder, ClinicItem bean, int position) {
        TextView title = holder.getView(R.id.tv_ans_title);
        TextView reply = holder.getView(R.id.tv_ans_reply);
        TextView info = holder.getView(R.id.tv_ans_info);
        title.setText(bean.getTitle());
        // A question not answered yet has no reply and may have no expert.
        reply.setText(bean.getMvpReply() == null ? "" : bean.getMvpReply().getContent());
        String expert = bean.getExpertInfo() == null ? "" : bean.getExpertInfo().getName() + "  ";
        info.setText(expert + (bean.getOccurTime() == null ? "" : bean.getOccurTime()));
    }

    @Override
    protected int getLayout(int viewType) {
        return R.layout.item_clinic_ans;
    }
}
