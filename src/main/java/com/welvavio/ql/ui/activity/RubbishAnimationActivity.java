/*
 * Shows a cleaning animation for a random four or five seconds. It then stores the finish time in
 * preferences, opens FinishAnimationActivity, posts an EventBus event pairing
 * ToolUIModel.ClickType.CLEAN with 0, and closes itself. The finished flag is shared between the
 * countdown timer and both back handlers: until the timer sets it, going back shows a loading
 * dialog instead of leaving. onDestroy cancels the timer so the finish steps never run on a
 * destroyed screen.
 */
package com.welvavio.ql.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.welvavio.ql.R;
import com.welvavio.ql.model.ToolUIModel;

import java.util.Random;

import app.text.StringDecoder;
import app.ui.base.BaseActivity;
import app.files.PrefsHelper;
import app.pair.IndexedPair;
import androidx.core.util.Pair;
import org.greenrobot.eventbus.EventBus;

public class RubbishAnimationActivity extends BaseActivity {

    @BindView(R.id.clean_animation)
    public LottieAnimationView cleanAnimation;

    public boolean finished = false;

    public CountDownTimer countDownTimer;

    /**
     * NEW_TASK lets callers start this screen from a context that is not an activity, such as a
     * service or the application.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, RubbishAnimationActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public final void initView() {
    }

    /**
     * The timestamp, follow-up screen and event are all issued before finish() closes this screen.
     * The event carries the code 9002 with the CLEAN click type and 0.
     */
    public final void finishClean() {
        PrefsHelper.putPref(this, StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
        FinishAnimationActivity.start(this, StringDecoder.decode(new byte[]{}, new byte[]{}));
        EventBus.getDefault().post(new IndexedPair<>(9002, new Pair<>(ToolUIModel.ClickType.CLEAN, 0)));
        finish();
    }

    @Override
    public void initViews() {
        showIcon();
        setTitleText(getString(R.string.rubbish));
        initView();
        this.finished = false;
        // nextInt(2) is 0 or 1, so the duration is either 4000 or 5000 ms.
        int duration = (new Random().nextInt(2) + 4) * 1000;
        this.countDownTimer = new CountDownTimer(duration, 1000L) {
            @Override
            public void onFinish() {
                // Set first so that any back press from here on closes the screen normally.
                RubbishAnimationActivity.this.finished = true;
                RubbishAnimationActivity.this.cleanAnimation.clearAnimation();
                RubbishAnimationActivity.this.finishClean();
            }

            @Override
            public void onTick(long millisUntilFinished) {
            }
        }.start();
    }

    @Override
    public void onBackPressed() {
        if (!this.finished) {
            showLoadingDialog();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        dismissDialog();
        if (this.cleanAnimation != null) {
            this.cleanAnimation.clearAnimation();
        }
        // Cancelling stops onFinish from calling finishClean after the activity is gone.
        if (this.countDownTimer != null) {
            this.countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public int getBodyLayoutId() {
        return R.layout.activity_animation_state;
    }

    @Override
    public void goBack() {
        if (!this.finished) {
            showLoadingDialog();
        } else {
            super.goBack();
        }
    }
}
