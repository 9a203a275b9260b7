/*
 * A ButterKnife-style binder: the constructor finds each required view in source by id and assigns
 * it to the matching public field of target. Utils.findRequiredViewAsType throws when a view is
 * missing or has the wrong type, and uses the decoded string as the field description in that
 * error.
 */
package com.welvavio.ql.ui.activity;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.text.StringDecoder;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.welvavio.ql.R;

public class WifiSpeedScannerActivity_ViewBinding implements Unbinder {
    public WifiSpeedScannerActivity_ViewBinding(WifiSpeedScannerActivity target, View source) {
        target.wifiSpeedAnimationView = Utils.findRequiredViewAsType(source, R.id.intruder_animation_view, StringDecoder.decode(new byte[]{}, new byte[]{}), LottieAnimationView.class);
        target.tvWifiSpeedStateChecker = Utils.findRequiredViewAsType(source, R.id.tv_wifi_speed_state_checker, StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);
        target.wifiScanText = Utils.findRequiredViewAsType(source, R.id.wifi_scan_text, StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);
        target.wifiScanProgress = Utils.findRequiredViewAsType(source, R.id.wifi_scan_progress, StringDecoder.decode(new byte[]{}, new byte[]{}), ProgressBar.class);
    }

    /**
     * Empty, so unbinding leaves every bound reference in place.
     */
    @Override
    public void unbind() {
    }
}
