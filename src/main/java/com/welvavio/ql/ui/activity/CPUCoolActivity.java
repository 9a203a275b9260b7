/*
 * Runs a CPU cooling display: initViews reads a temperature, derives a random drop of 5 to 14
 * percent of it, shows the starting value and attaches listeners to the thermometer animation.
 * Each animation frame shows the temperature lowered by the animated fraction of that drop, and
 * when the animation ends the screen records the run, posts an event and hands over to the
 * completion screen. While the thermometer animates, back presses open a loading dialog instead of
 * leaving.
 */
package com.welvavio.ql.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.core.util.Pair;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.welvavio.ql.R;

import org.greenrobot.eventbus.EventBus;

import java.math.BigDecimal;
import java.util.Random;

import app.text.StringDecoder;
import app.ui.base.BaseActivity;
import app.files.DeviceChecker;
import app.files.PrefsHelper;
import app.pair.IndexedPair;
import app.cleaner.core.util.storage.auth.AppAuthUtils;

/**
 * CPU cooling screen.
 */
public class CPUCoolActivity extends BaseActivity {
    @BindView(R.id.anim_div)
    public LottieAnimationView windmillAnimView;
    @BindView(R.id.lottie_anim_view)
    public LottieAnimationView thermometerAnimView;
    @BindView(R.id.anim_text_cpu)
    public TextView textTemperature;

    /** Current CPU temperature. */
    public float cpuTemperature;
    /** Temperature drop shown over the thermometer animation. */
    public float coolDelta;


    public final void readTemperature() {
        cpuTemperature = AppAuthUtils.getCpuTemperature(this);
        // nextInt(10) is 0 to 9, so the drop is 5 to 14 percent: 50.0 degrees with 10 gives a drop
        // of 5.0.
        int randomCool = new Random().nextInt(10) + 5;
        coolDelta = (cpuTemperature * randomCool) / 100.0f;
    }


    public final void showTemperature() {
        showIcon();
        setTitleText(getString(R.string.title_cpu_cooling));
        textTemperature.setText(getString(R.string.cpu_temperature_c, String.valueOf(cpuTemperature)));
    }

    /**
     * Only attaches listeners and does not call playAnimation; both listeners read cpuTemperature
     * and coolDelta, so readTemperature must run first.
     */
    public final void startAnimations() {
        thermometerAnimView.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Marks the device cooled, posts event 1001 on the default EventBus and stores the
                // current time before finishing into the completion page.
                AppAuthUtils.markCooled(getApplicationContext());
                EventBus.getDefault().post(new IndexedPair<>(1001, new Pair<>("", "")));
                PrefsHelper.putPref(CPUCoolActivity.this, StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
                CompleteActivity.finishAndStartWithPage(CPUCoolActivity.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        thermometerAnimView.addAnimatorUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public float percent;
            public float rawTemp;
            public BigDecimal bigDecimal;
            public float currentTemp;
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                percent = ((Float) animator.getAnimatedValue()).floatValue();
                // At an animated value of 0.5 with 50.0 degrees and a drop of 5.0, this gives
                // 47.5, then rounded half up to one decimal.
                rawTemp = cpuTemperature - (coolDelta * percent);
                bigDecimal = BigDecimal.valueOf(rawTemp);
                currentTemp = bigDecimal.setScale(1, 4).floatValue();
                textTemperature.setText(getString(R.string.cpu_temperature_c, String.valueOf(currentTemp)));
            }
        });
    }


    @Override
    public int getBodyLayoutId() {
        return R.layout.activity_cpu_cool;
    }


    @Override
    public void initViews() {
        readTemperature();
        showTemperature();
        startAnimations();
    }

    @Override // android.app.Activity
    public void onBackPressed() {
        // Back is held off while the thermometer animates; goBack applies the same rule.
        if (thermometerAnimView != null && thermometerAnimView.isAnimating()) {
            showLoadingDialog();
            return;
        }
        super.onBackPressed();
    }


    @Override
    public void onStop() {
        super.onStop();
    }


    @Override
    public void onDestroy() {
        // Dismisses any dialog the back handlers opened and clears both animations before the base
        // teardown.
        dismissDialog();
        if (this.windmillAnimView != null) {
            this.windmillAnimView.clearAnimation();
        }
        if (this.thermometerAnimView != null) {
            this.thermometerAnimView.clearAnimation();
        }
        super.onDestroy();
    }


    @Override
    public void goBack() {
        if (this.thermometerAnimView != null && this.thermometerAnimView.isAnimating()) {
            showLoadingDialog();
        } else {
            super.goBack();
        }
    }


    public static void launch(Context context) {
        // A finished cooling goes straight to the completion screen, as in the battery screen's
        // launch.
        if (DeviceChecker.isCpuCoolDone(context)) {
            CompleteActivity.startWithAds(context, StringDecoder.decode(new byte[]{}, new byte[]{}), false);
            return;
        }
        Intent intent = new Intent(context, CPUCoolActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
