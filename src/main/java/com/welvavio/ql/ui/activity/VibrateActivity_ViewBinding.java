package com.welvavio.ql.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;

import butterknife.internal.Utils;

import app.text.StringDecoder;

public final class VibrateActivity_ViewBinding implements Unbinder {
   public VibrateActivity_ViewBinding(VibrateActivity target, View source) {
      target.toolbarBack = Utils.findRequiredView(source, 2131362928, StringDecoder.decode(new byte[0], new byte[0]));
      target.percent = Utils.findRequiredViewAsType(source, 2131362602, StringDecoder.decode(new byte[0], new byte[0]), TextView.class);
      target.cleanLoading = Utils.findRequiredViewAsType(source, 2131362032, StringDecoder.decode(new byte[0], new byte[0]), LottieAnimationView.class);
   }

   @Override
   public void unbind() {
   }
}
