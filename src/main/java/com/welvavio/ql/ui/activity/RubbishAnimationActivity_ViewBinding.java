package com.welvavio.ql.ui.activity;

import android.view.View;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.welvavio.ql.R;

import lib.bind.ViewBinder;

import app.text.StringDecoder;

public class RubbishAnimationActivity_ViewBinding implements Unbinder {
    public RubbishAnimationActivity_ViewBinding(RubbishAnimationActivity rubbishAnimationActivity, View view) {
        rubbishAnimationActivity.cleanAnimation = ViewBinder.findViewAsType(view, R.id.clean_animation, StringDecoder.decode(new byte[]{}, new byte[]{}), LottieAnimationView.class);
    }

    @Override
    public void unbind() {
    }
}
