/*
 * Binds MemoryCleanActivity's three annotated fields to views found in the given root by id, using
 * ButterKnife's helper. The helper fails if a view is missing or is not of the requested type.
 * unbind leaves the fields as they are.
 */
package com.welvavio.ql.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.welvavio.ql.R;

import app.text.StringDecoder;
import butterknife.internal.Utils;

public class MemoryCleanActivity_ViewBinding implements Unbinder {
    public MemoryCleanActivity_ViewBinding(MemoryCleanActivity target, View source) {
        // The decoded string is the description ButterKnife uses in its error message when the
        // lookup fails.
        target.exhaustAnimationView = Utils.findRequiredViewAsType(source, R.id.air_lottieAnimationView, StringDecoder.decode(new byte[]{}, new byte[]{}), LottieAnimationView.class);
        target.currentMemoryText = Utils.findRequiredViewAsType(source, R.id.tv_current_memory, StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);
        target.airplaneImageView = Utils.findRequiredViewAsType(source, R.id.air_airplane, StringDecoder.decode(new byte[]{}, new byte[]{}), ImageView.class);
    }

    @Override
    public void unbind() {
    }
}
