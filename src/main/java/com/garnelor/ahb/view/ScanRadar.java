package com.garnelor.ahb.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * A dial ring: from angle start (degrees, -90 is twelve o'clock, clockwise) it draws the used arc
 * over end degrees, then the overrun arc over overend degrees right after it. Callers set the
 * fields and invalidate.
 */
public class ScanRadar extends View {
    public int start = -90;
    public int end;
    public int overend;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public ScanRadar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = Math.min(getWidth(), getHeight()) / 10f, r = w * 4.5f;
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        paint.setStrokeWidth(w);
        oval.set(cx - r, cy - r, cx + r, cy + r);
        paint.setColor(Color.parseColor("#E0E0E0"));
        canvas.drawArc(oval, 0, 360, false, paint);
        paint.setColor(Color.parseColor("#4CAF50"));
        canvas.drawArc(oval, start, end, false, paint);
        paint.setColor(Color.parseColor("#F44336"));
        canvas.drawArc(oval, start + end, overend, false, paint);
    }
}
