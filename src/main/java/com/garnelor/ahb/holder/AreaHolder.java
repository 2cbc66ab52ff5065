/*
 * Tree view holder for area nodes: createNodeView inflates the profile node layout, fills its text
 * and icon from the IconTreeItem value, and the holder applies the TreeNodeStyleCustom container
 * style.
 */
package com.garnelor.ahb.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.github.johnkil.print.PrintView;
import com.garnelor.ahb.R;
import com.unnamed.b.atv.model.TreeNode;

/**
 * 区域节点
 */
public class AreaHolder extends TreeNode.BaseNodeViewHolder<ItemHolder.IconTreeItem> {

    public AreaHolder(Context context) {
        super(context);
    }

    @Override
    public View createNodeView(TreeNode node, ItemHolder.IconTreeItem value) {
        final LayoutInflater inflater = LayoutInflater.from(context);
        final View view = inflater.inflate(R.layout.layout_profile_node, null, false);

        TextView tvValue = view.findViewById(R.id.node_value);
        tvValue.setText(value.text);

        final PrintView iconView = view.findViewById(R.id.icon);
        iconView.setIconText(context.getResources().getString(value.icon));

        return view;
    }

    @Override
    public void toggle(boolean active) {

    }

    @Override
    public int getContainerStyle() {
        return R.style.TreeNodeStyleCustom;
    }
}
