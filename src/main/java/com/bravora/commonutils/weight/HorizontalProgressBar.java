/*
 * Draws a filled rectangle from the left edge, progress percent of the view's width, in the system
 * light blue. Setting a value triggers a redraw.
 */
package com.bravora.commonutils.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A thin bar that fills from the left with the share loaded (0 to 100).
 */
public class HorizontalProgressBar extends View {
    private final Paint mPaint = new Paint();
    private int mProgress;

    public HorizontalProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Context.getColor exists only from API 23.
        mPaint.setColor(context.getColor(android.R.color.holo_blue_light));
    }

    public void setProgressValue(int progress) {
        mProgress = progress;
        // Schedules a redraw, so the new width appears on the next frame.
        invalidate();
    }

    public int getProgressValue() {
        return mProgress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Dividing by 100f keeps the fraction; for example, width 300 at 40 draws to x = 120.
        canvas.drawRect(0, 0, getWidth() * mProgress / 100f, getHeight(), mPaint);
    }
}
