/*
 * Button with an accent-coloured background whose corner radius is kept at half its height, so the
 * ends stay round at any size. When the option is switched on, pressing drops its opacity to 0.6
 * and releasing restores it.
 */
package com.welvavio.ql.views.button;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;

import com.welvavio.ql.R;

/**
 * A button with fully rounded ends that can fade while it is pressed.
 */
public class RoundButton extends AppCompatButton {
    private final GradientDrawable background = new GradientDrawable();
    private boolean changeAlphaWhenPress;

    public RoundButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        background.setColor(ContextCompat.getColor(context, R.color.colorAccent));
        setBackground(background);
    }

    public void setChangeAlphaWhenPress(boolean changeAlphaWhenPress) {
        this.changeAlphaWhenPress = changeAlphaWhenPress;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Set here, not in the constructor, because the height is only known once the view has a
        // size; a 48 px tall button gets 24 px corners.
        background.setCornerRadius(h / 2f);
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        // With the option off the alpha is not touched, so an alpha set elsewhere is kept.
        if (changeAlphaWhenPress) {
            setAlpha(pressed ? 0.6f : 1f);
        }
    }
}
