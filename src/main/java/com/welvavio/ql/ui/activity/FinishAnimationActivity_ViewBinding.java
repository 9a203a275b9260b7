/*
 * Binds the animation view from the layout to FinishAnimationActivity's cleanAnimation field; no
 * listeners are attached, so unbind has nothing to release.
 */
package com.welvavio.ql.ui.activity;

import android.view.View;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.welvavio.ql.R;

import butterknife.internal.Utils;

import app.text.StringDecoder;

public class FinishAnimationActivity_ViewBinding implements Unbinder {
  public FinishAnimationActivity_ViewBinding(FinishAnimationActivity target, View source) {
    target.cleanAnimation = Utils.findRequiredViewAsType(source, R.id.clean_Animation, StringDecoder.decode(new byte[] {}, new byte[] {}), LottieAnimationView.class);
  }

  @Override
  public void unbind() {
  }

}
