// Stand-in for XUI's SimpleImageBanner (com.xuexiang.xui.widget.banner.widget.banner): shows the
// given items one at a time, the image loaded with Glide, and turns to the next item every few
// seconds once scrolling is started.
package com.xuexiang.xui.widget.banner.widget.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class SimpleImageBanner extends FrameLayout {
    private static final long PERIOD_MS = 5000;
    private final List<BannerItem> items = new ArrayList<>();
    private final ImageView image;
    private int current;
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            showItem(current + 1);
            postDelayed(this, PERIOD_MS);
        }
    };

    public SimpleImageBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public SimpleImageBanner setSource(List<BannerItem> list) {
        items.clear();
        items.addAll(list);
        showItem(0);
        return this;
    }

    /** Turns the pages while the banner is on screen; a single item stays put. */
    public void startScroll() {
        removeCallbacks(next);
        if (items.size() > 1) {
            postDelayed(next, PERIOD_MS);
        }
    }

    /** The items it was given, for reading back what the banner shows. */
    public List<BannerItem> getItems() {
        return items;
    }

    private void showItem(int index) {
        if (items.isEmpty()) {
            return;
        }
        current = index % items.size();
        BannerItem item = items.get(current);
        Glide.with(getContext()).load(item.imgUrl).into(image);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
