/*
 * Runs a timed speed-up screen in one of two modes, chosen by the string extra under EXTRA_TYPE.
 * initViews sets the title, Lottie animation and row texts for the mode, spins the row icons, and
 * posts finishWithResult after 2500 to 4500 ms. finishWithResult picks a result page and passes it
 * to CompleteActivity; in one mode it also stores a timestamp and removes a preference. Back
 * presses and the back action only show a loading dialog.
 */
package com.welvavio.ql.ui.activity;

import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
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
    /**
     * Intent extra key read in initViews; callers put the mode string under it.
     */
    public static final String EXTRA_TYPE = StringDecoder.decode(new byte[]{}, new byte[]{});
    @BindView(R.id.iv_acceleration_channel)
    public ImageView ivAccelerationChannel;
    @BindView(R.id.iv_clean_memory)
    public ImageView ivCleanMemory;
    @BindView(R.id.iv_double_channel_booster)
    public ImageView ivDoubleChannelBooster;
    @BindView(R.id.iv_wifi_signal_enhancement)
    public ImageView ivWifiSignalEnhancement;
    @BindView(R.id.ll_acceleration_channel)
    public LinearLayout llAccelerationChannel;
    @BindView(R.id.ll_clean_memory)
    public LinearLayout llCleanMemory;
    @BindView(R.id.ll_double_channel_booster)
    public LinearLayout llDoubleChannelBooster;
    @BindView(R.id.ll_wifi_signal_enhancement)
    public LinearLayout llWifiSignalEnhancement;
    @BindView(R.id.tv_acceleration_channel)
    public TextView tvAccelerationChannel;
    @BindView(R.id.tv_clean_memory)
    public TextView tvCleanMemory;
    @BindView(R.id.tv_double_channel_booster)
    public TextView tvDoubleChannelBooster;
    @BindView(R.id.tv_wifi_signal_enhancement)
    public TextView tvWifiSignalEnhancement;
    @BindView(R.id.tv_wifi_speed_up_state)
    public TextView tvWifiSpeedUpState;
    @BindView(R.id.wifi_speed_result_lottie)
    public LottieAnimationView wifiSpeedResultAnimationView;

    /**
     * Both branches end in CompleteActivity.finishAndStartWithPage. Only a non-matching type
     * writes the current time to one preference and removes another before choosing its page.
     */
    private void finishWithResult(String type) {
        String page;
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
            page = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            PrefsHelper.putPref(this, StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
            PrefsHelper.removePref(this, StringDecoder.decode(new byte[]{}, new byte[]{}));
            page = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        CompleteActivity.finishAndStartWithPage(this, page);
    }

    // Delay between 2500 and 4500 ms
    public final int randomDelay() {
        // nextInt(4500) gives 0 to 4499, % 2001 folds that into 0 to 2000, and +2500 shifts it to
        // 2500 to 4500. For example, 3000 gives 999 and a 3499 ms delay.
        return new Random().nextInt(4500) % 2001 + 2500;
    }

    @Override
    public int getBodyLayoutId() {
        return R.layout.activity_speedup;
    }

    @Override
    public void initViews() {
        showIcon();
        String type = getIntent().getStringExtra(EXTRA_TYPE);
        // A null extra takes the else branch, since equals is called on the decoder's result with
        // type as the argument.
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
            setTitleText(getString(R.string.wifi_security));
            this.wifiSpeedResultAnimationView.setAnimation(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // This mode hides the fourth row, leaving three visible.
            this.llDoubleChannelBooster.setVisibility(View.GONE);
        } else {
            setTitleText(getString(R.string.wifi_speedup));
            this.wifiSpeedResultAnimationView.setAnimation(StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.llDoubleChannelBooster.setVisibility(View.VISIBLE);
            this.tvCleanMemory.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.tvWifiSignalEnhancement.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.tvAccelerationChannel.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.tvDoubleChannelBooster.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Three full turns per 1000 ms about each icon's centre, at a constant rate, restarting
        // without end.
        RotateAnimation rotateAnimation = new RotateAnimation(0.0f, 1080.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(1000L);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setRepeatMode(Animation.RESTART);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        // The same animation object is set on all four icons, so they turn in step.
        this.ivCleanMemory.setAnimation(rotateAnimation);
        this.ivWifiSignalEnhancement.setAnimation(rotateAnimation);
        this.ivAccelerationChannel.setAnimation(rotateAnimation);
        this.ivDoubleChannelBooster.setAnimation(rotateAnimation);
        // The Handler uses the looper of the thread running initViews, and the lambda captures the
        // type read above.
        new Handler().postDelayed(() -> finishWithResult(type), randomDelay());
    }

    @Override
    public void onBackPressed() {
        // Back does not close the screen; it shows the loading dialog instead.
        showLoadingDialog();
    }

    @Override
    public void onDestroy() {
        // Dismisses any loading dialog raised by a back press before the screen goes away.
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
