/*
 * Binds each view SpeedUpActivity declares from its inflated layout, by id and required type.
 * These are the result Lottie view, the state text, and the icon, text and row container for each
 * of the four steps. Nothing gets a listener; the activity drives all of them from initViews. Each
 * lookup is required, so a missing id or wrong type fails while binding.
 */
package com.welvavio.ql.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.welvavio.ql.R;

import butterknife.internal.Utils;

import app.text.StringDecoder;

public class SpeedUpActivity_ViewBinding implements Unbinder {
  public SpeedUpActivity_ViewBinding(SpeedUpActivity target, View source) {
    // Views are bound one by one in order, so the first missing view stops the rest from being
    // assigned.
    target.wifiSpeedResultAnimationView = Utils.findRequiredViewAsType(source, R.id.wifi_speed_result_lottie, StringDecoder.decode(new byte[]{}, new byte[]{}), LottieAnimationView.class);
    target.tvWifiSpeedUpState = Utils.findRequiredViewAsType(source, R.id.tv_wifi_speed_up_state, StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);
    // The icons are typed as ImageView because initViews sets rotate animations on them.
    target.ivCleanMemory = Utils.findRequiredViewAsType(source, R.id.iv_clean_memory, StringDecoder.decode(new byte[]{}, new byte[]{}), ImageView.class);
    target.ivWifiSignalEnhancement = Utils.findRequiredViewAsType(source, R.id.iv_wifi_signal_enhancement, StringDecoder.decode(new byte[]{}, new byte[]{}), ImageView.class);
    target.ivAccelerationChannel = Utils.findRequiredViewAsType(source, R.id.iv_acceleration_channel, StringDecoder.decode(new byte[]{}, new byte[]{}), ImageView.class);
    target.tvCleanMemory = Utils.findRequiredViewAsType(source, R.id.tv_clean_memory, StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);
    target.llCleanMemory = Utils.findRequiredViewAsType(source, R.id.ll_clean_memory, StringDecoder.decode(new byte[]{}, new byte[]{}), LinearLayout.class);
    target.tvWifiSignalEnhancement = Utils.findRequiredViewAsType(source, R.id.tv_wifi_signal_enhancement, StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);
    target.llWifiSignalEnhancement = Utils.findRequiredViewAsType(source, R.id.ll_wifi_signal_enhancement, StringDecoder.decode(new byte[]{}, new byte[]{}), LinearLayout.class);
    target.tvAccelerationChannel = Utils.findRequiredViewAsType(source, R.id.tv_acceleration_channel, StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);
    target.llAccelerationChannel = Utils.findRequiredViewAsType(source, R.id.ll_acceleration_channel, StringDecoder.decode(new byte[]{}, new byte[]{}), LinearLayout.class);
    // The double channel booster row is bound in both modes, although initViews hides it in one.
    target.ivDoubleChannelBooster = Utils.findRequiredViewAsType(source, R.id.iv_double_channel_booster, StringDecoder.decode(new byte[]{}, new byte[]{}), ImageView.class);
    target.tvDoubleChannelBooster = Utils.findRequiredViewAsType(source, R.id.tv_double_channel_booster, StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);
    target.llDoubleChannelBooster = Utils.findRequiredViewAsType(source, R.id.ll_double_channel_booster, StringDecoder.decode(new byte[]{}, new byte[]{}), LinearLayout.class);
  }

  @Override
  public void unbind() {
  }
}
