/*
 * Text view drawn over a rounded outline with 16 dp corners; the stroke colour and the stroke
 * width are set separately.
 */
package com.welvavio.ql.views.linear;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text button with a rounded outline whose colour and width can be set.
 */
public class GradientTextView extends AppCompatTextView {
    private final GradientDrawable outline = new GradientDrawable();
    private int strokeColor;
    private int strokeWidth;

    public GradientTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        outline.setCornerRadius(getResources().getDisplayMetrics().density * 16);
        setBackground(outline);
    }

    public void setStrokeColor(int color) {
        strokeColor = color;
        // GradientDrawable takes the width and the colour together, so each setter passes both,
        // using the last value of the other; a value not yet set stays 0.
        outline.setStroke(strokeWidth, strokeColor);
    }

    public void setStrokeWidth(int width) {
        strokeWidth = width;
        outline.setStroke(strokeWidth, strokeColor);
    }
}
