package com.garnelor.ahb.adapter;

import android.content.Context;

/**
 * The picture grid of ImageSelectGrid2Adapter, reporting to its own listener, so that one host can
 * listen to both grids apart.
 */
public class ImageSelectGridAdapter extends ImageSelectGrid2Adapter {

    public ImageSelectGridAdapter(Context context, OnAddPicClickListener listener) {
        super(context, new ImageSelectGrid2Adapter.OnAddPicClickListener() {
            @Override
            public void onAddPicClick2() {
                listener.onAddPicClick();
            }

            @Override
            public void onDeletePic2(int position) {
                listener.onDeletePic(position);
            }
        });
    }

    public interface OnAddPicClickListener {
        void onAddPicClick();

        void onDeletePic(int position);
    }
}
