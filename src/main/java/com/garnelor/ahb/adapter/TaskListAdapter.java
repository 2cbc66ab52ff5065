/*
 * Binds each scheduled inspection task into an item_task row: a start-to-end time line and a
 * button labelled with the route. The button's background and taps follow the task status, and
 * every tap is forwarded to the host through IShowDialog, which must be set before the first tap.
 * Only ended tasks respond to a long press, which asks the host to show the clear dialog for that
 * task id.
 */
package com.garnelor.ahb.adapter;

import android.content.Context;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;

import com.garnelor.ahb.R;
import com.garnelor.ahb.base.BaseRecylerViewAdapter;
import com.garnelor.ahb.base.BaseViewHolder;
import com.garnelor.ahb.entity.TaskBean;
import com.garnelor.ahb.utils.DateTimeUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * @description 适配器
 */
public class TaskListAdapter extends BaseRecylerViewAdapter<TaskBean> {

    /**
     * Read when a tap happens, not at bind time, so rows bound earlier still reach the current
     * handler.
     */
    private IShowDialog mIShowDialog;

    public void setIShowDialog(IShowDialog iShowDialog) {
        mIShowDialog = iShowDialog;
        notifyDataSetChanged();
    }

    public TaskListAdapter(Context context, List<TaskBean> datas) {
        super(context, datas);
    }

    @Override
    protected void bindData(BaseViewHolder holder, TaskBean bean, int position) {
        TextView tvTime = holder.getView(R.id.tv_time);
        Button btTask = holder.getView(R.id.bt_task);

        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.CHINA);
        Date start = DateTimeUtils.getStringToDate(bean.getStart(), "yyyy-MM-dd'T'HH:mm:ss");
        Date end = DateTimeUtils.getStringToDate(bean.getEnd(), "yyyy-MM-dd'T'HH:mm:ss");

        // Only the hour and minute of the yyyy-MM-dd'T'HH:mm:ss start and end are shown, joined by
        // " -- ", for example 08:00 -- 09:30.
        tvTime.setText(String.format("%s -- %s", sdf.format(start), sdf.format(end)));
        btTask.setText(bean.getRoute());

        String status = bean.getStatus();
        // Setting null for statuses other than END clears a long-press handler that a recycled END
        // row left behind; the click handler is likewise cleared before the switch sets a new one.
        btTask.setOnLongClickListener(!"END".equals(status) ? null
                : v -> { mIShowDialog.showClearDialog(bean.getId()); return true; });
        // NOT_START and PROCESSING differ only in background; both open the start dialog with the
        // task id, template id and route. END opens the end dialog. Any other status leaves the
        // background a recycled row already had, and no click listener.
        btTask.setOnClickListener(null);
        switch (status) {
            case "NOT_START":
                btTask.setBackground(AppCompatResources.getDrawable(mContext, R.drawable.button_not_start));
                btTask.setOnClickListener(v -> {
                    mIShowDialog.showStartDialog(bean.getId(), bean.getTaskTemplate().getId(), bean.getRoute());
                });
                break;
            case "PROCESSING":
                btTask.setBackground(AppCompatResources.getDrawable(mContext, R.drawable.button_start));

                btTask.setOnClickListener(v -> {
                    mIShowDialog.showStartDialog(bean.getId(), bean.getTaskTemplate().getId(), bean.getRoute());

                });
                break;
            case "END":
                btTask.setBackground(AppCompatResources.getDrawable(mContext, R.drawable.button_end));
                btTask.setOnClickListener(v -> mIShowDialog.showEndDialog());
                break;
        }

    }

    @Override
    protected int getLayout(int viewType) {
        return R.layout.item_task;
    }

    /**
     * The start dialog receives the task id, template id and route, the clear dialog only the task
     * id, and the end dialog nothing.
     */
    public interface IShowDialog {
        void showEndDialog();
        void showStartDialog(int taskId, int templateId, String route);
        void showClearDialog(int taskId);
    }
}
