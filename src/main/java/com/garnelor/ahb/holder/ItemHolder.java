package com.garnelor.ahb.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.garnelor.ahb.databinding.LayoutProfileNodeBinding;
import com.unnamed.b.atv.model.TreeNode;

/**
 * A plain tree node: its icon and text.
 */
public class ItemHolder extends TreeNode.BaseNodeViewHolder<ItemHolder.IconTreeItem> {

    public ItemHolder(Context context) {
        super(context);
    }

    @Override
    public View createNodeView(TreeNode node, IconTreeItem value) {
        LayoutProfileNodeBinding b = LayoutProfileNodeBinding.inflate(LayoutInflater.from(context));
        b.nodeValue.setText(value.text);
        b.icon.setIconText(context.getResources().getString(value.icon));
        return b.getRoot();
    }

    /**
     * A node's value. id carries the level prefix (e.g. "POINT15"), icon is a string resource id
     * drawn as a glyph, type is the point type (OBSERVE or MEASURE).
     */
    public static class IconTreeItem {
        public String id;
        public int itemId;
        public int pointId;
        public int icon;
        public String text;
        public String type;

        public IconTreeItem(String id, int itemId, int pointId, int icon, String text,
                            String type) {
            this.id = id;
            this.itemId = itemId;
            this.pointId = pointId;
            this.icon = icon;
            this.text = text;
            this.type = type;
        }
    }
}
