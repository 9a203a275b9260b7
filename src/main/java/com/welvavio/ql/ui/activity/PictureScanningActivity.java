/*
 * Runs the file scan behind a looping animation, shows live progress text and then opens
 * PictureCleanActivity. startWithPermissions starts this screen only after its permission request
 * is granted. initViews sets up the views and subscribes to CacheSizeCalculator.loadSizes, whose
 * progress, error and completion callbacks run on the main thread. The scanning flag makes Back
 * raise a stop-or-continue dialog instead of leaving. onDestroy disposes the subscription and
 * calls reset on the calculator.
 */
package com.welvavio.ql.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.welvavio.ql.R;
import com.welvavio.ql.ui.activity.permission.CustomizePermissionActivity;

import app.text.StringDecoder;
import app.ui.base.BaseActivity;
import app.dialog.ConfirmDialogs;
import app.clean.scan.CacheSizeCalculator;

import modules.permission.core.PermissionHelper;
import modules.permission.core.request.PermissionBuilder;
import modules.permission.core.type.PermissionType;
import ui.dialog.alert.builder.model.DialogAction;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.plugins.RxJavaPlugins;

public class PictureScanningActivity extends BaseActivity {
    @SuppressWarnings("unused")
    public static final String TAG = PictureCleanActivity.class.getSimpleName();
    @BindView(R.id.imageScanningAnimationView)
    public LottieAnimationView imageScanningAnimationView;
    @BindView(R.id.textScannedSize)
    public TextView textScannedSize;

    public boolean scanning = false;
    public Disposable scanDisposable;
    /**
     * Cleared when the user stops from the dialog, so progress that arrives before the screen is
     * gone no longer changes the text.
     */
    public boolean progressVisible = true;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_picture_scanning;
    }

    @Override
    public void initViews() {

        showIcon();
        setTitleText(getString(R.string.image_cleaner));
        initScanViews();
        startScan();

        RxJavaPlugins.setErrorHandler(throwable -> {
            String log = StringDecoder.decode(new byte[]{},
                    new byte[]{}) + throwable.getMessage();
        });


    }

    @Override
    public void onBackPressed() {
        // While scanning is true, Back shows the stop-or-continue dialog rather than closing the
        // screen.
        if (scanning) {
            showLoadingDialog();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        // Disposing first stops further scan callbacks before the calculator is reset and the
        // views are cleared.
        if (scanDisposable != null && !scanDisposable.isDisposed()) {
            scanDisposable.dispose();
        }
        CacheSizeCalculator.getInstance().reset();
        if (imageScanningAnimationView != null) {
            imageScanningAnimationView.cancelAnimation();
            imageScanningAnimationView.clearAnimation();
        }
        dismissDialog();
        super.onDestroy();
    }

    @Override
    public void goBack() {
        if (scanning) {
            showLoadingDialog();
        } else {
            super.goBack();
        }
    }

    public static void startWithPermissions(Context context) {
        if (context instanceof FragmentActivity) {
            // Uses request code 6 and the custom permission screen; only a grant starts the scan
            // screen, denial does nothing, and a context that is not a FragmentActivity starts
            // nothing.
            PermissionBuilder requestBuilder = PermissionHelper.with((FragmentActivity) context);
            requestBuilder.setType(PermissionType.NONE);
            requestBuilder.setShowRationale(false);
            requestBuilder.setShowSettings(false);
            requestBuilder.setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
            requestBuilder.setPermissionActivity(CustomizePermissionActivity.class);
            requestBuilder.setRequestCode(6);
            requestBuilder.onGranted(permissions -> {
                context.startActivity(new Intent(context, PictureScanningActivity.class));
            });
            requestBuilder.onDenied(permissions -> {
            });
            requestBuilder.start();
        }
    }

    public final void startScan() {
        scanning = true;
        Consumer<SpannableStringBuilder> onNext = PictureScanningActivity.this::updateProgressText;
        Consumer<Throwable> onErr = PictureScanningActivity.this::onScanError;
        // observeOn posts items to the main looper, so no progress reaches updateProgressText,
        // which reads scanDisposable, before this assignment completes.
        scanDisposable =
                CacheSizeCalculator.getInstance().loadSizes()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                onNext,
                                onErr,
                                PictureScanningActivity.this::onScanComplete);
    }

    public final void initScanViews() {
        SpannableString text = new SpannableString(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        // Characters 4 and 5 (end index 6 is exclusive) are drawn at 72 px; the decoded text needs
        // at least 6 characters or setSpan throws.
        text.setSpan(new AbsoluteSizeSpan(72), 4, 6, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        textScannedSize.setText(text);
        // Integer.MAX_VALUE repeats keep the animation looping for the whole scan.
        imageScanningAnimationView.setRepeatCount(Integer.MAX_VALUE);
    }

    /**
     * Closes this screen and then opens the clean screen, which calls collectFiles on the same
     * calculator.
     */
    public final void onScanComplete() {
        this.finish();
        PictureCleanActivity.start(this);
    }


    public final void onScanError(Throwable throwable) {
        String log = StringDecoder.decode(new byte[]{},
                new byte[]{}) + throwable.getMessage();
    }

    public final void updateProgressText(SpannableStringBuilder words) {
        if (!scanDisposable.isDisposed() && progressVisible) {
            textScannedSize.setText(words);
        }
    }

    /**
     * Only NEGATIVE acts: it stops progress updates and closes the screen, whose onDestroy then
     * disposes the scan; any other action leaves the scan running.
     */
    private void onDialogAction(DialogAction action) {
        switch (action) {
            case NEGATIVE:
                progressVisible = false;
                this.finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void showLoadingDialog() {
        // Replaces the inherited loading dialog with a confirmation built from the warning
        // strings, stored in the inherited dialogFragment field.
        dialogFragment = ConfirmDialogs.showFromResources(this,
                R.string.title_warning,
                R.string.desc_warning_keep_scanning,
                R.string.action_stop_scanning,
                R.string.action_continue_scanning,
                this::onDialogAction);
        dialogFragment.show(getSupportFragmentManager(), getClass().getSimpleName());
    }
}
