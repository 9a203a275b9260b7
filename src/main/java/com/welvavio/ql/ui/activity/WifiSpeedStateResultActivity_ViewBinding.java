/*
 * Binds the result screen's views into a WifiSpeedStateResultActivity and wires its two speed-up
 * buttons, following the Butter Knife Unbinder pattern. The constructor finds each view by
 * resource id inside the given source view, casts it to the field's type and assigns it to the
 * target. Utils fails during construction if a required id is absent or has another type. The two
 * clickable views are also kept in this object so unbind can later detach their listeners. unbind
 * clears those fields, so it expects to run once, after construction.
 */
package com.welvavio.ql.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvavio.ql.views.button.RoundButton;
import com.welvavio.ql.views.progress.RHorizontalProgressBar;
import com.welvavio.ql.R;

import app.text.StringDecoder;

public class WifiSpeedStateResultActivity_ViewBinding implements Unbinder {
  /**
   * Start speed-up button view, kept only so unbind can remove its click listener; null after
   * unbind.
   */
  public View startSpeedupView;
  /**
   * Video speed-up button view, held for the same reason and cleared in the same way.
   */
  public View videoSpeedupView;

  public WifiSpeedStateResultActivity_ViewBinding(WifiSpeedStateResultActivity target,
      View source) {
    target.wifiSpeedResultValue = Utils.findRequiredViewAsType(source, R.id.wifi_speed_result_value, StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);
    target.wifiSpeedResultTitle = Utils.findRequiredViewAsType(source, R.id.wifi_speed_result_title, StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);
    target.wifiSpeedResultContent = Utils.findRequiredViewAsType(source, R.id.wifi_speed_result_content, StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);
    target.wifiSpeedTotalDelay = Utils.findRequiredViewAsType(source, R.id.wifi_speed_total_delay, StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);
    target.tvRouterDelay = Utils.findRequiredViewAsType(source, R.id.tv_router_delay, StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);
    target.tvCommunityDelay = Utils.findRequiredViewAsType(source, R.id.tv_community_delay, StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);
    target.tvTotalDelay = Utils.findRequiredViewAsType(source, R.id.tv_total_delay, StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);
    target.wifiSpeedDelayContainer = Utils.findRequiredViewAsType(source, R.id.wifi_speed_delay_container, StringDecoder.decode(new byte[]{}, new byte[]{}), LinearLayout.class);
    target.tvVideoSpeedResultTitle = Utils.findRequiredViewAsType(source, R.id.tv_video_speed_result_title, StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);
    target.ivVideoSpeedIcon = Utils.findRequiredViewAsType(source, R.id.iv_video_speed_icon, StringDecoder.decode(new byte[]{}, new byte[]{}), ImageView.class);
    target.tvVideoSpeedResultContent = Utils.findRequiredViewAsType(source, R.id.tv_video_speed_result_content, StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);
    target.tvVideoSpeedResultValue = Utils.findRequiredViewAsType(source, R.id.tv_video_speed_result_value, StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);
    target.videoSpeedContainer = Utils.findRequiredViewAsType(source, R.id.video_speed_container, StringDecoder.decode(new byte[]{}, new byte[]{}), LinearLayout.class);
    target.pbVideoSpeedResult = Utils.findRequiredViewAsType(source, R.id.pb_video_speed_result, StringDecoder.decode(new byte[]{}, new byte[]{}), RHorizontalProgressBar.class);
    // The button is first found as a plain View so that one reference can be cast into the
    // target's field and also kept for listener removal.
    View view = Utils.findRequiredView(source, R.id.btn_start_speedup, StringDecoder.decode(new byte[]{}, new byte[]{}));
    target.btnStartSpeedup = Utils.castView(view, R.id.btn_start_speedup, StringDecoder.decode(new byte[]{}, new byte[]{}), RoundButton.class);
    startSpeedupView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a fast double tap opens the
    // game speed-up screen once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.startGameSpeedUpActivity();
      }
    });
    target.rlWifiSpeedAds = Utils.findRequiredViewAsType(source, R.id.rl_wifi_speed_ads, StringDecoder.decode(new byte[]{}, new byte[]{}), RelativeLayout.class);
    // The view local is reused for the second button; its first value is already saved in
    // startSpeedupView.
    view = Utils.findRequiredView(source, R.id.btn_video_delay_speed_up, StringDecoder.decode(new byte[]{}, new byte[]{}));
    target.btnVideoDelaySpeedUp = Utils.castView(view, R.id.btn_video_delay_speed_up, StringDecoder.decode(new byte[]{}, new byte[]{}), RoundButton.class);
    videoSpeedupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.startVideoSpeedUpActivity();
      }
    });
  }
  
  @Override
  public void unbind() {
    // Clearing the listeners drops the anonymous listeners' hold on the target activity. Nulling
    // the fields releases the views from this binding, while the target's own view fields stay
    // set.
    startSpeedupView.setOnClickListener(null);
    startSpeedupView = null;
    videoSpeedupView.setOnClickListener(null);
    videoSpeedupView = null;
  }
}
