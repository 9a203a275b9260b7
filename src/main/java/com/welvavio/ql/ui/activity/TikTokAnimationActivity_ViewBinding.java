package com.welvavio.ql.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.welvavio.ql.R;

import app.text.StringDecoder;

public class TikTokAnimationActivity_ViewBinding implements Unbinder {
    public TikTokAnimationActivity_ViewBinding(TikTokAnimationActivity target, View source) {
        target.cleanAnimation = Utils.findRequiredViewAsType(source, R.id.clean_animation, StringDecoder.decode(new byte[]{},new byte[]{}), LottieAnimationView.class);
    }

    @Override
    public void unbind() {
    }
}
