package com.garnelor.ahb.holder;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;

import com.garnelor.ahb.R;
import com.garnelor.ahb.activity.RouteDetailActivity;
import com.garnelor.ahb.databinding.LayoutSelectableItemBinding;
import com.garnelor.ahb.event.TaskMessageEvent;
import com.garnelor.ahb.holder.ItemHolder.IconTreeItem;
import com.garnelor.ahb.utils.Preference;
import com.garnelor.ahb.utils.XToastUtils;
import com.unnamed.b.atv.model.TreeNode;

import org.greenrobot.eventbus.EventBus;

/**
 * An observe point: a click opens its detail, the normal and exceptional boxes set its result
 * ("NORMAL" / "UNNORMAL" under "<pointId>_STATUS").
 */
public class TaskObserveHolder extends TreeNode.BaseNodeViewHolder<IconTreeItem> {

    private LayoutSelectableItemBinding b;

    public TaskObserveHolder(Context context) {
        super(context);
    }

    @Override
    public View createNodeView(final TreeNode node, final IconTreeItem value) {
        b = LayoutSelectableItemBinding.inflate(LayoutInflater.from(context));
        b.nodeValue.setText(value.text);
        b.icon.setIconText(context.getResources().getString(value.icon));

        Preference p = Preference.getInstance(context);
        // As the header does: an equipment under OVERHAUL needs no inspection.
        if (p.getData(value.pointId + "_EQUIPMENTSTATUS").equals("OVERHAUL")) {
            b.checkNormal.setEnabled(false);
            b.checkExceptional.setEnabled(false);
            node.setClickListener((node1, value1) -> XToastUtils.toast("该项不需巡检！"));
        } else {
            node.setClickListener((node1, value1) -> {
                Intent intent = new Intent();
                intent.putExtra("mesType", value.type);
                intent.putExtra("pointId", value.pointId);
                intent.putExtra("status", p.getData(value.pointId + "_STATUS"));
                intent.setClass(context, RouteDetailActivity.class);
                context.startActivity(intent);
            });
        }

        // The stored result is shown before the listeners are attached, so showing it stores
        // nothing.
        String status = p.getData(value.pointId + "_STATUS");
        b.checkNormal.setChecked(status.equals("NORMAL"));
        b.checkExceptional.setChecked(status.equals("UNNORMAL"));
        if (!status.isEmpty()) {
            node.setSelected(true);
            b.icon.setIconText(context.getResources().getString(R.string.ic_check_circle));
        }
        b.checkNormal.setOnCheckedChangeListener((v, c) ->
                check(node, value, c, b.checkExceptional, "NORMAL"));
        b.checkExceptional.setOnCheckedChangeListener((v, c) ->
                check(node, value, c, b.checkNormal, "UNNORMAL"));

        if (node.isLastChild()) {
            b.botLine.setVisibility(View.INVISIBLE);
        }
        return b.getRoot();
    }

    /**
     * Checking one box clears the other, stores its status and tells the tree, as the detail
     * screen does; clearing the last checked box clears the status and marks the point undone.
     */
    private void check(TreeNode node, IconTreeItem value, boolean checked, CheckBox other,
                       String status) {
        Preference p = Preference.getInstance(context);
        if (checked) {
            p.setData(value.pointId + "_STATUS", status);
            other.setChecked(false);
            EventBus.getDefault().post(TaskMessageEvent.getInstance(value.pointId, status));
        } else if (!other.isChecked()) {
            p.setData(value.pointId + "_STATUS", "");
            node.setSelected(false);
            b.icon.setIconText(context.getResources()
                    .getString(R.string.ic_check_circle_outline_blank));
        }
    }
}
