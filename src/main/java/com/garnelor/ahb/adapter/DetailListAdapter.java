/*
 * Binds each inspection-point result of a task record into an item_more row: device and point
 * names, a translated status, the measured value and a remark. When the result carries a file
 * list, a picture icon is shown, and tapping it opens PictureSelector's full-screen preview of
 * those files starting from the first one.
 */
package com.garnelor.ahb.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garnelor.ahb.R;
import com.garnelor.ahb.activity.RecordDetailActivity;
import com.garnelor.ahb.base.BaseRecylerViewAdapter;
import com.garnelor.ahb.base.BaseViewHolder;
import com.garnelor.ahb.entity.TaskDetailBean;
import com.garnelor.ahb.utils.GlideEngine;
import com.luck.picture.lib.PictureSelector;

import java.util.List;

public class DetailListAdapter extends BaseRecylerViewAdapter<TaskDetailBean> {
    public DetailListAdapter(RecordDetailActivity context, List<TaskDetailBean> datas) {
        super(context, datas);
    }

    @Override
    protected void bindData(BaseViewHolder holder, TaskDetailBean bean, int position) {
        TextView device = holder.getView(R.id.tv_device);
        TextView name = holder.getView(R.id.tv_name);
        TextView myResult = holder.getView(R.id.tv_result);
        TextView myValue = holder.getView(R.id.tv_value);
        TextView myRemark = holder.getView(R.id.tv_remark);
        ImageView images = holder.getView(R.id.iv_pics);

        // The icon's visibility is set on every bind, in both branches, because a recycled row may
        // still show it from another result.
        if (null == bean.getTaskResultFiles()) {
            images.setVisibility(View.GONE);
        } else {
            images.setVisibility(View.VISIBLE);
        }

        device.setText(bean.getEquipName());
        name.setText(bean.getPointName());
        // Status NORMAL shows 正常 and UNNORMAL shows 异常; any other value, null included since the
        // constants are on the left of equals, keeps the fallback 无.
        String result = "无";
        if ("NORMAL".equals(bean.getStatus())) {
            result = "正常";
        } else if ("UNNORMAL".equals(bean.getStatus())) {
            result = "异常";
        }
        myResult.setText(result);
        String value = "无";
        if (!bean.getValue().isEmpty()) {
            value = bean.getValue();
        }

        myValue.setText(value);
        myRemark.setText(bean.getRemark());

        // The preview needs an Activity, so mContext is cast. It opens at index 0 with download
        // turned off and images loaded through Glide.
        images.setOnClickListener(v -> PictureSelector.create((Activity) mContext)
                .themeStyle(R.style.picture_default_style)
                .isNotPreviewDownload(true)
                .loadImageEngine(GlideEngine.createGlideEngine())
                .openExternalPreview(0, bean.getTaskResultFiles())


        );
    }

    @Override
    protected int getLayout(int viewType) {
        return R.layout.item_more;
    }
}
