/*
 * Defines status strings and done and undone icon resources for tree items, holds a TreeArea, and
 * builds TreeNode objects whose value is an ItemHolder.IconTreeItem.
 */
package com.garnelor.ahb.entity;

import com.garnelor.ahb.R;
import com.garnelor.ahb.holder.ItemHolder;
import com.unnamed.b.atv.model.TreeNode;

public class TreeItem {
    /**
     * These are string resource ids, not drawables. createTreeNode always starts a node with
     * UNDONE_ICON.
     */
    public static final int DONE_ICON = R.string.ic_check_circle;
    public static final int UNDONE_ICON = R.string.ic_check_circle_outline_blank;
    public static final String DONE_STATUS = "DONE";
    public static final String UNDONE_STATUS = "UNDONE";
    public static final String NORMAL_STATUS = "NORMAL";
    public static final String EXCEPTIONAL_STATUS = "EXCEPTIONAL";

    private TreeArea treeArea;

    public TreeArea getTreeArea() {
        return treeArea;
    }

    public void setTreeArea(TreeArea treeArea) {
        this.treeArea = treeArea;
    }

    /**
     * Builds a node marked with the undone icon and attaches the given view holder. Note that the
     * IconTreeItem constructor takes subItemId last, after the icon and name, not in this method's
     * order.
     */
    @SuppressWarnings("rawtypes")
    public static TreeNode createTreeNode(String type,int id, int pid, String subItemId, String itemName, TreeNode.BaseNodeViewHolder<ItemHolder.IconTreeItem> viewHolder) {
        return new TreeNode(new ItemHolder.IconTreeItem(type,id, pid, UNDONE_ICON, itemName, subItemId))
                .setViewHolder(viewHolder);
    }

}
