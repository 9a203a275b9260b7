/*
 * QQ version of IMScanActivity, which points the shared scan screen at the JunkScanner singleton
 * and at QQCleanActivity for item details. requestPermissionAndScan opens this screen only after
 * the permission helper reports a grant; a denial does nothing. prepareScan sets cleanManager, and
 * onDestroy later cancels it. initViews applies the QQ title, scanning text and header before the
 * base class builds the rest. Delete and item taps only record a tracking event, and onScanStarted
 * is empty.
 */
package com.welvavio.ql.ui.activity.im;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.welvavio.ql.R;
import com.welvavio.ql.bi.track.page.PageClickType;
import com.welvavio.ql.bi.track.page.PageTrackUtils;
import com.welvavio.ql.ui.activity.permission.CustomizePermissionActivity;

import app.text.StringDecoder;
import app.clean.scan.JunkScanner;
import modules.permission.core.PermissionHelper;
import modules.permission.core.request.PermissionBuilder;
import modules.permission.core.type.PermissionType;

public class QQScanActivity extends IMScanActivity {

    public static void requestPermissionAndScan(Context context) {
        // Returns without doing anything when the context is not a FragmentActivity, because the
        // permission helper is built from one.
        if (!(context instanceof FragmentActivity)) {
            return;
        }
        PermissionBuilder builder = PermissionHelper.with((FragmentActivity) context);
        builder.setType(PermissionType.NONE);
        builder.setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
        builder.setCancelable(false);
        builder.setOutsideCancelable(false);
        builder.setPermissionActivity(CustomizePermissionActivity.class);
        builder.setRetryCount(6);
        builder.onGranted(list -> {
            Intent i = new Intent(context, QQScanActivity.class);
            context.startActivity(i);
        });
        // A denial is ignored, so the caller stays where it is and no scan starts.
        builder.onDenied(list -> {
        });
        builder.start();
    }

    @Override
    public void openItem(String category) {
        // Each tapped category opens QQCleanActivity, with that category carried in the intent.
        QQCleanActivity.start(this, category);
    }

    @Override
    public void prepareScan() {
        // Uses the JunkScanner singleton, the same instance that QQCleanActivity cancels in its
        // own onDestroy.
        cleanManager = JunkScanner.getInstance();
    }

    @Override
    public void onDeleteRequested() {
        PageTrackUtils.trackElement(this, PageClickType.APP_CLICK.getEventName(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        onScanStarted();
    }

    @Override
    public void onItemSelected() {
        PageTrackUtils.trackElement(this, PageClickType.APP_CLICK.getEventName(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public final void onScanStarted() {
    }

    @Override
    public void initViews() {
        setTitleText(getString(R.string.qq_clean_title));
        scanningText.setText(R.string.qq_scanning);
        // Title, scanning text and header background are all set before super.initViews, so the
        // base setup runs with the QQ look already in place.
        topLayout.setBackground(androidx.core.content.ContextCompat.getDrawable(this, R.mipmap.qq_scan_header_background));
        super.initViews();
    }

    @Override
    public void onDestroy() {
        // Only prepareScan sets cleanManager, so this check covers a destroy that happens before
        // the scan was prepared.
        if (cleanManager != null) {
            cleanManager.cancelTasks();
        }
        super.onDestroy();
    }
}
