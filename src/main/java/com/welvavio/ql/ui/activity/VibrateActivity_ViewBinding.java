package com.welvavio.ql.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.welvavio.ql.R;

import butterknife.internal.Utils;

import app.text.StringDecoder;

public final class VibrateActivity_ViewBinding implements Unbinder {
   public VibrateActivity_ViewBinding(VibrateActivity target, View source) {
      target.toolbarBack = Utils.findRequiredView(source, R.id.page_toolbar_back, StringDecoder.decode(new byte[0], new byte[0]));
      target.percent = Utils.findRequiredViewAsType(source, R.id.vibrate_percent, StringDecoder.decode(new byte[0], new byte[0]), TextView.class);
      target.cleanLoading = Utils.findRequiredViewAsType(source, R.id.vibrate_animation_view, StringDecoder.decode(new byte[0], new byte[0]), LottieAnimationView.class);
   }

   @Override
   public void unbind() {
   }
}
