/*
 * Shows the results that the scanner passes as double extras. showResultData reads them and adds a
 * random 15–20 "community" delay to the router delay. It then rates the total delay and the
 * download speed into texts, colours and a progress-bar index, and saves the download speed in
 * preferences. Both speed-up buttons pulse, and clicking either one only records a tracking event.
 * Back posts an IndexedPair with index 1051 on the event bus before the screen closes.
 */
package com.welvavio.ql.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.text.StringDecoder;
import app.ui.base.BaseActivity;
import app.files.PrefsHelper;
import app.pair.IndexedPair;

import butterknife.BindView;
import butterknife.OnClick;

import com.welvavio.ql.R;
import com.welvavio.ql.bi.track.page.PageClickType;
import com.welvavio.ql.bi.track.page.PageTrackUtils;
import com.welvavio.ql.views.button.RoundButton;
import com.welvavio.ql.views.progress.RHorizontalProgressBar;

import java.text.DecimalFormat;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;

public class WifiSpeedStateResultActivity extends BaseActivity {

    /**
     * Extra keys read by showResultData. A missing extra reads as 0.
     */
    public static final String EXTRA_ROUTER_DELAY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String EXTRA_DOWNLOAD_SPEED = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String EXTRA_UPLOAD_SPEED = StringDecoder.decode(new byte[]{}, new byte[]{});
    @BindView(R.id.tv_router_delay)
    public TextView tvRouterDelay;
    @BindView(R.id.tv_community_delay)
    public TextView tvCommunityDelay;
    @BindView(R.id.tv_total_delay)
    public TextView tvTotalDelay;
    @BindView(R.id.wifi_speed_total_delay)
    public TextView wifiSpeedTotalDelay;
    @BindView(R.id.wifi_speed_result_title)
    public TextView wifiSpeedResultTitle;
    @BindView(R.id.wifi_speed_result_content)
    public TextView wifiSpeedResultContent;
    @BindView(R.id.wifi_speed_result_value)
    public TextView wifiSpeedResultValue;
    @BindView(R.id.iv_video_speed_icon)
    public ImageView ivVideoSpeedIcon;
    @BindView(R.id.tv_video_speed_result_title)
    public TextView tvVideoSpeedResultTitle;
    @BindView(R.id.tv_video_speed_result_content)
    public TextView tvVideoSpeedResultContent;
    @BindView(R.id.tv_video_speed_result_value)
    public TextView tvVideoSpeedResultValue;
    @BindView(R.id.pb_video_speed_result)
    public RHorizontalProgressBar pbVideoSpeedResult;
    @BindView(R.id.rl_wifi_speed_ads)
    public RelativeLayout rlWifiSpeedAds;
    @BindView(R.id.btn_video_delay_speed_up)
    public RoundButton btnVideoDelaySpeedUp;
    @BindView(R.id.btn_start_speedup)
    public RoundButton btnStartSpeedup;
    @BindView(R.id.wifi_speed_delay_container)
    public LinearLayout wifiSpeedDelayContainer;
    @BindView(R.id.video_speed_container)
    public LinearLayout videoSpeedContainer;

    // Scales the value down by 1024 steps to the largest unit above 1
    public final String formatSpeed(double speed) {
        String res;
        double kb = speed / 1024.0;
        double mb = kb / 1024.0;
        double gb = mb / 1024.0;
        double tb = gb / 1024.0;

        DecimalFormat df = new DecimalFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Each test is strictly greater than 1, so exactly 1024 gives kb = 1 and falls through to
        // the raw value, while 3145728 gives mb = 3 and takes the mb branch.
        if (tb > 1) {
            res = df.format(tb) + " ";
        } else if (gb > 1) {
            res = df.format(gb);
        } else if (mb > 1) {
            res = df.format(mb) + StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (kb > 1) {
            res = df.format(kb) + StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            res = df.format(speed);
        }
        return res;
    }

    /**
     * nextInt(20) gives 0–19, and % 6 maps that onto 0–5, so the result is 15–20. For example, 13
     * gives 13 % 6 = 1, which returns 16. Residues 0 and 1 each come from four inputs and the rest
     * from three, so 15 and 16 are slightly more likely.
     */
    public final int randomCommunityDelay() {
        Random random = new Random();
        int randomDelay = random.nextInt(20);
        randomDelay = 15 + randomDelay % 6;
        return randomDelay;
    }

    /**
     * Both click handlers end here. The body is empty, so a click only records its tracking event.
     */
    public final void onSpeedUpClicked() {
    }

    @SuppressLint("")
    public final void showResultData() {
        Intent intent = getIntent();

        // getDoubleExtra returns 0 for any extra the intent lacks.
        double downloadSpeed = intent.getDoubleExtra(EXTRA_DOWNLOAD_SPEED, 0);
        double uploadSpeed = intent.getDoubleExtra(EXTRA_UPLOAD_SPEED, 0);
        double routerDelay = intent.getDoubleExtra(EXTRA_ROUTER_DELAY, 0);

        // The cast drops the fraction, so a router delay of 23.7 shows as 23.
        tvRouterDelay.setText((int) routerDelay + StringDecoder.decode(new byte[]{}, new byte[]{}));

        int communityDelay = randomCommunityDelay();
        tvCommunityDelay.setText(communityDelay + StringDecoder.decode(new byte[]{}, new byte[]{}));

        // The sum is truncated before rating: 23.7 + 16 = 39.7 becomes 39. Because showDelayResult
        // takes a double, its text shows 39.0.
        int delay = (int) (routerDelay + communityDelay);
        showDelayResult(delay);
        showVideoSpeedResult(downloadSpeed, uploadSpeed);
    }

    public final void startButtonPulse() {
        // Scales both axes from 1.0 to 0.8 around the view centre over 500 ms, then reverses,
        // forever. The same Animation object is set on both buttons.
        Animation animation = new ScaleAnimation(1.0f, 0.8f, 1.0f, 0.8f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(500);
        animation.setRepeatCount(ScaleAnimation.INFINITE);
        animation.setRepeatMode(Animation.REVERSE);
        animation.setInterpolator(new LinearInterpolator());
        btnStartSpeedup.setAnimation(animation);
        btnVideoDelaySpeedUp.setAnimation(animation);
    }

    @SuppressLint("")
    public final void showDelayResult(double delay) {
        String content;
        if (delay > 100) {
            content = getString(R.string.wifi_slow);
            wifiSpeedResultContent.setTextColor(this.getResources().getColor(R.color.red));
        } else if (delay > 50) {
            content = getString(R.string.wifi_speed_common);
            wifiSpeedResultContent.setTextColor(this.getResources().getColor(R.color.red));
        } else if (delay > 30) {
            content = getString(R.string.wifi_average);
            wifiSpeedResultContent.setTextColor(this.getResources().getColor(R.color.black));
        } else {
            if (delay > 0) {
                content = getString(R.string.wifi_fast);
            } else {
                content = getString(R.string.wifi_slow);
            }
        }

        wifiSpeedResultContent.setText(content);
        tvTotalDelay.setText(delay + StringDecoder.decode(new byte[]{}, new byte[]{}));
        wifiSpeedTotalDelay.setText(getString(R.string.wifi_total_delay) + delay + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Rates only the download speed. 2097152 is 2×1024×1024, 1048576 is 1024×1024 and 524288 is
     * 512×1024. For example, 1.5×1048576 maps to index 2, and 0 or below maps to index -1. The
     * upload value is only formatted for display.
     */
    public final void showVideoSpeedResult(double videoSpeed, double tempUploadSpeed) {
        String content;
        int index;
        if (videoSpeed > 2097152) {
            content = getString(R.string.advance_speed);
            tvVideoSpeedResultContent.setTextColor(this.getResources().getColor(R.color.black));
            index = 3;
        } else if (videoSpeed > 1048576) {
            content = getString(R.string.advance_hd);
            tvVideoSpeedResultContent.setTextColor(this.getResources().getColor(R.color.black));
            index = 2;
        } else if (videoSpeed > 524288) {
            content = getString(R.string.advance_sd);
            tvVideoSpeedResultContent.setTextColor(this.getResources().getColor(R.color.black));
            index = 1;
        } else if (videoSpeed > 0) {
            content = getString(R.string.advance_bt);
            tvVideoSpeedResultContent.setTextColor(this.getResources().getColor(R.color.red));
            index = 0;
        } else {
            content = getString(R.string.advance_nt);
            tvVideoSpeedResultContent.setTextColor(this.getResources().getColor(R.color.red));
            index = -1;
        }

        wifiSpeedResultValue.setText(formatSpeed(videoSpeed));
        tvVideoSpeedResultValue.setText(getString(R.string.video_speed_test_result_layout_content, formatSpeed(videoSpeed), formatSpeed(tempUploadSpeed)));
        // The double-to-int cast clamps any speed above Integer.MAX_VALUE to that maximum before
        // it is stored.
        PrefsHelper.putPref(this, StringDecoder.decode(new byte[]{}, new byte[]{}), (int) videoSpeed);
        tvVideoSpeedResultContent.setText(content);
        pbVideoSpeedResult.setCurIndex(index);
    }

    @Override
    public void initViews() {
        showIcon();
        setTitleText(getString(R.string.wifi_scanner));
        btnStartSpeedup.setChangeAlphaWhenPress(true);

        // Fills every result view from the extras, then starts the button pulse.
        showResultData();
        startButtonPulse();
    }

    @Override
    public int getBodyLayoutId() {
        return R.layout.layout_wifi_speed_result;
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

    @OnClick
    public void startGameSpeedUpActivity() {
        PageTrackUtils.trackElement(WifiSpeedStateResultActivity.this,
                PageClickType.APP_CLICK.getEventName(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        onSpeedUpClicked();
    }

    @OnClick
    public void startVideoSpeedUpActivity() {
        PageTrackUtils.trackElement(WifiSpeedStateResultActivity.this,
                PageClickType.APP_CLICK.getEventName(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        onSpeedUpClicked();
    }

    @Override
    public void onBackPressed() {
        // The event, index 1051 with pair (1, 1), is posted before the default back handling, so
        // subscribers receive it while this activity is still open.
        EventBus.getDefault().post(new IndexedPair<>(1051, new androidx.core.util.Pair<>(1, 1)));
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
