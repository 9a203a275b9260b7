/*
 * Binds the activity's animation view from the inflated layout when constructed;
 * findRequiredViewAsType throws if anim_cleaning is missing or not a LottieAnimationView, and
 * unbind leaves the field set.
 */
package com.welvavio.ql.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.welvavio.ql.R;

import app.text.StringDecoder;

public class NotificationAnimationActivity_ViewBinding implements Unbinder {

    public NotificationAnimationActivity_ViewBinding(NotificationAnimationActivity target, View source) {
        target.cleanAnimation = Utils.findRequiredViewAsType(source, R.id.anim_cleaning, StringDecoder.decode(new byte[]{}, new byte[]{}), LottieAnimationView.class);
    }

    @Override
    public void unbind() {
    }
}
