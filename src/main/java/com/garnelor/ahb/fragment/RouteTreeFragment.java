/*
 * Builds a three-level checklist tree of areas, their equipment and each equipment's points from a
 * template fetched over HTTP, and shows it in the fragment's container. Once loaded, the tree's
 * expand state and scroll offset are written to Preference every second and read back the next
 * time the tree is built. TaskMessageEvents received over EventBus mark matching points as checked
 * and refresh the icons of their equipment and area. The submit button walks the tree, builds one
 * TaskItem per point from per-point Preference keys, and asks for confirmation. On confirmation it
 * stores the list as JSON under "results" and moves the host NewRouteActivity's pager to its next
 * page.
 */
package com.garnelor.ahb.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSONArray;
import com.github.johnkil.print.PrintView;
import com.garnelor.ahb.R;
import com.garnelor.ahb.activity.NewRouteActivity;
import com.garnelor.ahb.common.SmartUrl;
import com.garnelor.ahb.databinding.FragmentRouteTreesBinding;
import com.garnelor.ahb.entity.AreasBean;
import com.garnelor.ahb.entity.EquipmentsBean;
import com.garnelor.ahb.entity.FilePath;
import com.garnelor.ahb.entity.PointsBean;
import com.garnelor.ahb.entity.RouteList;
import com.garnelor.ahb.entity.TaskItem;
import com.garnelor.ahb.entity.TreeItem;
import com.garnelor.ahb.event.TaskMessageEvent;
import com.garnelor.ahb.holder.AreaHolder;
import com.garnelor.ahb.holder.ItemHolder;
import com.garnelor.ahb.holder.TaskHeaderHolder;
import com.garnelor.ahb.holder.TaskMeasureHolder;
import com.garnelor.ahb.holder.TaskObserveHolder;
import com.garnelor.ahb.net.OnError;
import com.garnelor.ahb.utils.DateTimeUtils;
import com.garnelor.ahb.utils.Preference;
import com.garnelor.ahb.utils.XToastUtils;
import com.rxjava.rxlife.RxLife;
import com.unnamed.b.atv.model.TreeNode;
import com.unnamed.b.atv.view.AndroidTreeView;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rxhttp.RxHttp;

public class RouteTreeFragment extends Fragment  {

    /**
     * The prefixes keep node ids distinct across levels, so an area and a point with numeric id 5
     * become "AREA5" and "POINT5"; updateTreeNode strips POINT_TAG to recover the point id.
     */
    private static final String AREA_TAG = "AREA";
    private static final String EQUIP_TAG = "EQUIP";
    private static final String POINT_TAG = "POINT";

    private int templateId;

    Handler handler = new Handler();
    /**
     * root, tView and actualView stay null until the first template response has been handled.
     */
    private TreeNode root;
    private AndroidTreeView tView;
    private Context ctx;
    private FragmentRouteTreesBinding binding;
    private View actualView;

    /**
     * Every second this writes the tree state and scroll offset to Preference, then reposts
     * itself, so once started it keeps running at one-second intervals until the view is destroyed.
     */
    Runnable flushStateRunnable = new Runnable() {
        @Override
        public void run() {
            saveTreeState();
            saveScrollY();
            handler.postDelayed(this, 1000);
        }
    };

    public RouteTreeFragment() {
    }

    /**
     * templateId goes into the arguments Bundle rather than a field, so it is still there when the
     * framework re-creates the fragment through the no-arg constructor.
     */
    public RouteTreeFragment(int templateId){
        Bundle args = new Bundle();
        args.putInt("templateId", templateId);
        setArguments(args);
    }

    /**
     * Stores the vertical offset of the tree's ScrollView under "scrollY"; it does nothing until
     * the tree view exists.
     */
    private void saveScrollY() {
        if (actualView != null) {
            int y = actualView.getScrollY();
            Preference.getInstance(ctx).setIntData("scrollY", y);
        }
    }

    /**
     * Stores AndroidTreeView's save-state string under "tState", which loadServerTree reads back
     * and restores.
     */
    private void saveTreeState() {
        if (tView != null) {
            Preference.getInstance(ctx).setData("tState", tView.getSaveState());
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                                         ViewGroup container, Bundle savedInstanceState) {

        // requireArguments throws if the fragment was created without arguments, so every instance
        // needs the "templateId" entry.
        templateId = requireArguments().getInt("templateId");
        binding = FragmentRouteTreesBinding.inflate(inflater, container, false);

        ctx = getContext();

        RelativeLayout root = binding.getRoot();
        // Registration happens on every view creation and is matched by the unregister in
        // onDestroyView.
        EventBus.getDefault().register(this);

        initTree();

        return root;
    }

    private void initTree() {
        loadServerTree();
        chkSubmit();
    }

    public void loadServerTree() {
        // The empty-container check stops a repeated call from adding a second tree view while one
        // is already shown.
        if (binding.container.getChildCount() < 1) {
            binding.loading.setVisibility(View.VISIBLE);
            // The request URL is SmartUrl.TEMPLATES followed by the template id; RxLife delivers
            // the result on the main thread, tied to the view lifecycle owner.
            RxHttp.get(SmartUrl.TEMPLATES + templateId)
                    .asClass(RouteList.class)
                    .as(RxLife.asOnMain(getViewLifecycleOwner()))
                    .subscribe(o -> {
                        root = TreeNode.root();
                        List<AreasBean> areasBeanList = o.getAreas();

                        tView = new AndroidTreeView(ctx, root);
                        tView.setDefaultAnimation(true);
                        initServerTree(root, areasBeanList);
                        actualView = tView.getView();
                        binding.container.addView(actualView);

                        // When no "tState" is stored, the fallback passed is the new tree's own
                        // state, so the restore below reapplies what is already shown.
                        String state = Preference.getInstance(ctx).getData("tState", tView.getSaveState());
                        int y = Preference.getInstance(ctx).getIntData("scrollY", 0);
                        if (!TextUtils.isEmpty(state)) {
                            tView.restoreState(state);
                        }
                        // The flush loop is started only after the saved state has been restored,
                        // so its first write keeps the restored expand state rather than a fully
                        // collapsed tree.
                        handler.postDelayed(flushStateRunnable, 1000);
                        // The cast relies on AndroidTreeView.getView returning a ScrollView; the
                        // saved offset, or 0, is applied 500 ms later, after the view has been
                        // added and its state restored.
                        handler.postDelayed(() -> ((ScrollView) actualView).smoothScrollTo(0, y), 500);
                        binding.loading.setVisibility(View.GONE);
                    }, (OnError) onError -> {
                        binding.loading.setVisibility(View.GONE);
                        XToastUtils.error(onError.getErrorMsg());
                    });
        }
    }

    /**
     * Areas become children of top, each equipment a child of its area, and each point a child of
     * its equipment; area nodes are not selectable. A point whose type equals "OBSERVE", ignoring
     * case, gets a TaskObserveHolder, and any other type a TaskMeasureHolder.
     */
    public void initServerTree(TreeNode top, List<AreasBean> areaList) {
        for (AreasBean areasBean : areaList) {
            String areaNodeId = AREA_TAG + areasBean.getId();
            TreeNode areaNodes = TreeItem.createTreeNode(AREA_TAG + areasBean.getId(),
                    0, 0, areaNodeId, areasBean.getName(),
                    new AreaHolder(ctx));
            areaNodes.setSelectable(false);
            for (EquipmentsBean equipmentsBean : areasBean.getEquipments()) {
                String equip = EQUIP_TAG + equipmentsBean.getId();
                TreeNode equipmentNodes = TreeItem.createTreeNode(EQUIP_TAG + equipmentsBean.getId(),
                        equipmentsBean.getId(), 0, equip,
                        equipmentsBean.getName(), new TaskHeaderHolder(ctx));
                areaNodes.addChild(equipmentNodes);
                // An equipment whose point list is null or empty becomes a node with no children.
                if (equipmentsBean.getPoints() != null && equipmentsBean.getPoints().size() > 0) {
                    for (PointsBean pointsBean : equipmentsBean.getPoints()) {
                        equipmentNodes.addChild(TreeItem.createTreeNode(POINT_TAG + pointsBean.getId(),
                                pointsBean.getItem().getId(), pointsBean.getId(),
                                pointsBean.getType(), pointsBean.getName(),
                                "OBSERVE".equalsIgnoreCase(pointsBean.getType()) ? new TaskObserveHolder(ctx) : new TaskMeasureHolder(ctx)));
                    }
                }
            }
            top.addChild(areaNodes);
        }
    }


    //检查 树节点的状态
    private void checkTreeNodeStatus(TreeNode root) {
        List<TreeNode> plist;
        int pointCount = 0;
        int selectedCount = 0;
        final List<TaskItem> list = new ArrayList<>();
        if (root != null && root.getChildren().size() > 0) {
            for (TreeNode parent : root.getChildren()) {
                plist = parent.getChildren();
                if (plist.size() > 0) {
                    for (TreeNode pl : plist) {
                        List<TreeNode> deviceList = pl.getChildren();
                        if (deviceList.size() > 0) {
                            for (TreeNode device : deviceList) {
                                list.add(getTaskItem(device));
                                pointCount++;
                                if (device.isSelected()) {
                                    selectedCount++;
                                }
                            }
                        }
                    }
                }
            }
        }
        showDialog(selectedCount, (pointCount - selectedCount), list);

    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    private void chkSubmit() {
        // root is read when the button is clicked, so a click before the template has loaded
        // passes null and shows the zero-count dialog.
        binding.btnSubmit.setOnClickListener(view -> checkTreeNodeStatus(root));
    }

    private void showDialog(int checkedCount, int uncheckedCount, final List<TaskItem> taskItemList) {
        // Only the positive button submits, and it passes every point's TaskItem, selected or not.
        new MaterialDialog.Builder(ctx).iconRes(R.drawable.ic_outline_report).title("提示").content("当前已检" + checkedCount + "项，未检" + uncheckedCount + "项，是否保存数据进行下一步")
                .positiveText("保存").negativeText("取消").onPositive((dialog, action) -> {
                    postTaskResult(taskItemList);
                }).onNegative((dialog, which) -> dialog.dismiss())
                .show();
    }

    /**
     * Values come from Preference keys made of the point id and a suffix, e.g. point 12 reads
     * "12_VALUE" and "12_TIME". An empty time falls back to the current UTC time, an empty status
     * leaves status unset, and report flag and equipment status default to "NOT_REPORT" and
     * "RUNNING".
     */
    private TaskItem getTaskItem(TreeNode deviceNNode) {
        TaskItem taskItem = new TaskItem();
        final ItemHolder.IconTreeItem item = (ItemHolder.IconTreeItem) deviceNNode.getValue();
        taskItem.setTaskId(Preference.getInstance(ctx).getIntData("taskId", 0));
        taskItem.setPointId(item.pointId);
        taskItem.setItemId(item.itemId);
        taskItem.setValue(getData(item.pointId + "_VALUE", ""));
        final String time = getData(item.pointId + "_TIME", "");
        if (!time.isEmpty()) {
            taskItem.setTime(time);
        } else {
            taskItem.setTime(DateTimeUtils.getUTCTime());
        }
        final String status = getData(item.pointId + "_STATUS", "");
        if (!status.isEmpty()) {
            taskItem.setStatus(status);
        }
        taskItem.setRemark(getData(item.pointId + "_REMARK", ""));
        taskItem.setType(item.type);
        taskItem.setIsReport(getData(item.pointId + "_ISREPORT", "NOT_REPORT"));
        taskItem.setEquipmentStatus(getData(item.pointId + "_EQUIPMENTSTATUS", "RUNNING"));
        String fileListStr = getData(item.pointId + "_TASKRESULTFILES", "");
        // The stored file list is parsed as a JSON array of FilePath objects.
        taskItem.setTaskResultFiles(com.alibaba.fastjson.JSONObject.parseArray(fileListStr, FilePath.class));
        return taskItem;
    }

    //本地存储 支持下一步操作，检测项目封装在taskItemList中
    private void postTaskResult(List<TaskItem> taskItemList) {
        // Disabling the button and showing the loading indicator are not undone here; the page
        // change takes over.
        binding.btnSubmit.setEnabled(false);
        binding.loading.setVisibility(View.VISIBLE);
        // SummaryFragment reads this "results" key back as the results payload it submits.
        Preference.getInstance(ctx).setData("results", JSONArray.toJSONString(taskItemList));
        //存储完成后跳转至下一步
        NewRouteActivity parentActivity = (NewRouteActivity) getActivity();
        if (parentActivity != null) {
            // Pager index 1 is the page after this tree.
            parentActivity.setFragment2Fragment(viewPager -> {
                viewPager.setCurrentItem(1);
            });
            parentActivity.forSkip();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
        // Stops the once-a-second flush, which would otherwise keep reading tree and scroll state
        // after the view is gone.
        handler.removeCallbacks(flushStateRunnable);
        EventBus.getDefault().unregister(this);
    }

    /**
     * POSTING runs the handler on the poster's thread; updateTreeNode changes views, so events
     * have to be posted from the main thread.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onGetMessage(TaskMessageEvent taskMessageEvent) {
        updateTreeNode(taskMessageEvent);
    }

    /**
     * Points whose node id matches the event's pointId are marked selected and given the check
     * icon. Their checkboxes are set from the status: "NORMAL" checks the normal box, "UNNORMAL"
     * the exceptional box, and any other non-empty value leaves both as they are. After each
     * equipment's points are scanned, travserParents(device) recomputes the area icon, even when
     * no point matched.
     */
    private void updateTreeNode(TaskMessageEvent taskMessageEvent) {
        List<TreeNode> pl = root.getChildren();
        if (pl == null || pl.size() <= 0) {
            return;
        }
        for (TreeNode node : pl) {
            List<TreeNode> deviceList = node.getChildren();
            if (deviceList.size() <= 0) {
                continue;
            }
            for (TreeNode device : deviceList) {
                List<TreeNode> deviceNodes = device.getChildren();
                if (deviceNodes.size() <= 0) {
                    continue;
                }
                for (TreeNode deviceN : deviceNodes) {
                    final ItemHolder.IconTreeItem data = (ItemHolder.IconTreeItem) deviceN.getValue();
                    // The match compares strings: node id "POINT42" becomes "42" and equals
                    // pointId 42 turned into text.
                    if (data.id.replace(POINT_TAG, "").equals(taskMessageEvent.pointId + "")) {
                        int res = R.string.ic_check_circle;
                        deviceN.setSelected(true);
                        PrintView iconView = deviceN.getViewHolder().getView().findViewById(R.id.icon);
                        iconView.setIconText(getResources().getString(res));
                        //更新 父父节点 的图标
                        travserParents(deviceN);
                        //更新复选框的状态
                        if (taskMessageEvent.status == null || taskMessageEvent.status.equals("")) {
                            // An empty or null status skips only the checkbox update; the point
                            // and equipment icons are already updated.
                            continue;
                        }
                        if ("NORMAL".equals(taskMessageEvent.status)) {
                            CheckBox normCheckBox=deviceN.getViewHolder().getView().findViewById(R.id.check_normal);
                            normCheckBox.setChecked(true);
                            CheckBox unnormCheckBox=deviceN.getViewHolder().getView().findViewById(R.id.check_exceptional);
                            unnormCheckBox.setChecked(false);
                        } else if ("UNNORMAL".equals(taskMessageEvent.status)) {
                            CheckBox unnormCheckBox=deviceN.getViewHolder().getView().findViewById(R.id.check_exceptional);
                            unnormCheckBox.setChecked(true);
                            CheckBox normCheckBox=deviceN.getViewHolder().getView().findViewById(R.id.check_normal);
                            normCheckBox.setChecked(false);
                        }
                    }
                }
                //更新 父节点 的图标
                travserParents(device);
            }
        }
    }
    private String getData(String field, String def) {
        return Preference.getInstance(ctx).getData(field, def);
    }

    /**
     * Counts the selected children of trNode's parent, trNode included, and marks the parent
     * selected only if all of them are. Three siblings with two selected leave the parent
     * unselected with the outline icon. Called with a point it updates the equipment; called with
     * an equipment it updates the area.
     */
    private void travserParents(TreeNode trNode) {
        List<TreeNode> parentsNode = trNode.getParent().getChildren();
        int num = 0;
        for (TreeNode child : parentsNode) {
            if (child.isSelected()) {
                num++;
            }
        }
        trNode.getParent().setSelected(num == trNode.getParent().getChildren().size());
        int res = (num == trNode.getParent().getChildren().size()) ? R.string.ic_check_circle : R.string.ic_check_circle_outline_blank;
        //获取父节点的图标视图
        PrintView iconView = trNode.getParent().getViewHolder().getView().findViewById(R.id.icon);
        iconView.setIconText(getResources().getString(res));
    }

}
