/*
 * Renders an equipment node in the inspection tree and keeps its child point nodes and their
 * Preference data in step with the equipment's state. createNodeView builds the header and
 * restores the saved status through initSpinner. It then attaches a check-all-normal listener and
 * a status spinner listener. A spinner choice runs setPointStatus, which sets each child's
 * checkboxes and click action, then reset, which switches tick icons and saves or clears each
 * point's stored fields. These loops reach into child views through their view holders.
 */
package com.garnelor.ahb.holder;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.github.johnkil.print.PrintView;
import com.garnelor.ahb.R;
import com.garnelor.ahb.activity.RouteDetailActivity;
import com.garnelor.ahb.holder.ItemHolder.IconTreeItem;
import com.garnelor.ahb.utils.Preference;
import com.garnelor.ahb.utils.XToastUtils;
import com.unnamed.b.atv.model.TreeNode;
import com.xuexiang.xui.widget.spinner.materialspinner.MaterialSpinner;

/**
 * 设备节点
 */
public class TaskHeaderHolder extends TreeNode.BaseNodeViewHolder<ItemHolder.IconTreeItem> {
    private TextView tvValue;
    private PrintView arrowView;
    /**
     * Set in createNodeView and used by initSpinner and setPointStatus, so those helpers only work
     * after the view is built.
     */
    private MaterialSpinner spinner;
    private CheckBox checkNormalAll;

    public TaskHeaderHolder(Context context) {
        super(context);
    }

    @Override
    public View createNodeView(final TreeNode node, final IconTreeItem value) {
        final LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.layout_selectable_header, null, false);

        spinner = view.findViewById(R.id.sp_status);
        spinner.setBackgroundResource(R.drawable.spinner_status);

        tvValue = view.findViewById(R.id.node_value);
        tvValue.setText(value.text);

        final PrintView iconView = view.findViewById(R.id.icon);
        iconView.setIconText(context.getResources().getString(value.icon));

        arrowView = view.findViewById(R.id.arrow_icon);
        // Equipment without points hides its expand arrow.
        if (node.isLeaf()) {
            arrowView.setVisibility(View.GONE);
        }

        // 全选正常
        checkNormalAll = view.findViewById(R.id.check_n);
        // Checking or unchecking applies to all child points: each child's normal box follows, and
        // its _ISNORMAL key becomes "normal" or an empty string.
        checkNormalAll.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (node.getChildren() != null && node.getChildren().size() > 0) {
                for (TreeNode n : node.getChildren()) {
                    View subView = n.getViewHolder().getView();
                    CheckBox check = subView.findViewById(R.id.check_normal);
                    // A child whose layout has no check_normal box skips the UI change but still
                    // gets its key written.
                    if (check != null) {
                        check.setChecked(isChecked);
                    }

                    IconTreeItem item = (IconTreeItem) n.getValue();
                    if (isChecked) {
                        Preference.getInstance(context)
                                .setData(item.pointId + "_ISNORMAL", "normal");
                    } else {
                        Preference.getInstance(context)
                                .setData(item.pointId + "_ISNORMAL", "");
                    }
                }
            }
        });

        // Runs before the spinner listener is attached, so restoring the saved index here does not
        // go through reset and does not wipe stored values.
        initSpinner(node);

        // 设备状态
        spinner.setOnItemSelectedListener((sp, position, id, item) -> {
            // Positions map 0 to RUNNING, 1 to STANDBY and 2 to OVERHAUL; setPointStatus runs
            // before reset, and any other position does nothing.
            switch (position) {
                case 0:
                    setPointStatus(node, "RUNNING");
                    reset(node, "RUNNING");
                    break;
                case 1:
                    setPointStatus(node, "STANDBY");
                    reset(node, "STANDBY");
                    break;
                case 2:
                    setPointStatus(node, "OVERHAUL");
                    reset(node, "OVERHAUL");
                    break;
            }
        });

        return view;
    }

    /**
     * Derives the shown status from each child's saved _EQUIPMENTSTATUS: STANDBY selects index 1;
     * OVERHAUL selects 2, locks the point UI and ticks that child; other values leave the spinner
     * as is, so the last matching child decides the index.
     */
    private void initSpinner(TreeNode node) {
        if (node.getChildren() != null && node.getChildren().size() > 0) {
            for (TreeNode n : node.getChildren()) {
                IconTreeItem item = (IconTreeItem) n.getValue();
                String status = getData(item.pointId + "_EQUIPMENTSTATUS");

                if (status.equals("STANDBY")) {
                    spinner.setSelectedIndex(1);
                } else if (status.equals("OVERHAUL")) {
                    spinner.setSelectedIndex(2);

                    setPointStatus(node, "OVERHAUL");
                    checkedNode(n);
                    n.setSelected(true);
                }
            }
        }
    }

    /**
     * OVERHAUL ticks and selects each child and this header (the child's parent); any other state
     * unticks and deselects them; the status is then saved per point.
     */
    private void reset(TreeNode node, String status) {
        if (node.getChildren() != null && node.getChildren().size() > 0) {
            for (TreeNode n : node.getChildren()) {
                if (!status.equals("OVERHAUL")) {
                    uncheckNode(n);
                    uncheckNode(n.getParent());

                    n.setSelected(false);
                } else {
                    checkedNode(n);
                    checkedNode(n.getParent());

                    n.setSelected(true);
                }

                IconTreeItem item = (IconTreeItem) n.getValue();
                Preference.getInstance(context)
                        .setData(item.pointId + "_EQUIPMENTSTATUS", status);

                // 不需巡检的测点清空已填数据
                if (status.equals("STANDBY") && item.type.equals("MEASURE")
                        || status.equals("OVERHAUL")) {
                    // && binds tighter than ||, so data is wiped for MEASURE points on STANDBY and
                    // for every point on OVERHAUL; e.g. an OBSERVE point on STANDBY keeps its
                    // values.
                    Preference.getInstance(context)
                            .setData(item.pointId + "_VALUE", "");
                    Preference.getInstance(context)
                            .setData(item.pointId + "_STATUS", "");
                    Preference.getInstance(context)
                            .setData(item.pointId + "_REMARK", "");
                    Preference.getInstance(context)
                            .setData(item.pointId + "_ISREPORT", "NOT_REPORT");
                }
            }
        }
    }

    private void setPointStatus(TreeNode node, String status) {
        // Check-all is usable except under OVERHAUL; forcing it unchecked fires its listener only
        // if it was checked, which then clears every child's _ISNORMAL key.
        checkNormalAll.setEnabled(!status.equals("OVERHAUL"));
        checkNormalAll.setChecked(false);

        if (node.getChildren() != null && node.getChildren().size() > 0) {
            for (TreeNode n : node.getChildren()) {
                IconTreeItem item = (IconTreeItem) n.getValue();

                // 单个数据两个checkbox
                View subView = n.getViewHolder().getView();
                CheckBox checkNormal = subView.findViewById(R.id.check_normal);
                CheckBox checkException = subView.findViewById(R.id.check_exceptional);

                // Points needing no inspection (MEASURE on STANDBY, any point on OVERHAUL) only
                // toast; the rest open RouteDetailActivity with type, point id and saved _STATUS.
                // OBSERVE points get both boxes unchecked, disabled only under OVERHAUL; MEASURE
                // boxes are left untouched.
                if (status.equals("STANDBY") && item.type.equals("MEASURE")) {
                    // 检测项不需巡检
                    n.setClickListener((node1, value1) -> XToastUtils.toast("该项不需巡检！"));
                } else if (status.equals("STANDBY") && item.type.equals("OBSERVE")) {
                    // 点击进入测点详情
                    checkNormal.setEnabled(true);
                    checkException.setEnabled(true);

                    checkNormal.setChecked(false);
                    checkException.setChecked(false);

                    n.setClickListener((node1, value1) -> {
                        Intent intent = new Intent();
                        intent.putExtra("mesType", item.type);
                        intent.putExtra("pointId", item.pointId);
                        intent.putExtra("status", getData(item.pointId + "_STATUS"));
                        intent.setClass(context, RouteDetailActivity.class);
                        context.startActivity(intent);
                    });
                } else if (status.equals("OVERHAUL") && item.type.equals("OBSERVE")) {
                    checkNormal.setEnabled(false);
                    checkException.setEnabled(false);

                    checkNormal.setChecked(false);
                    checkException.setChecked(false);

                    n.setClickListener((node1, value1) -> XToastUtils.toast("该项不需巡检！"));
                } else if (status.equals("OVERHAUL") && item.type.equals("MEASURE")) {
                    n.setClickListener((node1, value1) -> XToastUtils.toast("该项不需巡检！"));
                } else if (status.equals("RUNNING") && item.type.equals("OBSERVE")) {
                    checkNormal.setEnabled(true);
                    checkException.setEnabled(true);

                    checkNormal.setChecked(false);
                    checkException.setChecked(false);

                    n.setClickListener((node1, value1) -> {
                        Intent intent = new Intent();
                        intent.putExtra("mesType", item.type);
                        intent.putExtra("pointId", item.pointId);
                        intent.putExtra("status", getData(item.pointId + "_STATUS"));
                        intent.setClass(context, RouteDetailActivity.class);
                        context.startActivity(intent);
                    });
                } else if (status.equals("RUNNING") && item.type.equals("MEASURE")) {
                    n.setClickListener((node1, value1) -> {
                        Intent intent = new Intent();
                        intent.putExtra("mesType", item.type);
                        intent.putExtra("pointId", item.pointId);
                        intent.putExtra("status", getData(item.pointId + "_STATUS"));
                        intent.setClass(context, RouteDetailActivity.class);
                        context.startActivity(intent);
                    });
                }
            }
        }
    }

    /**
     * Shows a filled check icon in the given node's own view; uncheckNode shows the empty outline
     * instead.
     */
    private void checkedNode(TreeNode node) {
        View subView = node.getViewHolder().getView();
        PrintView iconView = subView.findViewById(R.id.icon);
        iconView.setIconText(context.getResources()
                .getString(R.string.ic_check_circle));
    }

    private void uncheckNode(TreeNode node) {
        View subView = node.getViewHolder().getView();
        PrintView iconView = subView.findViewById(R.id.icon);
        iconView.setIconText(context.getResources()
                .getString(R.string.ic_check_circle_outline_blank));
    }

    @Override
    public void toggle(boolean active) {
        // The arrow points down while expanded and right while collapsed.
        arrowView.setIconText(context.getResources()
                .getString(active ? R.string.ic_keyboard_arrow_down
                        : R.string.ic_keyboard_arrow_right));
    }

    private String getData(String k) {
        return Preference.getInstance(context).getData(k);
    }
}
