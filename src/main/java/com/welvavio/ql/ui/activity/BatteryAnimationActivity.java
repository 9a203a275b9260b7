/*
 * Runs MemoryHelper's background-app kill once at setup, then shows a scan animation for a random
 * 4 or 5 seconds. When the timer ends, it stores a timestamp preference, opens
 * FinishAnimationActivity and finishes. animationDone becomes true only in the timer's onFinish,
 * and until then both back paths show a loading dialog instead of leaving.
 */
package com.welvavio.ql.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.welvavio.ql.R;

import java.util.Random;

import app.text.StringDecoder;
import app.ui.base.BaseActivity;
import app.files.MemoryHelper;
import app.files.PrefsHelper;

public class BatteryAnimationActivity extends BaseActivity {

    @BindView(R.id.anim_view_clean)
    public LottieAnimationView cleanAnimation;


    /**
     * Gates goBack and onBackPressed; it is reset in initViews before the timer starts.
     */
    public boolean animationDone = false;
    public CountDownTimer timer;

    public static void start(Context context) {
        Intent starter = new Intent(context, BatteryAnimationActivity.class);
        starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(starter);
    }


    public final void runCleanup() {
        try {
            // Any exception is caught and printed, so a failed kill does not stop the animation or
            // the timer.
            MemoryHelper.killBackgroundApps(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void initViews() {
        showIcon();
        setTitleText(getString(R.string.battery_scan));
        runCleanup();
        animationDone = false;
        // nextInt(2) yields 0 or 1, so the timer runs for 4000 or 5000 ms. Its 1000 ms tick
        // interval has no effect because onTick is empty.
        int seconds = 4 + new Random().nextInt(2);

        timer = new CountDownTimer(seconds * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                animationDone = true;
                cleanAnimation.clearAnimation();
                recordAndFinish();
            }
        };

        timer.start();
    }


    @Override
    public int getBodyLayoutId() {
        return R.layout.activity_battery_animation;
    }

    @Override
    public void onStop() {
        super.onStop();
    }


    public final void recordAndFinish() {

        PrefsHelper.putPref(this, StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());

        FinishAnimationActivity.start(this, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Finishing here removes this screen, so back from the finish screen does not return to
        // the animation.
        finish();
    }

    @Override
    public void onDestroy() {
        dismissDialog();
        if (cleanAnimation != null) {
            cleanAnimation.clearAnimation();
        }

        if (timer != null) {
            // Cancelling stops onFinish from firing after destruction and then calling
            // recordAndFinish on a dead activity.
            timer.cancel();
        }

        super.onDestroy();
    }

    @Override
    public void goBack() {
        if (!animationDone) {
            showLoadingDialog();
        } else {
            super.goBack();
        }
    }

    @Override
    public void onBackPressed() {
        if (!animationDone) {
            showLoadingDialog();
        } else {
            super.onBackPressed();
        }
    }
}
