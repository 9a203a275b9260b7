/*
 * Binds the Lottie view to RubbishAnimationActivity.cleanAnimation, failing at bind time if the
 * layout has no clean_animation view of that type.
 */
package com.welvavio.ql.ui.activity;

import android.view.View;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.welvavio.ql.R;

import butterknife.internal.Utils;

import app.text.StringDecoder;

public class RubbishAnimationActivity_ViewBinding implements Unbinder {
    public RubbishAnimationActivity_ViewBinding(RubbishAnimationActivity rubbishAnimationActivity, View view) {
        rubbishAnimationActivity.cleanAnimation = Utils.findRequiredViewAsType(view, R.id.clean_animation, StringDecoder.decode(new byte[]{}, new byte[]{}), LottieAnimationView.class);
    }

    @Override
    public void unbind() {
    }
}
