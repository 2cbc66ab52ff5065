/*
 * Shows the inspection task list and drives starting or clearing a task from it. onCreateView
 * wires a vertical RecyclerView to a TaskListAdapter that shares vList, and initTasks then fetches
 * tasks with RxHttp and appends them. The adapter calls back through IShowDialog to open the
 * start, clear or end dialogs. Starting a task stores its ids in Preference and asks the server to
 * start it. If another task is still open, the fragment fetches that task, posts results built
 * from saved Preference values for each of its points, wipes Preference and retries the start.
 */
package com.garnelor.ahb.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSONObject;
import com.garnelor.ahb.R;
import com.garnelor.ahb.activity.NewRouteActivity;
import com.garnelor.ahb.adapter.TaskListAdapter;
import com.garnelor.ahb.common.SmartUrl;
import com.garnelor.ahb.databinding.FragmentTasksBinding;
import com.garnelor.ahb.entity.AreasBean;
import com.garnelor.ahb.entity.EquipmentsBean;
import com.garnelor.ahb.entity.FilePath;
import com.garnelor.ahb.entity.PointsBean;
import com.garnelor.ahb.entity.TaskBean;
import com.garnelor.ahb.entity.TaskItem;
import com.garnelor.ahb.net.OnError;
import com.garnelor.ahb.utils.DateTimeUtils;
import com.garnelor.ahb.utils.Preference;
import com.garnelor.ahb.utils.XToastUtils;
import com.rxjava.rxlife.RxLife;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;

import java.util.ArrayList;
import java.util.List;

import rxhttp.RxHttp;

/**
 * 巡检任务fragment
 */
public class TaskFragment extends Fragment implements TaskListAdapter.IShowDialog {
    /**
     * Server reply to a start request meaning another task is still unfinished; it is compared
     * with equals because the reply arrives as a boxed Integer.
     */
    public static final Integer EXIST_OTHER_NOT_END_TASK = 904;

    private FragmentTasksBinding binding;
    private Context ctx;
    /**
     * Backing list shared with the adapter; the fragment mutates it and then calls
     * notifyDataSetChanged.
     */
    private final List<TaskBean> vList = new ArrayList<>();
    private TaskListAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentTasksBinding.inflate(inflater, container, false);
        RelativeLayout root = binding.getRoot();
        ctx = getContext();

        // initView must run first so the adapter exists before the response in initTasks calls
        // notifyDataSetChanged on it.
        initView();
        initTasks();

        return root;
    }

    private void initView() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        adapter = new TaskListAdapter(ctx, vList);
        binding.recyclerView.setAdapter(adapter);

        // 列表适配器 显示开始弹窗
        adapter.setIShowDialog(this);
    }

    /**
     * Appends to vList rather than replacing it, so callers that reload clear the list first; the
     * subscription is tied to the view lifecycle owner and delivered on the main thread, so its
     * callbacks can touch binding and the adapter.
     */
    private void initTasks() {
        binding.loading.setVisibility(View.VISIBLE);
        RxHttp.get(SmartUrl.TASKS)
                .asList(TaskBean.class)
                .as(RxLife.asOnMain(getViewLifecycleOwner()))
                .subscribe(list -> {
                    vList.addAll(list);
                    adapter.notifyDataSetChanged();
                    binding.loading.setVisibility(View.GONE);

                    // An empty reply still hides the loading view, then tells the user that tasks
                    // must be configured on the server.
                    if (list.size() == 0) {
                        XToastUtils.info("当前没有巡检任务！需后台配置！");
                    }
                }, (OnError) info -> {
                    binding.loading.setVisibility(View.GONE);
                    XToastUtils.error(info.getErrorMsg());
                });
    }

    @Override
    public void onResume() {
        super.onResume();

        // 返回刷新数据
        if (vList.size() != 0) {
            // Reloads only when something was loaded before: on first display the fetch started in
            // onCreateView has normally not filled vList yet, and a server that returned no tasks
            // is not asked again on return.
            vList.clear();
            initTasks();
        }
    }

    /**
     * Adapter callback: confirming runs startTask with the row's ids and title; cancel only
     * dismisses.
     */
    @Override
    public void showStartDialog(int taskId, int templateId, String title) {
        new MaterialDialog.Builder(requireContext())
                .content(R.string.task_ready_to_run)
                .positiveText(R.string.start)
                .onPositive((dialog, which) -> startTask(taskId, templateId, title))
                .negativeText(R.string.cancel)
                .onNegative((dialog, which) -> dialog.dismiss())
                .show();
    }

    @Override
    public void showClearDialog(int taskId) {
        new MaterialDialog.Builder(requireContext())
                .content(R.string.task_already_done)
                .positiveText(R.string.clear)
                .onPositive((dialog, which) -> clearTask(taskId))
                .negativeText(R.string.cancel)
                .onNegative((dialog, which) -> dialog.dismiss())
                .show();
    }

    @Override
    public void showEndDialog() {
        new MaterialDialog.Builder(requireContext())
                .iconRes(R.drawable.ic_outline_report)
                .title(R.string.tip_info)
                .content(R.string.task_already_done)
                .positiveText(R.string.confirm)
                .show();
    }

    /**
     * The task id is appended straight to the CLEARTASK path; on success the list is refetched
     * only if it has entries, and the success toast shows either way.
     */
    private void clearTask(int taskId) {
        RxHttp.get(SmartUrl.CLEARTASK + taskId)
                .asString()
                .as(RxLife.asOnMain(getViewLifecycleOwner()))
                .subscribe(s -> {
                    // 更新任务列表
                    if (vList.size() != 0) {
                        vList.clear();
                        initTasks();
                    }

                    XToastUtils.success("任务清除成功！");
                }, (OnError) info -> XToastUtils.error(info.getErrorMsg()));
    }

    private void startTask(int taskId, int templateId, String title) {
        // Ids are saved before the request; if an open task must be ended first, endProcessingTask
        // clears Preference and the retried startTask writes them again.
        Preference.getInstance(getContext()).setIntData("taskId", taskId);
        Preference.getInstance(getContext()).setIntData("templateId", templateId);

        // Bound to the fragment's own lifecycle, not its view lifecycle like the list requests.
        RxHttp.get(SmartUrl.START + taskId)
                .asInteger()
                .as(RxLife.asOnMain(this))
                .subscribe(integer -> {
                    // Example: a reply of 904 opens a confirm dialog whose positive button ends
                    // the open task and then calls startTask again with the same arguments; any
                    // other value opens NewRouteActivity with the title and template id.
                    if (integer.equals(EXIST_OTHER_NOT_END_TASK)) {
                        // 已存在未完成任务，先结束
                        new MaterialDialog.Builder(requireContext())
                                .content(R.string.exist_processing_task_go_on)
                                .positiveText(R.string.continued)
                                .onPositive((dialog, which)
                                        -> endProcessingStartNew(() -> startTask(taskId, templateId, title)))
                                .negativeText(R.string.cancel)
                                .onNegative((dialog, which) -> dialog.dismiss())
                                .show();
                    } else {
                        Intent intent = new Intent();
                        intent.putExtra("title", title);
                        intent.putExtra("templateId", templateId);
                        intent.setClass(getContext(), NewRouteActivity.class);
                        startActivity(intent);
                    }
                }, (OnError) info -> XToastUtils.error(info.getErrorMsg()));
    }

    /**
     * Fetches the currently unfinished task as one TaskBean; on failure only a toast appears and
     * the callback never runs.
     */
    private void endProcessingStartNew(StartNewTaskFunction function) {
        RxHttp.get(SmartUrl.UNSOLVED_TASK)
                .asClass(TaskBean.class)
                .as(RxLife.asOnMain(this))
                .subscribe(bean -> endProcessingTask(bean, function),
                        (OnError) info -> XToastUtils.error(info.getErrorMsg()));
    }

    private void endProcessingTask(TaskBean task, StartNewTaskFunction function) {
        List<TaskItem> taskItems = new ArrayList<>();

        // Walks areas, then equipments, then points of the template, one TaskItem per point; e.g.
        // 2 areas of 3 equipments with 4 points each give 24 items.
        for (AreasBean ab : task.getTaskTemplate().getAreas()) {
            for (EquipmentsBean bean : ab.getEquipments()) {
                for (PointsBean pointsBean : bean.getPoints()) {
                    taskItems.add(getTaskItem(task.getId(), pointsBean));
                }
            }
        }

        String tasks = taskItems.toString();
        RxHttp.postJsonArray(SmartUrl.ENDTASK)
                .addAll(tasks)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    // Clearing all of Preference drops every saved point value and the ids stored
                    // in startTask; function.apply runs afterwards, so the retried start rewrites
                    // those ids.
                    Preference.getInstance(ctx).clear();
                    function.apply();
                }, (OnError) info -> XToastUtils.error(info.getErrorMsg()));
    }

    private String getData(String k, String df) {
        return Preference.getInstance(ctx).getData(k, df);
    }

    /**
     * Builds one result row from keys formed as the point id plus a suffix; e.g. point 12 reads
     * 12_VALUE, 12_TIME, 12_STATUS and so on.
     */
    private TaskItem getTaskItem(int taskId, PointsBean point) {
        TaskItem taskItem = new TaskItem();
        taskItem.setTaskId(taskId);
        taskItem.setPointId(point.getId());
        taskItem.setItemId(point.getItem().getId());
        taskItem.setValue(getData(point.getId() + "_VALUE", ""));

        String time = getData(point.getId() + "_TIME", "");
        // A point with no saved time gets the current UTC time.
        if (!time.isEmpty()) {
            taskItem.setTime(time);
        } else {
            taskItem.setTime(DateTimeUtils.getUTCTime());
        }

        String status = getData(point.getId() + "_STATUS", "");
        // Status is only set when one was saved.
        if (!status.isEmpty()) {
            taskItem.setStatus(status);
        }

        taskItem.setRemark(getData(point.getId() + "_REMARK", ""));
        taskItem.setType(point.getType());
        // Points without saved values default to NOT_REPORT and to RUNNING equipment status.
        taskItem.setIsReport(getData(point.getId() + "_ISREPORT", "NOT_REPORT"));
        taskItem.setEquipmentStatus(getData(point.getId() + "_EQUIPMENTSTATUS", "RUNNING"));
        // Attached files are stored as a JSON array string and parsed into FilePath objects with
        // fastjson.
        taskItem.setTaskResultFiles(JSONObject.parseArray(getData(point.getId()
                + "_TASKRESULTFILES", ""), FilePath.class));

        return taskItem;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    /**
     * Callback carried through the end-task chain and run only after the end request succeeds.
     */
    @FunctionalInterface
    private interface StartNewTaskFunction {
        // 结束后，开启新任务
        void apply();
    }
}
