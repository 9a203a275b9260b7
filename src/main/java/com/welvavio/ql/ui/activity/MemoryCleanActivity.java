/*
 * Shows a memory-cleaning screen. It measures available memory, kills background apps, and
 * measures again to get the number of bytes freed. It then counts that number down to zero while a
 * Lottie exhaust animation and an airplane animation play. initViews must measure before it sets
 * up the animations, because every animation frame reads freedMemory. When the exhaust animation
 * ends, the airplane plays an exit animation. When that ends, the screen marks the cleaning as
 * done, posts event 1007, opens FinishAnimationActivity and finishes.
 */
package com.welvavio.ql.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.format.Formatter;
import android.text.style.AbsoluteSizeSpan;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.welvavio.ql.R;

import java.math.BigDecimal;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.text.StringDecoder;
import app.ui.base.BaseActivity;
import app.core.common.view.state.ViewStateUtils;
import app.files.DeviceChecker;
import app.files.MemoryHelper;
import app.pair.IndexedPair;
import app.cleaner.core.util.storage.auth.AppAuthUtils;

public class MemoryCleanActivity extends BaseActivity {
    @BindView(R.id.air_lottieAnimationView)
    public LottieAnimationView exhaustAnimationView;
    @BindView(R.id.tv_current_memory)
    public TextView currentMemoryText;
    @BindView(R.id.air_airplane)
    public ImageView airplaneImageView;
    /**
     * Plays once the exhaust animation ends; its end listener leads on to the finish screen.
     */
    public Animation exitAnimation;
    /**
     * Loaded and started only in the exhaust animation's start listener, so it stays null until
     * that animation has begun.
     */
    public Animation airplaneAnimation;
    /**
     * Bytes shown in the countdown: either the freshly measured difference or, if that was zero,
     * the last saved value.
     */
    public long freedMemory;

    /**
     * Used only by randomDuration, so each visit picks a new playback speed.
     */
    public Random random = new Random();

    public static void launch(Context context) {
        // If DeviceChecker.isPermissionGranted is true, this screen is skipped and the finish
        // screen opens directly.
        if (DeviceChecker.isPermissionGranted(context)) {
            FinishAnimationActivity.start(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            Intent intent = new Intent(context, MemoryCleanActivity.class);
            // Needed because the caller may pass a non-Activity context, which cannot start an
            // activity without a new task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    @Override
    public int getBodyLayoutId() {
        return R.layout.activity_memory_clean;
    }

    @Override
    public void initViews() {
        showIcon();
        setTitleText(getString(R.string.title_memory_clean));
        // Must run before initAnimations so freedMemory is set before the first animation frame
        // reads it.
        cleanMemoryAndRecord();
        initAnimations();
    }

    public final void cleanMemoryAndRecord() {
        // Read before cleanMemory so the difference reflects what killing background apps
        // released.
        final long memoryBefore = MemoryHelper.getAvailableMemory(this);
        String availableSize = Formatter.formatShortFileSize(this, memoryBefore);
        setMemoryText(availableSize.toUpperCase());

        cleanMemory();

        final long memoryAfter = MemoryHelper.getAvailableMemory(this);
        // abs keeps the figure positive whichever way memory moved, e.g. 1.2 GB before and 1.5 GB
        // after gives 300 MB.
        freedMemory = Math.abs(memoryBefore - memoryAfter);
        // A zero result reuses the stored value from an earlier run, and only a non-zero
        // measurement overwrites that value.
        if (freedMemory != 0) {
            AppAuthUtils.saveFreedSize(this, freedMemory);
        } else {
            freedMemory = AppAuthUtils.loadFreedSize(this);
        }
    }

    public final void initAnimations() {
        exitAnimation = android.view.animation.AnimationUtils.loadAnimation(this, R.anim.animation_exit_airplane);
        exitAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Runs after the airplane has left the screen: it records the cleaning, notifies
                // event-bus subscribers with index 1007, then replaces this screen with the finish
                // screen.
                AppAuthUtils.markCleaned(getApplicationContext());
                org.greenrobot.eventbus.EventBus.getDefault().post(new IndexedPair<>(1007, new androidx.core.util.Pair<>("", "")));
                FinishAnimationActivity.start(MemoryCleanActivity.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                finish();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // Higher speed shortens the whole sequence, because the airplane and exit animations are
        // tied to the exhaust animation's start and end.
        float speed = getSpeed();
        exhaustAnimationView.setSpeed(speed);
        exhaustAnimationView.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                MemoryCleanActivity.getTag();
                StringDecoder.decode(new byte[]{}, new byte[]{});
                // Assumes onAnimationStart already ran and assigned airplaneAnimation, which
                // Animator listeners do in that order.
                airplaneAnimation.cancel();
                airplaneImageView.startAnimation(exitAnimation);
            }

            @Override
            public void onAnimationStart(Animator animation) {
                MemoryCleanActivity.getTag();
                StringDecoder.decode(new byte[]{}, new byte[]{});
                super.onAnimationStart(animation);
                airplaneAnimation = AnimationUtils.loadAnimation(MemoryCleanActivity.this, R.anim.animation_airplane);
                airplaneImageView.startAnimation(airplaneAnimation);
            }
        });
        // Called on every exhaust frame to redraw the countdown text.
        exhaustAnimationView.addAnimatorUpdateListener(animation -> updateFreedSize(animation));
    }

    private void updateFreedSize(ValueAnimator animator) {
        float degree = (float) animator.getAnimatedValue();
        String degreeText = StringDecoder.decode(new byte[]{}, new byte[]{}) + degree;

        // Rounds up to two places, e.g. 0.501 becomes 0.51, and anything from 0.99 up is snapped
        // to 1 so the last frame shows zero.
        double currentProgress = BigDecimal.valueOf(degree).setScale(2, BigDecimal.ROUND_UP).doubleValue();
        if (currentProgress >= 0.99) {
            currentProgress = 1;
        }

        String progressText = StringDecoder.decode(new byte[]{}, new byte[]{}) + currentProgress;

        // Remaining = freed × (1 − progress), e.g. 200 MB at progress 0.51 shows about 98 MB;
        // unlike the first call, the text is not upper-cased here.
        String availableSize = Formatter.formatShortFileSize(this, (long) (freedMemory - freedMemory * currentProgress));
        setMemoryText(availableSize);
    }

    public final void setMemoryText(String availableSize) {
        Matcher matcher = Pattern.compile(StringDecoder.decode(new byte[]{}, new byte[]{})).matcher(availableSize);
        // Without a match the TextView is left unchanged, so a size string the pattern does not
        // fit shows no update.
        if (matcher.find()) {
            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append(availableSize);
            int index = matcher.start();
            // Pixel size applied to the part of the text before the match.
            int textSize = ViewStateUtils.resolveDimen(this, R.dimen.memory_numeric_size);
            String textSizeText = StringDecoder.decode(new byte[]{}, new byte[]{}) + textSize;
            // Resize the text in front of the matched part
            builder.setSpan(new AbsoluteSizeSpan(textSize), 0, index - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            currentMemoryText.setText(builder);
        }
    }

    public final float getSpeed() {
        float duration = 4.0F;
        long randomDuration = randomDuration();
        // Float division: a random 2, 3 or 4 gives speed 2.0, about 1.33, or 1.0.
        return duration / randomDuration;
    }

    public final void cleanMemory() {
        MemoryHelper.killBackgroundApps(this);
    }

    // Random value from 2 to 4
    public final long randomDuration() {
        // nextInt(4) gives 0 to 3, and modulo 3 maps these to 0, 1, 2, 0, so 2 comes up twice as
        // often as 3 or 4.
        return random.nextInt(4) % 3 + 2;
    }

    @Override
    public void onDestroy() {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        dismissDialog();
        if (exhaustAnimationView != null) {
            // Listeners are removed first so nothing fires into the torn-down activity; the field
            // is then nulled, which the back-press checks treat as not animating.
            exhaustAnimationView.removeAllAnimatorListeners();
            exhaustAnimationView.clearAnimation();
            exhaustAnimationView = null;
        }

        airplaneImageView.clearAnimation();
        if (airplaneAnimation != null) {
            airplaneAnimation.cancel();
            airplaneAnimation = null;
        }

        if (exitAnimation != null) {
            exitAnimation.cancel();
            exitAnimation = null;
        }

        super.onDestroy();
    }

    public static String getTag() {
        return TAG;
    }

    /**
     * Simple class name, returned by getTag.
     */
    public static final String TAG = MemoryCleanActivity.class.getSimpleName();

    @Override
    public void onBackPressed() {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        // While the exhaust animation runs, pressing back shows a loading dialog instead of
        // leaving, so the sequence is not cut short.
        if (exhaustAnimationView != null && exhaustAnimationView.isAnimating()) {
            showLoadingDialog();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void goBack() {
        // Applies the same guard to the toolbar's back action.
        if (exhaustAnimationView != null && exhaustAnimationView.isAnimating()) {
            showLoadingDialog();
            return;
        }
        super.goBack();
    }
}
