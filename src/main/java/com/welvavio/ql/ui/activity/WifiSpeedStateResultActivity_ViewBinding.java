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

import app.text.StringDecoder;

public class WifiSpeedStateResultActivity_ViewBinding implements Unbinder {
  public View startSpeedupView;
  public View videoSpeedupView;

  public WifiSpeedStateResultActivity_ViewBinding(WifiSpeedStateResultActivity target,
      View source) {
    target.wifiSpeedResultValue = Utils.findRequiredViewAsType(source, 2131363174, StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);
    target.wifiSpeedResultTitle = Utils.findRequiredViewAsType(source, 2131363173, StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);
    target.wifiSpeedResultContent = Utils.findRequiredViewAsType(source, 2131363172, StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);
    target.wifiSpeedTotalDelay = Utils.findRequiredViewAsType(source, 2131363175, StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);
    target.tvRouterDelay = Utils.findRequiredViewAsType(source, 2131363040, StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);
    target.tvCommunityDelay = Utils.findRequiredViewAsType(source, 2131362987, StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);
    target.tvTotalDelay = Utils.findRequiredViewAsType(source, 2131363058, StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);
    target.wifiSpeedDelayContainer = Utils.findRequiredViewAsType(source, 2131363170, StringDecoder.decode(new byte[]{}, new byte[]{}), LinearLayout.class);
    target.tvVideoSpeedResultTitle = Utils.findRequiredViewAsType(source, 2131363061, StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);
    target.ivVideoSpeedIcon = Utils.findRequiredViewAsType(source, 2131362360, StringDecoder.decode(new byte[]{}, new byte[]{}), ImageView.class);
    target.tvVideoSpeedResultContent = Utils.findRequiredViewAsType(source, 2131363060, StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);
    target.tvVideoSpeedResultValue = Utils.findRequiredViewAsType(source, 2131363062, StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);
    target.videoSpeedContainer = Utils.findRequiredViewAsType(source, 2131363103, StringDecoder.decode(new byte[]{}, new byte[]{}), LinearLayout.class);
    target.pbVideoSpeedResult = Utils.findRequiredViewAsType(source, 2131362600, StringDecoder.decode(new byte[]{}, new byte[]{}), RHorizontalProgressBar.class);
    View view = Utils.findRequiredView(source, 2131361968, StringDecoder.decode(new byte[]{}, new byte[]{}));
    target.btnStartSpeedup = Utils.castView(view, 2131361968, StringDecoder.decode(new byte[]{}, new byte[]{}), RoundButton.class);
    startSpeedupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.startGameSpeedUpActivity();
      }
    });
    target.rlWifiSpeedAds = Utils.findRequiredViewAsType(source, 2131362690, StringDecoder.decode(new byte[]{}, new byte[]{}), RelativeLayout.class);
    view = Utils.findRequiredView(source, 2131361974, StringDecoder.decode(new byte[]{}, new byte[]{}));
    target.btnVideoDelaySpeedUp = Utils.castView(view, 2131361974, StringDecoder.decode(new byte[]{}, new byte[]{}), RoundButton.class);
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
    startSpeedupView.setOnClickListener(null);
    startSpeedupView = null;
    videoSpeedupView.setOnClickListener(null);
    videoSpeedupView = null;
  }
}
