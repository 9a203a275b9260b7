/*
 * Shows a scanning screen whose progress bar climbs one step per timer tick until it reaches 100,
 * then opens the next page. initViews starts a background fetch of non-system package names and a
 * java.util.Timer. The bar's progress does not depend on that fetch. Each tick posts the shared
 * ProgressUpdater to the UI thread, which advances the bar and its text. At 100 it stops the timer
 * and opens VirusKillingActivity or CompleteActivity, depending on AppAuthUtils. Back navigation
 * shows a loading dialog until the bar is full, and onDestroy stops the timer and the
 * subscription.
 */
package com.welvavio.ql.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.welvavio.ql.R;

import app.files.DeviceChecker;
import app.ui.base.BaseActivity;
import app.text.StringDecoder;
import app.util.packages.PackageScanner;
import app.cleaner.core.util.storage.auth.AppAuthUtils;

import java.lang.ref.WeakReference;
import java.text.MessageFormat;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import io.reactivex.Observable;
import io.reactivex.Observer;

public class VirusScanningActivity extends BaseActivity {
    @BindView(R.id.virus_animation_view)
    public LottieAnimationView virusAnimationView;
    @BindView(R.id.virus_progress)
    public ProgressBar virusProgress;
    @BindView(R.id.virus_text)
    public TextView virusText;
    /**
     * Created in initViews and cancelled both when progress reaches 100 and in onDestroy;
     * ProgressTask runs on its thread.
     */
    public Timer scanTimer;
    /**
     * One Runnable instance is reused by every tick, so each post performs the same single-step
     * update.
     */
    public VirusScanningActivity.ProgressUpdater progressUpdater;
    /**
     * Stored in the fetch's onSubscribe so onDestroy can dispose the subscription if it is still
     * running.
     */
    public io.reactivex.disposables.Disposable scanDisposable;

    /**
     * Runs on the Timer's own thread, so it only hands the work to the UI thread, where views may
     * be changed.
     */
    public class ProgressTask extends TimerTask {
        public final WeakReference<Activity> activityRef;

        public ProgressTask(Activity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        public final Activity getActivity() {
            return this.activityRef.get();
        }

        @Override
        public void run() {
            // runOnUiThread is required because ProgressBar and TextView may only be touched on
            // the main thread, not on the Timer thread.
            this.getActivity().runOnUiThread(VirusScanningActivity.this.progressUpdater);
        }
    }

    public static void startVirusScan(Context context) {
        // NEW_TASK lets a non-Activity context, such as an application context, start the
        // activity; Android rejects that launch without the flag.
        if (!DeviceChecker.shouldSkipScan(context)) {
            Intent intent = new Intent(context, VirusScanningActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else {
            // When the device check says to skip, the scan screen is never shown and
            // CompleteActivity opens directly with a decoded page key.
            CompleteActivity.start(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void onDestroy() {
        // Null only if initViews never ran; cancelling stops any further ticks from posting to
        // views being destroyed.
        if (this.scanTimer != null) {
            this.scanTimer.cancel();
        }

        this.dismissDialog();
        // The disposable exists only once the subscription has started, and an already finished
        // one is left alone.
        if (this.scanDisposable != null && !this.scanDisposable.isDisposed()) {
            this.scanDisposable.dispose();
        }

        super.onDestroy();
    }

    @Override
    public int getBodyLayoutId() {
        return R.layout.activity_virus_scanning;
    }

    @Override
    public void initViews() {
        this.showIcon();
        this.setTitleText(this.getString(R.string.virus_scan_title));
        // The fetch starts before the timer, but nothing in the tick path waits for it.
        this.loadScanTargets(this);
        this.scanTimer = new Timer();
        this.progressUpdater = new VirusScanningActivity.ProgressUpdater(this);
        // The initial delay of 0 makes the first tick immediate; if the bar starts at 0, it needs
        // 100 ticks, about 5 to 6 seconds.
        VirusScanningActivity.ProgressTask task = new VirusScanningActivity.ProgressTask(this);
        // Advance the progress every 50 or 60 ms
        this.scanTimer.schedule(task, 0L, (long)(new Random().nextInt(2) + 5) * 10L);
    }

    public final void loadScanTargets(Context context) {
        // subscribeOn runs getNonSystemPackages on a computation thread wherever it sits in the
        // chain, and observeOn delivers the callbacks on the main thread.
        Observable.fromCallable(() -> PackageScanner.getNonSystemPackages(context)).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.computation()).subscribe(new Observer<List<String>>() {
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {
                VirusScanningActivity.this.scanDisposable = d;
            }

            @Override
            public void onNext(List<String> strings) {
                VirusScanningActivity.this.scanDisposable.isDisposed();
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });
    }

    @Override
    public void onBackPressed() {
        // While the bar is below 100, a back press shows the loading dialog instead of leaving;
        // only a full bar allows normal back.
        if (this.virusProgress.getProgress() < 100) {
            this.showLoadingDialog();
        } else {
            super.onBackPressed();
        }

    }

    @Override
    public void goBack() {
        // The toolbar back path follows the same rule as onBackPressed.
        if (this.virusProgress.getProgress() < 100) {
            this.showLoadingDialog();
        } else {
            super.goBack();
        }

    }

    public class ProgressUpdater implements Runnable {
        public final WeakReference<VirusScanningActivity> activityRef;

        public ProgressUpdater(VirusScanningActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        public final VirusScanningActivity getActivity() {
            return this.activityRef.get();
        }

        @Override
        public void run() {
            // Once the bar reaches 100, each further run ends the scan instead of incrementing.
            if (VirusScanningActivity.this.virusProgress.getProgress() >= 100) {
                this.onScanFinished();
            } else {
                // The text is formatted with progress plus one before the bar is set, so both show
                // the same value: at 41, the text gets 42 and the bar is set to 42.
                VirusScanningActivity.this.virusText.setText(MessageFormat.format(StringDecoder.decode(new byte[]{}, new byte[]{}), VirusScanningActivity.this.virusProgress.getProgress() + 1));
                VirusScanningActivity.this.virusProgress.setProgress(VirusScanningActivity.this.virusProgress.getProgress() + 1);
            }

        }

        public final void onScanFinished() {
            // Cancelling first stops new ticks before the page changes.
            VirusScanningActivity.this.scanTimer.cancel();
            VirusScanningActivity.this.virusAnimationView.cancelAnimation();
            VirusScanningActivity.this.virusAnimationView.clearAnimation();
            // The authorization flag alone decides the destination: the killing screen when
            // authorized, otherwise the completion page with a decoded key.
            if (AppAuthUtils.isAuthorized(this.getActivity().getApplicationContext())) {
                this.getActivity().launchActivity(VirusKillingActivity.class);
            } else {
                CompleteActivity.finishAndStartWithPage(VirusScanningActivity.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }
    }
}
