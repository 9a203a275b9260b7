/*
 * Binds the water-melon animation screen: the constructor finds the Lottie animation view and the
 * total-size text view under the given root by id and stores them on the target; unbinding
 * releases nothing.
 */
package com.welvavio.ql.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.welvavio.ql.R;

import app.text.StringDecoder;

public class WaterMelonAnimationActivity_ViewBinding implements Unbinder {
  public WaterMelonAnimationActivity_ViewBinding(WaterMelonAnimationActivity target, View source) {
    target.cleanAnimation = Utils.findRequiredViewAsType(source, R.id.clean_animation, StringDecoder.decode(new byte[]{}, new byte[]{}), LottieAnimationView.class);
    target.totalSize = Utils.findRequiredViewAsType(source, R.id.total_size, StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);
  }

  /**
   * Nothing to detach, since no listeners were set; the target keeps its view references.
   */
  @Override
  public void unbind() {
  }
}
