package com.welvavio.ql.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.welvavio.ql.R;

import lib.bind.ViewBinder;

import app.text.StringDecoder;

public class SpeedUpActivity_ViewBinding implements Unbinder {
  public SpeedUpActivity_ViewBinding(SpeedUpActivity target, View source) {
    target.wifiSpeedResultAnimationView = ViewBinder.findViewAsType(source, R.id.wifi_speed_result_lottie, StringDecoder.decode(new byte[]{}, new byte[]{}), LottieAnimationView.class);
    target.tvWifiSpeedUpState = ViewBinder.findViewAsType(source, R.id.tv_wifi_speed_up_state, StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);
    target.ivCleanMemory = ViewBinder.findViewAsType(source, R.id.iv_clean_memory, StringDecoder.decode(new byte[]{}, new byte[]{}), ImageView.class);
    target.ivWifiSignalEnhancement = ViewBinder.findViewAsType(source, R.id.iv_wifi_signal_enhancement, StringDecoder.decode(new byte[]{}, new byte[]{}), ImageView.class);
    target.ivAccelerationChannel = ViewBinder.findViewAsType(source, R.id.iv_acceleration_channel, StringDecoder.decode(new byte[]{}, new byte[]{}), ImageView.class);
    target.tvCleanMemory = ViewBinder.findViewAsType(source, R.id.tv_clean_memory, StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);
    target.llCleanMemory = ViewBinder.findViewAsType(source, R.id.ll_clean_memory, StringDecoder.decode(new byte[]{}, new byte[]{}), LinearLayout.class);
    target.tvWifiSignalEnhancement = ViewBinder.findViewAsType(source, R.id.tv_wifi_signal_enhancement, StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);
    target.llWifiSignalEnhancement = ViewBinder.findViewAsType(source, R.id.ll_wifi_signal_enhancement, StringDecoder.decode(new byte[]{}, new byte[]{}), LinearLayout.class);
    target.tvAccelerationChannel = ViewBinder.findViewAsType(source, R.id.tv_acceleration_channel, StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);
    target.llAccelerationChannel = ViewBinder.findViewAsType(source, R.id.ll_acceleration_channel, StringDecoder.decode(new byte[]{}, new byte[]{}), LinearLayout.class);
    target.ivDoubleChannelBooster = ViewBinder.findViewAsType(source, R.id.iv_double_channel_booster, StringDecoder.decode(new byte[]{}, new byte[]{}), ImageView.class);
    target.tvDoubleChannelBooster = ViewBinder.findViewAsType(source, R.id.tv_double_channel_booster, StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);
    target.llDoubleChannelBooster = ViewBinder.findViewAsType(source, R.id.ll_double_channel_booster, StringDecoder.decode(new byte[]{}, new byte[]{}), LinearLayout.class);
  }

  @Override
  public void unbind() {
  }
}
