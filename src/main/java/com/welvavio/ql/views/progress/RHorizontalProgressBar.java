/*
 * Draws STEPS rounded segments in a row across the padded width and fills every segment whose
 * index is at most curIndex. setCurIndex stores the index without checking it and redraws.
 */
package com.welvavio.ql.views.progress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.welvavio.ql.R;

/**
 * A bar of four rounded steps; the steps up to the current index are filled (index -1 fills none).
 */
public class RHorizontalProgressBar extends View {
    private static final int STEPS = 4;

    private final Paint donePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint restPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF step = new RectF();
    private int curIndex = -1;

    public RHorizontalProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        donePaint.setColor(ContextCompat.getColor(context, R.color.colorAccent));
        restPaint.setColor(ContextCompat.getColor(context, R.color.divider));
    }

    public void setCurIndex(int curIndex) {
        this.curIndex = curIndex;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The gap is half the full height, padding included. A 200 by 10 px view with no padding
        // gets gaps of 5 px and segments of (200 - 15) / 4 = 46.25 px.
        float gap = getHeight() / 2f;
        float width = (getWidth() - getPaddingLeft() - getPaddingRight() - gap * (STEPS - 1)) / STEPS;
        // Half the padded height, so each segment has fully round ends.
        float radius = (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < STEPS; i++) {
            float left = getPaddingLeft() + i * (width + gap);
            step.set(left, getPaddingTop(), left + width, getHeight() - getPaddingBottom());
            // curIndex -1 fills nothing, 0 fills the first segment, and 3 or more fills all four.
            canvas.drawRoundRect(step, radius, radius, i <= curIndex ? donePaint : restPaint);
        }
    }
}
