/*
 * Animates a view's layout height over 200 ms, from zero up to its measured content height to
 * expand it, or from its current height down to zero to collapse it. Both directions share one
 * ValueAnimator that writes the height into the layout params on each frame. At the end it
 * restores WRAP_CONTENT and, after a collapse, sets the view to GONE.
 */
package com.garnelor.ahb.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

/**
 * Height animations that show (expand) or hide (collapse) a view; at the end the view wraps its
 * content again, and a collapsed view is gone.
 */
public class ViewAnimation {

    public static void expand(final View v) {
        // Measures at the parent's current width with unbounded height, so the target is the
        // content height for that width. A parent not yet laid out has width 0.
        v.measure(View.MeasureSpec.makeMeasureSpec(((View) v.getParent()).getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // Height is set to 0 before the view becomes visible, so it never draws a frame at full
        // size.
        v.getLayoutParams().height = 0;
        v.setVisibility(View.VISIBLE);
        animate(v, 0, v.getMeasuredHeight(), true);
    }

    public static void collapse(final View v) {
        // Starts from the laid-out height. An unlaid view gives 0 and simply ends up gone.
        animate(v, v.getHeight(), 0, false);
    }

    private static void animate(final View v, int from, int to, final boolean show) {
        ValueAnimator a = ValueAnimator.ofInt(from, to).setDuration(200);
        a.addUpdateListener(an -> {
            v.getLayoutParams().height = (int) an.getAnimatedValue();
            v.requestLayout();
        });
        a.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // WRAP_CONTENT instead of the final number lets the view resize with its content
                // afterwards.
                v.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                if (!show) {
                    v.setVisibility(View.GONE);
                }
                v.requestLayout();
            }
        });
        a.start();
    }
}
