/*
 * Draws LINES radial strokes in a ring centred in the view and paints the leading share of them in
 * the done colour. setCurrentProgress clamps the value and asks for a redraw. onDraw turns the
 * value into a whole count of lit lines, counted from the top.
 */
package com.welvavio.ql.uicomponents.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.welvavio.ql.R;

/**
 * A ring of short lines around the centre; the share of lines given by the current progress (0-100) is lit.
 */
public class CircularLinesProgress extends View {
    private static final int LINES = 60;

    private final Paint donePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint restPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int currentProgress;

    public CircularLinesProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Both strokes are 3 dp wide, turned into pixels by the screen density.
        float width = getResources().getDisplayMetrics().density * 3;
        donePaint.setColor(ContextCompat.getColor(context, R.color.white));
        donePaint.setStrokeWidth(width);
        restPaint.setColor(ContextCompat.getColor(context, R.color.colorPrimaryDark));
        restPaint.setStrokeWidth(width);
    }

    public void setCurrentProgress(int progress) {
        // Clamped so that onDraw's lit count stays between 0 and LINES; 150 becomes 100 and -5
        // becomes 0.
        currentProgress = Math.max(0, Math.min(progress, 100));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The ring fits the shorter side, and each line runs from 80% of that radius out to the
        // edge.
        float outer = Math.min(cx, cy);
        float inner = outer * 0.8f;
        // Integer division rounds down: progress 50 lights 30 lines, and progress 1 lights none,
        // since 60 * 1 / 100 is 0.
        int lit = LINES * currentProgress / 100;
        for (int i = 0; i < LINES; i++) {
            double angle = 2 * Math.PI * i / LINES - Math.PI / 2;
            float dx = (float) Math.cos(angle);
            float dy = (float) Math.sin(angle);
            canvas.drawLine(cx + dx * inner, cy + dy * inner, cx + dx * outer, cy + dy * outer, i < lit ? donePaint : restPaint);
        }
    }
}
