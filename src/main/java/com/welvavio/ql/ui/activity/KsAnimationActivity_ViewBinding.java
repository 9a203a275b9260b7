/*
 * Binds the Lottie view with id clean_animation to cleanAnimation with a type check, failing at
 * bind time if it is absent or of another type. unbind does nothing, so the reference stays set.
 */
package com.welvavio.ql.ui.activity;

import android.view.View;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.welvavio.ql.R;

import app.text.StringDecoder;

import butterknife.internal.Utils;

public class KsAnimationActivity_ViewBinding implements Unbinder {
  public KsAnimationActivity_ViewBinding(KsAnimationActivity target, View source) {
    target.cleanAnimation = Utils.findRequiredViewAsType(source, R.id.clean_animation,
            StringDecoder.decode(new byte[] {}, new byte[] {}), LottieAnimationView.class);
  }

  @Override
  public void unbind() {
  }
}
