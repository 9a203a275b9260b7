/*
 * Runs the speed-test screen. Setup registers the activity on the event bus, starts
 * SpeedTestService and plays a looping animation. If ConductActivity.startIfNeeded reports that it
 * launched, setup stops there, and the test starts from onActivityResult instead. Progress and
 * results arrive as IndexedPair events whose integer index picks the branch. Finished stages fill
 * the three result fields, and the upload result hands all of them to
 * WifiSpeedStateResultActivity. testFinished decides whether back navigation leaves or shows a
 * loading dialog, and a failure event offers a dialog to restart the test or quit.
 */
package com.welvavio.ql.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Keep;

import app.text.StringDecoder;
import app.ui.base.BaseActivity;
import app.files.IntentUtils;
import app.files.PrefsHelper;
import app.pair.IndexedPair;
import app.speedtest.SpeedResult;
import app.speedtest.SpeedTestType;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.welvavio.ql.R;
import com.welvavio.ql.service.SpeedTestService;
import com.welvavio.ql.ui.activity.permission.ConductActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import ui.dialog.alert.builder.DialogBuilder;
import ui.dialog.alert.builder.model.ButtonType;
import ui.dialog.alert.builder.model.DialogAction;

public class WifiSpeedScannerActivity extends BaseActivity {
    /**
     * Log tag for the error text that arrives with a failure event.
     */
    public static final String TAG = WifiSpeedScannerActivity.class.getCanonicalName();

    /**
     * Assigned by WifiSpeedScannerActivity_ViewBinding from the layout. Each field is null until
     * that binder runs.
     */
    @BindView(R.id.intruder_animation_view)
    public LottieAnimationView wifiSpeedAnimationView;
    @BindView(R.id.tv_wifi_speed_state_checker)
    public TextView tvWifiSpeedStateChecker;
    @BindView(R.id.wifi_scan_text)
    public TextView wifiScanText;
    @BindView(R.id.wifi_scan_progress)
    public ProgressBar wifiScanProgress;

    /**
     * Set true only in navigateToResult and set back to false by a failure event. While it is
     * false, both onBackPressed and goBack show a loading dialog instead of leaving.
     */
    public boolean testFinished;
    /**
     * Written by the stage-finished branch and read by navigateToResult. If a stage never reports,
     * its value stays at the default 0 and is passed on as 0.
     */
    public double pingDelay;
    public double downloadSpeed;
    public double uploadSpeed;

    /**
     * FLAG_ACTIVITY_NEW_TASK lets this be called with a non-Activity Context, such as a service or
     * the application, which Android otherwise refuses.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, WifiSpeedScannerActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("")
    @Keep
    public void receivePingProgress(IndexedPair indexedPair) {
        // ping progress
        if (indexedPair.getIndex() == 8001) {
            androidx.core.util.Pair pair = indexedPair.getPair();
            if (pair != null) {
                Object pingProgress = pair.first;
                Object pingTime = pair.second;
                if (pingProgress != null && pingTime != null) {
                    // The first element must be an Integer, or the cast throws ClassCastException.
                    // It is multiplied by 25 before display, so a raw value of 2 shows 50 and sets
                    // the bar to 50, and a raw value of 4 reaches 100.
                    int progress = (int) pingProgress;
                    String logTxt = StringDecoder.decode(new byte[]{}, new byte[]{}) + progress + StringDecoder.decode(new byte[]{}, new byte[]{});
                    progress *= 25;
                    wifiScanText.setText(progress + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    wifiScanProgress.setProgress(progress);
                    tvWifiSpeedStateChecker.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        // download progress
        } else if (indexedPair.getIndex() == 8002) {
            androidx.core.util.Pair pair = indexedPair.getPair();
            // Any missing part of the pair ends handling silently. The first element is never
            // read, but it must still be non-null.
            if (pair == null || pair.first == null || pair.second == null)
                return;
            SpeedResult speedResult = (SpeedResult) pair.second;
            String txt = StringDecoder.decode(new byte[]{}, new byte[]{});
            tvWifiSpeedStateChecker.setText(txt);
            // intValue truncates toward zero, so a download progress of 42.9 shows 42 in both the
            // text and the bar.
            wifiScanText.setText(speedResult.getDownloadProgress().intValue() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            wifiScanProgress.setProgress(speedResult.getDownloadProgress().intValue());
        // one test stage finished
        } else if (indexedPair.getIndex() == 8003) {
            androidx.core.util.Pair pair = indexedPair.getPair();
            if (pair != null) {
                Object typeValue = pair.first;
                Object resultValue = pair.second;
                if (typeValue != null && resultValue != null) {
                    // The stage id is compared against the SpeedTestType ids. An id matching none
                    // of them leaves all three result fields unchanged.
                    int testType = (int) typeValue;
                    SpeedResult speedResult = (SpeedResult) pair.second;
                    String testResultLog;
                    if (testType == SpeedTestType.PING.getId()) {
                        // The ping value goes through floatValue before widening to double, so it
                        // keeps only float precision.
                        pingDelay = speedResult.getPingProgress().floatValue();
                        testResultLog = StringDecoder.decode(new byte[]{}, new byte[]{}) + pingDelay;
                    } else if (testType == SpeedTestType.DOWNLOAD.getId()) {
                        downloadSpeed = speedResult.getDownloadSpeed().doubleValue();
                        testResultLog = StringDecoder.decode(new byte[]{}, new byte[]{}) + downloadSpeed;
                    } else if (testType == SpeedTestType.UPLOAD.getId()) {
                        uploadSpeed = speedResult.getUploadSpeed().doubleValue();
                        testResultLog = StringDecoder.decode(new byte[]{}, new byte[]{}) + uploadSpeed;
                        // Upload counts as the last stage, so its result opens the result screen
                        // at once. Any stage that has not reported by then is passed as 0.
                        navigateToResult();
                    }
                }
            }
        // test failed
        } else if (indexedPair.getIndex() == 8004) {
            androidx.core.util.Pair pair = indexedPair.getPair();
            if (pair == null || pair.first == null || pair.second == null)
                return;
            String testResultLog = (String) pair.second;
            Log.e(TAG, testResultLog);
            // Clearing the flag keeps back navigation blocked while the retry dialog is on screen.
            testFinished = false;
            DialogBuilder appDialog = DialogBuilder.create(StringDecoder.decode(new byte[]{}, new byte[]{}));
            appDialog.setButtonType(ButtonType.BOTH);
            appDialog.setPositiveText(StringDecoder.decode(new byte[]{}, new byte[]{}));
            appDialog.setNegativeText(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The dialog cannot be cancelled, so the user must pick one of the two buttons.
            // Auto-dismiss closes it after either choice.
            appDialog.setCancelable(false);
            appDialog.setAutoDismiss(true);
            appDialog.setOnActionListener(dialogAction -> handleDialogResult(dialogAction));
            appDialog.build().show(getSupportFragmentManager(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // upload progress
        } else if (indexedPair.getIndex() == 8005) {
            androidx.core.util.Pair pair = indexedPair.getPair();
            if (pair == null || pair.first == null || pair.second == null)
                return;
            SpeedResult speedResult = (SpeedResult) pair.second;
            String txt = StringDecoder.decode(new byte[]{}, new byte[]{});
            tvWifiSpeedStateChecker.setText(txt);
            wifiScanText.setText(speedResult.getUploadProgress().intValue() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            wifiScanProgress.setProgress(speedResult.getUploadProgress().intValue());
        }
    }

    /**
     * Positive restarts SpeedTestService without resetting the bar or the stored results. Negative
     * closes the screen. Any other action does nothing.
     */
    private void handleDialogResult(DialogAction dialogAction) {
        if (dialogAction == DialogAction.POSITIVE) {
            SpeedTestService.start(this);
        }
        if (dialogAction == DialogAction.NEGATIVE) {
            finish();
        }
    }

    /**
     * Stores the current time in preferences, marks the test finished and stops the animation. It
     * then puts ping, download and upload into the intent as extras and opens the result screen.
     */
    public final void navigateToResult() {
        PrefsHelper.putPref(this, StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
        testFinished = true;
        wifiSpeedAnimationView.cancelAnimation();
        Intent intent = new Intent(this, WifiSpeedStateResultActivity.class);
        IntentUtils.addExtra(intent, StringDecoder.decode(new byte[]{}, new byte[]{}), pingDelay);
        IntentUtils.addExtra(intent, StringDecoder.decode(new byte[]{}, new byte[]{}), downloadSpeed);
        IntentUtils.addExtra(intent, StringDecoder.decode(new byte[]{}, new byte[]{}), uploadSpeed);
        startActivity(intent);
        // Finishing removes the scanner from the back stack, so leaving the result screen does not
        // return to a test that has already finished.
        finish();
    }

    /**
     * Plays the animation at 1.8 times normal speed and loops it. Called from initViews and from
     * onActivityResult, so each start of the test restarts it.
     */
    public final void startAnimation() {
        wifiSpeedAnimationView.playAnimation();
        wifiSpeedAnimationView.setSpeed(1.8f);
        wifiSpeedAnimationView.loop(true);
        wifiSpeedAnimationView.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
            }
        });
    }

    @Override
    public void initViews() {
        showIcon();
        setTitleText(getString(R.string.wifi_scanner));

        // Registration happens before the early return, so the activity is registered on every
        // path and the unregister in onDestroy always has a match.
        EventBus.getDefault().register(this);
        // When this returns true, the test and the animation wait for onActivityResult.
        if (ConductActivity.startIfNeeded(this)) {
            return;
        }
        SpeedTestService.start(WifiSpeedScannerActivity.this);
        startAnimation();
    }

    @Override
    @Deprecated
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 3001 with RESULT_OK starts the test. Any other result leaves the
        // screen idle, with no service started.
        if (requestCode == 3001 && resultCode == RESULT_OK) {
            SpeedTestService.start(WifiSpeedScannerActivity.this);
            startAnimation();
        }
    }

    @Override
    public int getBodyLayoutId() {
        return R.layout.activity_wifi_speed_scanner;
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

    @Override
    public void onBackPressed() {
        // Back during a running test shows a loading dialog and keeps the screen open.
        if (!testFinished) {
            showLoadingDialog();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void goBack() {
        // Same rule as onBackPressed, applied to the base class's goBack path.
        if (!testFinished) {
            showLoadingDialog();
        } else {
            super.goBack();
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering stops events from reaching a destroyed activity. The null check covers the
        // case where the views were never bound.
        EventBus.getDefault().unregister(this);
        dismissDialog();
        if (wifiSpeedAnimationView != null) {
            wifiSpeedAnimationView.clearAnimation();
        }
        super.onDestroy();
    }
}
