/*
 * Plays a cleaning animation in which a byte total from the launching intent counts down on screen
 * for three seconds, then opens the finish page. initViews formats the total, chooses a per-tick
 * decrement from the unit in the formatted text, starts three category clean calls and starts a
 * CountDownTimer. Each tick subtracts the decrement and clamps the total at zero. onFinish shows
 * zero, marks the work done and opens FinishAnimationActivity. Back navigation is held with a
 * loading dialog until then.
 */
package com.welvavio.ql.ui.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.welvavio.ql.R;

import app.cleaner.junk.WaterMelonCacheCleaner;
import app.cleaner.junk.SizeFormatter;
import app.text.StringDecoder;
import app.ui.base.BaseActivity;

public class WaterMelonAnimationActivity extends BaseActivity {
    @BindView(R.id.clean_animation)
    public LottieAnimationView cleanAnimation;
    @BindView(R.id.total_size)
    public TextView totalSize;

    public CountDownTimer countDownTimer;
    /**
     * Read from the intent in initViews; ticks then decrease it and never let it go below 0.
     */
    public long totalBytes = 0;
    /**
     * Stays 0 when the unit matches none of the branches, so the shown size then stays fixed until
     * onFinish shows zero.
     */
    public long unitMultiplier = 0;
    /**
     * Becomes true only in onFinish; back navigation checks it.
     */
    public boolean scanDone = false;

    @Override
    public int getBodyLayoutId() {
        return R.layout.activity_watermelon_animation;
    }


    public final void registerListeners() {
        WaterMelonCacheCleaner.cleanCategory(3001, new WaterMelonCacheCleaner.SizeCallback() {
            @Override
            public void onResult(long... result) {
            }
        });
        WaterMelonCacheCleaner.cleanCategory(3002, new WaterMelonCacheCleaner.SizeCallback() {
            @Override
            public void onResult(long... result) {
            }
        });
        WaterMelonCacheCleaner.cleanCategory(3003, new WaterMelonCacheCleaner.SizeCallback() {
            @Override
            public void onResult(long... result) {
            }
        });
    }

    @Override
    public void initViews() {
        showIcon();
        setTitleText(getString(R.string.watermelon_clean_title));
        Intent intent = getIntent();
        totalBytes = intent.getLongExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        String sizeFormat = SizeFormatter.formatSize(totalBytes);
        totalSize.setText(sizeFormat.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), " "));
        // The text after the separator is the unit; the unit picks the step below.
        String unit = sizeFormat.split(StringDecoder.decode(new byte[]{}, new byte[]{}))[1];
        // Amount taken off the shown size on each tick, by the unit of the formatted size
        if (unit.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            unitMultiplier = 1;
        } else if (unit.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            unitMultiplier = 1000;
        } else if (unit.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            unitMultiplier = 1000000;
        } else if (unit.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            unitMultiplier = 1000000000;
        }
        registerListeners();
        scanDone = false;
        // Runs 3000 ms with a 1 ms interval, so tick count depends on how fast the main thread
        // delivers them. Example: with a step of 1000 and a total of 5000000, each tick removes
        // 1000.
        countDownTimer = new CountDownTimer(3000, 1) {
            @Override
            public void onTick(long millisUntilFinished) {
                totalBytes -= unitMultiplier;
                // Clamping stops the countdown from showing a negative size when the step
                // overshoots.
                if (totalBytes < 0) {
                    totalBytes = 0;
                }
                totalSize.setText(SizeFormatter.formatSize(totalBytes).replace(StringDecoder.decode(new byte[]{}, new byte[]{}), " "));
            }

            @Override
            public void onFinish() {
                scanDone = true;
                cleanAnimation.clearAnimation();
                // Forces a final zero, since ticks may not have brought the total that far.
                totalSize.setText(SizeFormatter.formatSize(0).replace(StringDecoder.decode(new byte[]{}, new byte[]{}), " "));
                openFinishPage();
            }
        };
        countDownTimer.start();
    }

    public final void openFinishPage() {
        FinishAnimationActivity.start(this, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Finishing here removes this screen, so back from the finish page does not return to the
        // animation.
        finish();
    }

    @Override
    public void onBackPressed() {
        // Until the countdown finishes, back shows the loading dialog instead of leaving.
        if (!scanDone) {
            showLoadingDialog();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void goBack() {
        // The toolbar back path follows the same rule as onBackPressed.
        if (!scanDone) {
            showLoadingDialog();
        } else {
            super.goBack();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        dismissDialog();
        // Resets the cleaner state started by registerListeners when the screen goes away.
        WaterMelonCacheCleaner.resetState();
        if (cleanAnimation != null) {
            cleanAnimation.clearAnimation();
        }
        if (countDownTimer != null) {
            // Cancelling prevents later ticks from touching views and keeps onFinish from opening
            // the finish page after destruction.
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
