/*
 * Shows a cleaning animation while it deletes the stored notification records, then runs a random
 * four or five second countdown, opens the completion screen and closes itself. initViews deletes
 * the records first, so the timer only sets how long the screen shows. The cleanDone flag is set
 * when the timer finishes and decides whether Back leaves or raises the loading dialog. onDestroy
 * cancels the timer so onFinish cannot run after the screen is gone.
 */
package com.welvavio.ql.ui.activity;

import android.os.CountDownTimer;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.welvavio.ql.R;
import com.welvavio.ql.model.NotificationUIModel;

import app.text.StringDecoder;
import app.ui.base.BaseActivity;
import app.files.PrefsHelper;
import app.util.notify.NotificationDao;

import java.util.List;
import java.util.Random;

public class NotificationAnimationActivity extends BaseActivity {
    @BindView(R.id.anim_cleaning)
    public LottieAnimationView cleanAnimation;
    public CountDownTimer countDownTimer;
    /**
     * Created in initViews before clearNotifications uses it; calling clearNotifications earlier
     * would throw a NullPointerException, which its catch would swallow.
     */
    public NotificationDao notificationHelper;
    public boolean cleanDone = false;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_clean_animation;
    }

    @Override
    public void initViews() {
        showIcon();
        setTitleText(getString(R.string.cleaning_notification));
        notificationHelper = new NotificationDao(this);
        clearNotifications();
        cleanDone = false;
        // nextInt(2) yields 0 or 1, so random is 4 or 5 and the timer lasts 4000 or 5000 ms;
        // onTick is empty, so the one-second interval changes nothing on screen.
        int random = 4 + new Random().nextInt(2);
        countDownTimer = new CountDownTimer(random * 1000, 1000) {
            @Override
            public void onTick(long millis) {
            }

            @Override
            public void onFinish() {
                cleanDone = true;
                cleanAnimation.clearAnimation();
                completeClean();
            }
        };
        countDownTimer.start();
    }

    /**
     * Loads every record and deletes by each one's package, so several records from one package
     * lead to repeated deletes for that package; any exception is printed and the screen still
     * goes on to its countdown.
     */
    public final void clearNotifications() {
        try {
            List<NotificationUIModel> all = this.notificationHelper.loadAll();
            if (all != null) {
                if (all.size() > 0) {
                    for (NotificationUIModel newNotification : all) {
                        this.notificationHelper.deleteByPackage(newNotification.getPkg());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void completeClean() {
        // The current time in milliseconds is saved before the completion screen opens, and
        // finish() then removes this screen from the back stack.
        PrefsHelper.putPref(this, StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
        CompleteActivity.start(this, StringDecoder.decode(new byte[]{}, new byte[]{}));
        finish();
    }

    @Override
    public void onBackPressed() {
        // Until the countdown has finished, Back raises the loading dialog instead of closing.
        if (!this.cleanDone) {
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
    public void goBack() {
        if (!this.cleanDone) {
            showLoadingDialog();
        } else {
            super.goBack();
        }
    }
}
