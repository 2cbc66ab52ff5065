/*
 * Binds each inspection task record into an item_record row: route, inspector, start and end
 * times, duration in minutes and six result counts. Each count's container opens
 * RecordDetailActivity for that task with a status key when its count is above zero, and otherwise
 * shows a no-details toast. The picture icon opens nothing itself; it passes the task id to
 * OnPreviewPicListener so the host decides how to show uploads.
 */
package com.garnelor.ahb.adapter;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garnelor.ahb.R;
import com.garnelor.ahb.activity.RecordDetailActivity;
import com.garnelor.ahb.base.BaseRecylerViewAdapter;
import com.garnelor.ahb.base.BaseViewHolder;
import com.garnelor.ahb.entity.TaskBean;
import com.garnelor.ahb.utils.DateTimeUtils;
import com.garnelor.ahb.utils.XToastUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class QueryListAdapter extends BaseRecylerViewAdapter<TaskBean> {

    private final OnPreviewPicListener mPreviewListener;

    public interface OnPreviewPicListener{
        void previewUploads(int id);
    }
    public QueryListAdapter(Context context, List<TaskBean> datas, OnPreviewPicListener listener) {
        super(context, datas);

        mPreviewListener = listener;
    }

    @Override
    protected void bindData(BaseViewHolder holder, TaskBean bean, int position) {
        TextView route = holder.getView(R.id.tv_route);
        TextView name = holder.getView(R.id.tv_name);
        TextView start = holder.getView(R.id.tv_start);
        TextView end = holder.getView(R.id.tv_end);
        TextView interval = holder.getView(R.id.tv_interval);
        TextView normal = holder.getView(R.id.tv_normal);
        TextView exception = holder.getView(R.id.tv_exception);
        TextView fix = holder.getView(R.id.tv_fix);
        TextView miss = holder.getView(R.id.tv_miss);
        TextView check = holder.getView(R.id.tv_check);
        TextView back = holder.getView(R.id.tv_back);
        LinearLayout reportLayout = holder.getView(R.id.ll_report);
        LinearLayout normalLayout = holder.getView(R.id.ll_normal);
        LinearLayout exceptionLayout = holder.getView(R.id.ll_exception);
        LinearLayout fixLayout = holder.getView(R.id.ll_fix);
        LinearLayout backupLayout = holder.getView(R.id.ll_backup);
        LinearLayout missedLayout = holder.getView(R.id.ll_missed);
        ImageView images = holder.getView(R.id.iv_images);

        route.setText(bean.getRoute());
        name.setText(bean.getInspectorName());
        /**
         * 设置起始日期时间
         */
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd HH:mm", Locale.CHINA);
        // Both times arrive as yyyy-MM-dd'T'HH:mm:ss strings and are reformatted as MM/dd HH:mm,
        // dropping the year and seconds.
        Date startTime = DateTimeUtils.getStringToDate(bean.getProcessStart(), "yyyy-MM-dd'T'HH:mm:ss");
        Date endTime = DateTimeUtils.getStringToDate(bean.getProcessEnd(), "yyyy-MM-dd'T'HH:mm:ss");
        start.setText(sdf.format(startTime));
        end.setText(sdf.format(endTime));

        // Duration is an integer number of minutes with the 分钟 suffix, so 45 shows as 45分钟.
        interval.setText(String.format("%d分钟", bean.getTimeConsuming()));
        normal.setText(String.valueOf(bean.getNormal()));
        exception.setText(String.valueOf(bean.getAbnormal()));
        fix.setText(String.valueOf(bean.getReport()));
        miss.setText(String.valueOf(bean.getMissed()));
        check.setText(String.valueOf(bean.getMaintain()));
        back.setText(String.valueOf(bean.getBackup()));

        // Each of the six containers follows the same rule: a count of 0 or less shows 无详情！
        // instead of opening an empty detail list.
        normalLayout.setOnClickListener(v -> {
            if (bean.getNormal()>0) {
                goToDetail("normal", bean.getId());
            } else {
                XToastUtils.toast("无详情！");
            }
        });

        exceptionLayout.setOnClickListener(v -> {
            if (bean.getAbnormal()>0) {
                goToDetail("abnormal", bean.getId());
            } else {
                XToastUtils.toast("无详情！");
            }
        });

        // The keys normal, abnormal, report, maintain, missed and backup are what
        // RecordDetailActivity receives as mStatus.
        reportLayout.setOnClickListener(v -> {
            if (bean.getReport()>0) {
                goToDetail("report", bean.getId());
            } else {
                XToastUtils.toast("无详情！");
            }
        });

        fixLayout.setOnClickListener(v -> {
            if (bean.getMaintain()>0) {
                goToDetail("maintain", bean.getId());
            } else {
                XToastUtils.toast("无详情！");
            }
        });

        missedLayout.setOnClickListener(v -> {
            if (bean.getMissed()>0) {
                goToDetail("missed", bean.getId());
            } else {
                XToastUtils.toast("无详情！");
            }
        });

        backupLayout.setOnClickListener(v -> {
            if (bean.getBackup()>0) {
                goToDetail("backup", bean.getId());
            } else {
                XToastUtils.toast("无详情！");
            }
        });

        // Tapping the picture icon is not gated on any count, unlike the six containers.
        images.setOnClickListener(v -> {
            mPreviewListener.previewUploads(bean.getId());
        });
    }

    /**
     * Shared by the six count containers; only the status key differs between them.
     */
    private void goToDetail(String status, int id) {
        Intent intent = new Intent();
        intent.putExtra("mStatus", status);
        intent.putExtra("mTaskId", id);
        intent.setClass(mContext, RecordDetailActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    protected int getLayout(int viewType) {
        return R.layout.item_record;
    }

}
