/*
 * Drives a grid of picked images followed by an add slot while fewer than mSelectMax are held.
 * Both cell kinds share one layout and differ by view type. The add slot shows the add icon and
 * reports taps to OnAddPicClickListener, while a picture cell loads its best local path with Glide
 * and has a delete button. Deleting edits the held list, sends fine-grained change events, then
 * reports the removed index. An item-click listener takes effect only for cells bound after it is
 * set.
 */
package com.garnelor.ahb.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.garnelor.ahb.R;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片选择适配器
 */

public class ImageSelectGrid2Adapter extends RecyclerView.Adapter<ImageSelectGrid2Adapter.ViewHolder> {
    public static final int TYPE_CAMERA = 1;
    public static final int TYPE_PICTURE = 2;
    private LayoutInflater mInflater;
    /**
     * Holds the caller's list by reference, since both setters assign it directly, so deletions
     * made here change that list too.
     */
    private List<LocalMedia> mList = new ArrayList<>();
    private OnAddPicClickListener mOnAddPicClickListener;
    protected ImageSelectGrid2Adapter.OnItemClickListener mItemClickListener;
    // 图片的最大数量
    private int mSelectMax = 9;

    public ImageSelectGrid2Adapter(Context context, OnAddPicClickListener onAddPicClickListener) {
        mInflater = LayoutInflater.from(context);
        mOnAddPicClickListener = onAddPicClickListener;

    }

    public void setSelectMax(int selectMax) {
        mSelectMax = selectMax;
    }

    /**
     * Swaps the list without any notify call, unlike update.
     */
    public void setSelectList(List<LocalMedia> list) {
        mList = list;
    }

    public void update(List<LocalMedia> list) {
        mList = list;
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        // One extra slot is added for the add button while below the limit: with a limit of 9, 4
        // images give 5 items and 9 images give 9.
        if (mList.size() < mSelectMax) {
            return mList.size() + 1;
        } else {
            return mList.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (isShowAddItem(position)) {
            return TYPE_CAMERA;
        } else {
            return TYPE_PICTURE;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.adapter_select_image_grid_item,
                parent, false);
        return new ViewHolder(view);
    }

    /**
     * 该位置是否为末尾的添加按钮
     */
    private boolean isShowAddItem(int position) {
        // Positions 0 to size-1 are images, so only the index equal to the size is the add slot,
        // and only while getItemCount counts it.
        return position == mList.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        int viewType = getItemViewType(position);
        if (viewType == TYPE_CAMERA) {
            viewHolder.ivSelectPic.setImageResource(R.drawable.ic_add_image);
            viewHolder.ivSelectPic.setOnClickListener(v -> mOnAddPicClickListener.onAddPicClick2());
            viewHolder.llDelete.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.llDelete.setVisibility(View.VISIBLE);
            viewHolder.llDelete.setOnClickListener(v -> {
                // removedPosition是被删除项的下标
                int removedPosition = viewHolder.getAdapterPosition();
                // The index comes from the live adapter position at click time because rows shift
                // after deletions; NO_POSITION means the row is already leaving, and the click is
                // ignored.
                if (removedPosition != RecyclerView.NO_POSITION) {
                    mList.remove(removedPosition);
                    notifyItemRemoved(removedPosition);
                    // With a limit of 9, deleting from 9 images leaves 8, so a slot is inserted at
                    // index 8.
                    if (mList.size() == mSelectMax - 1) {
                        // The list was full, so the add slot comes back at the end.
                        notifyItemInserted(mList.size());
                    }
                    // Rebinds the rows from the removed index onward so they pick up their new
                    // positions.
                    notifyItemRangeChanged(removedPosition, mList.size());
                    mOnAddPicClickListener.onDeletePic2(removedPosition);
                }
            });

            LocalMedia media = mList.get(position);
            media.getMimeType();
            String path = "";
            // A cut image that was not compressed uses the cut path; any compressed image uses the
            // compress path, whether cut or not; otherwise the real path is loaded.
            if (media.isCut() && !media.isCompressed()) {
                // 裁剪过
                path = media.getCutPath();
            } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                path = media.getCompressPath();
            } else {
                // 原图
                path = media.getRealPath();
            }
            RequestOptions options = new RequestOptions().centerCrop().placeholder(R.color.color_f4)
            .diskCacheStrategy(DiskCacheStrategy.ALL);
            Glide.with(viewHolder.itemView.getContext())
                    .load(path)
                    .apply(options)
                    .into(viewHolder.ivSelectPic);

            //itemView 的点击事件
            if (mItemClickListener != null) {
                viewHolder.itemView.setOnClickListener(v -> {
                    int adapterPosition = viewHolder.getAdapterPosition();
                    mItemClickListener.onItemClick(adapterPosition, v);
                });
            }
        }
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivSelectPic;
        LinearLayout llDelete;

        public ViewHolder(View view) {
            super(view);
            ivSelectPic = view.findViewById(R.id.iv_select_pic);
            llDelete = view.findViewById(R.id.ll_delete);
        }
    }

    /**
     * Implemented by the host: onAddPicClick2 fires from the add slot, and onDeletePic2 fires
     * after the list and grid have already dropped the item at that position.
     */
    public interface OnAddPicClickListener {
        void onAddPicClick2();

        void onDeletePic2(int position);
    }


    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    public void setOnItemClickListener(ImageSelectGrid2Adapter.OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }
}
