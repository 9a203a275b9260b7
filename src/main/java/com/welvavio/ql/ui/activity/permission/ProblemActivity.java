/*
 * Shows a help page in a WebView and lets the user request a permission from it. Clicks on the
 * back and request buttons arrive in onClick, which records a tracking event and then either
 * leaves the screen or starts the permission flow. requestPermission sets up a dialog-type request
 * that cannot be cancelled, with a check callback that reports the current grant state. A grant
 * closes the screen, and a denial shows a confirm dialog whose callback also closes it.
 */
package com.welvavio.ql.ui.activity.permission;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.OnClick;

import com.welvavio.ql.R;
import com.welvavio.ql.bi.track.page.PageClickType;
import com.welvavio.ql.bi.track.page.PageTrackUtils;
import com.welvavio.ql.dialog.PerEnsureDialog;

import java.util.List;

import modules.permission.core.PermissionHelper;
import modules.permission.core.request.PermissionBuilder;
import modules.permission.core.type.PermissionType;
import app.files.DeviceChecker;
import app.text.StringDecoder;
import app.ui.base.BaseActivity;

public class ProblemActivity extends BaseActivity {

    @BindView(R.id.problem_web_view)
    public WebView webView;


    /**
     * NEW_TASK lets the activity be started from a non-activity context, such as the application
     * context.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, ProblemActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void initViews() {
        showIcon();
        setTitleText("");
        webView.loadUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Loading the URL into the same view and returning true keeps every link the user follows
        // inside this WebView instead of handing it to another app.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
    }

    @OnClick()
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.problem_back_button:
                PageTrackUtils.trackElement(this, PageClickType.APP_CLICK.getEventName(), StringDecoder.decode(new byte[]{}, new byte[]{}));
                onBackPressed();
                break;
            case R.id.problem_request_button:
                PageTrackUtils.trackElement(this, PageClickType.APP_CLICK.getEventName(), StringDecoder.decode(new byte[]{}, new byte[]{}));
                requestPermission();
                break;
        }
    }

    @Override
    public int getBodyLayoutId() {
        return R.layout.activity_problem;
    }


    /**
     * Every option, the check and both result callbacks are set on the builder before start() is
     * called.
     */
    public final void requestPermission() {
        PermissionBuilder builder = PermissionHelper.with(this);
        builder.setType(PermissionType.DIALOG);
        builder.setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
        builder.setOutsideCancelable(false);
        builder.setCancelable(false);
        builder.onGranted(list -> closeAfterGrant(list));
        builder.onDenied(list -> showExitDialog(list));
        // The check lambda gives the builder the current grant state through hasOverlayPermission,
        // which asks DeviceChecker for this context.
        builder.setPermissionCheck(() -> hasOverlayPermission());
        builder.start();
    }

    private boolean hasOverlayPermission() {
        return DeviceChecker.isPermissionGranted(this);
    }

    /**
     * Both result handlers receive the builder's list but ignore its contents.
     */
    private void closeAfterGrant(List list) {
        onBackPressed();
    }

    private void showExitDialog(List list) {
        // The dialog gets onBackPressed as its callback, so confirming it leaves this screen; its
        // class name is used as the fragment tag.
        new PerEnsureDialog(this::onBackPressed).show(getSupportFragmentManager(), PerEnsureDialog.class.getSimpleName());
    }

}
