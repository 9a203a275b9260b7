/*
 * Shows the cleaning animation for four or five seconds, then opens the finish screen and closes
 * itself. initViews starts deletion for three FileCleaner categories with empty callbacks, then
 * starts a CountDownTimer. Its onFinish sets animationFinished, clears the animation and calls
 * navigateToResult. Back and goBack leave only once animationFinished is true; before that they
 * show the loading dialog. onDestroy cancels the timer and resets FileCleaner.
 */
package com.welvavio.ql.ui.activity;

import android.os.CountDownTimer;

import butterknife.BindView;

import app.text.StringDecoder;
import app.ui.base.BaseActivity;
import app.pair.IndexedPair;
import app.cleaner.junk.FileCleaner;

import com.airbnb.lottie.LottieAnimationView;
import com.welvavio.ql.R;
import com.welvavio.ql.R2;
import com.welvavio.ql.model.ToolUIModel;

import java.util.Random;

public class KsAnimationActivity extends BaseActivity {
    public CountDownTimer timer;
    public boolean animationFinished = false;

    @BindView(R2.id.clean_animation)
    public LottieAnimationView cleanAnimation;

    @Override
    public int getBodyLayoutId() {
        return R.layout.activity_animation;
    }

    @Override
    public void initViews() {
        showIcon();
        setTitleText(getString(R.string.ks));

        registerCallbacks();

        animationFinished = false;
        // nextInt(2) returns 0 or 1, so delay is 4 or 5 seconds; for example, 1 gives 5 * 1000 =
        // 5000 ms for the timer.
        int delay = new Random().nextInt(2) + 4;

        // Ticks every second, but onTick is empty; only onFinish has an effect.
        timer = new CountDownTimer(delay * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                animationFinished = true;
                cleanAnimation.clearAnimation();

                navigateToResult();
            }
        };

        timer.start();
    }

    @Override
    public void goBack() {
        if (!animationFinished) {
            showLoadingDialog();
        } else {
            super.goBack();
        }
    }

    @Override
    public void onBackPressed() {
        if (!animationFinished) {
            showLoadingDialog();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Starts FinishAnimationActivity and posts a 9002 event carrying ClickType.KS and 0 over
     * EventBus. It then finishes, so going back from the finish screen does not return here.
     */
    public final void navigateToResult() {
        FinishAnimationActivity.start(this, StringDecoder.decode(new byte[] {}, new byte[] {}));
        org.greenrobot.eventbus.EventBus.getDefault().post(new IndexedPair<>(9002, new androidx.core.util.Pair<>(ToolUIModel.ClickType.KS, 0)));
        finish();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        dismissDialog();
        FileCleaner.resetState();
        if (cleanAnimation != null) cleanAnimation.clearAnimation();
        // Cancelling stops onFinish from navigating after the activity is destroyed.
        if (timer != null) timer.cancel();

        super.onDestroy();
    }

    /**
     * The callbacks ignore their results and nothing waits for deletion to end; the timer alone
     * decides when the screen moves on.
     */
    public final void registerCallbacks() {
        FileCleaner.deleteByType(FileCleaner.CACHE_FILES_ADDED, new FileCleaner.ScanCallback() {
            @Override
            public void onResult(long... result) {
            }
        });

        FileCleaner.deleteByType(FileCleaner.RESIDUE_FILES_ADDED, new FileCleaner.ScanCallback() {
            @Override
            public void onResult(long... result) {
            }
        });

        FileCleaner.deleteByType(FileCleaner.LARGE_FILES_ADDED, new FileCleaner.ScanCallback() {
            @Override
            public void onResult(long... result) {
            }
        });
    }
}
