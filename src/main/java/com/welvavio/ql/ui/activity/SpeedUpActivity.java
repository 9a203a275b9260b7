package com.welvavio.ql.ui.activity;

import android.os.Handler;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.welvavio.ql.R;

import java.util.Random;

import app.text.StringDecoder;
import app.ui.base.BaseActivity;
import app.files.PrefsHelper;

public class SpeedUpActivity extends BaseActivity {
    public static final String EXTRA_TYPE = StringDecoder.decode(new byte[]{}, new byte[]{});
    @BindView
    public ImageView ivAccelerationChannel;
    @BindView
    public ImageView ivCleanMemory;
    @BindView
    public ImageView ivDoubleChannelBooster;
    @BindView
    public ImageView ivWifiSignalEnhancement;
    @BindView
    public LinearLayout llAccelerationChannel;
    @BindView
    public LinearLayout llCleanMemory;
    @BindView
    public LinearLayout llDoubleChannelBooster;
    @BindView
    public LinearLayout llWifiSignalEnhancement;
    @BindView
    public TextView tvAccelerationChannel;
    @BindView
    public TextView tvCleanMemory;
    @BindView
    public TextView tvDoubleChannelBooster;
    @BindView
    public TextView tvWifiSignalEnhancement;
    @BindView
    public TextView tvWifiSpeedUpState;
    @BindView
    public LottieAnimationView wifiSpeedResultAnimationView;

    private void finishWithResult(String type) {
        String decode;
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
            decode = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            PrefsHelper.putPref(this, StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
            PrefsHelper.removePref(this, StringDecoder.decode(new byte[]{}, new byte[]{}));
            decode = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        CompleteActivity.finishAndStartWithPage(this, decode);
    }

    // Delay between 2500 and 4500 ms
    public final int randomDelay() {
        return new Random().nextInt(4500) % 2001 + 2500;
    }

    @Override
    public int getBodyLayoutId() {
        return R.layout.activity_speedup;
    }

    @Override
    public void initViews() {
        showIcon();
        String stringExtra = getIntent().getStringExtra(EXTRA_TYPE);
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(stringExtra)) {
            setTitleText(getString(R.string.wifi_security));
            this.wifiSpeedResultAnimationView.setAnimation(StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.llDoubleChannelBooster.setVisibility(8);
        } else {
            setTitleText(getString(R.string.wifi_speedup));
            this.wifiSpeedResultAnimationView.setAnimation(StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.llDoubleChannelBooster.setVisibility(0);
            this.tvCleanMemory.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.tvWifiSignalEnhancement.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.tvAccelerationChannel.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.tvDoubleChannelBooster.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        RotateAnimation rotateAnimation = new RotateAnimation(0.0f, 1080.0f, 1, 0.5f, 1, 0.5f);
        rotateAnimation.setDuration(1000L);
        rotateAnimation.setRepeatCount(-1);
        rotateAnimation.setRepeatMode(1);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        this.ivCleanMemory.setAnimation(rotateAnimation);
        this.ivWifiSignalEnhancement.setAnimation(rotateAnimation);
        this.ivAccelerationChannel.setAnimation(rotateAnimation);
        this.ivDoubleChannelBooster.setAnimation(rotateAnimation);
        new Handler().postDelayed(() -> finishWithResult(stringExtra), randomDelay());
    }

    @Override
    public void onBackPressed() {
        showLoadingDialog();
    }

    @Override
    public void onDestroy() {
        dismissDialog();
        super.onDestroy();
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

    @Override
    public void goBack() {
        showLoadingDialog();
    }
}
