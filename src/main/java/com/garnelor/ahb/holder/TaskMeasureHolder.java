/*
 * Renders a point node of the inspection tree with its text and icon, and picks its click action
 * from the equipment status saved for that point. Points that need no inspection only show a
 * toast; the others open RouteDetailActivity with the point's type and id. The last child hides
 * its bottom separator line.
 */
package com.garnelor.ahb.holder;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.github.johnkil.print.PrintView;
import com.garnelor.ahb.R;
import com.garnelor.ahb.activity.RouteDetailActivity;
import com.garnelor.ahb.holder.ItemHolder.IconTreeItem;
import com.garnelor.ahb.utils.Preference;
import com.garnelor.ahb.utils.XToastUtils;
import com.unnamed.b.atv.model.TreeNode;

public class TaskMeasureHolder extends TreeNode.BaseNodeViewHolder<IconTreeItem> {
    private TextView tvValue;
    private PrintView iconView;

    public TaskMeasureHolder(Context context) {
        super(context);
    }

    @Override
    public View createNodeView(final TreeNode node, final IconTreeItem value) {
        final LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.layout_selectable_value_item, null, false);

        tvValue = view.findViewById(R.id.node_value);
        tvValue.setText(value.text);

        iconView = view.findViewById(R.id.icon);
        iconView.setIconText(context.getResources().getString(value.icon));

        String status = Preference.getInstance(context)
                .getData(value.pointId + "_EQUIPMENTSTATUS");

        // Read as (STANDBY and MEASURE) or OVERHAUL, the same rule the header uses; the header's
        // setPointStatus replaces this listener when the status changes.
        if (status.equals("STANDBY") && value.type.equals("MEASURE")
                || status.equals("OVERHAUL")) {
            node.setClickListener((node1, value1) -> XToastUtils.toast("该项不需巡检！"));
        } else {
            node.setClickListener((node1, value1) -> {
                Intent intent = new Intent();
                intent.putExtra("mesType", value.type);
                intent.putExtra("pointId", value.pointId);
                intent.setClass(context, RouteDetailActivity.class);
                context.startActivity(intent);
            });
        }

        if (node.isLastChild()) {
            View line = view.findViewById(R.id.bot_line);
            // INVISIBLE keeps the line's space, so the last row's height matches the others.
            line.setVisibility(View.INVISIBLE);
        }

        return view;
    }
}
