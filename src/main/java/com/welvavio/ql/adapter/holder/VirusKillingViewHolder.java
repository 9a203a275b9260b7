/*
 * Shows a protection status line and an action label in a list row, choosing the text from the
 * count that AppAuthUtils.getGrantedCount reports. renderUiChanged refreshes the text on the main
 * thread when an IndexedPair event with index 1002, 1004, 1005 or 1006 arrives. onPageDestroy
 * unregisters the holder from the default EventBus.
 */
package com.welvavio.ql.adapter.holder;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Keep;

import com.welvavio.ql.R;
import com.welvavio.ql.base.BaseViewHolder;

import app.pair.IndexedPair;
import app.ui.base.BaseActivity;
import app.cleaner.core.util.storage.auth.AppAuthUtils;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class VirusKillingViewHolder extends BaseViewHolder {

    public TextView titleText;
    public Button actionText;

    protected VirusKillingViewHolder(BaseActivity page, View itemView) {
        super(page, itemView);
    }

    /**
     * Starts from the safe message and the check action. Once authorized, a count of exactly 5
     * gives the all-safe message. Any other count, for example 3, is formatted into the granted
     * message, and the action switches to the fix label.
     */
    public final void updateText() {
        String content = itemView.getContext().getString(R.string.virus_safe_content);
        String action = itemView.getContext().getString(R.string.virus_check_action);
        if (AppAuthUtils.isAuthorized(itemView.getContext().getApplicationContext())) {
            if (AppAuthUtils.getGrantedCount(itemView.getContext()) == 5) {
                content = itemView.getContext().getString(R.string.virus_safe_all);
            } else {
                content = itemView.getContext().getString(R.string.virus_safe_granted,
                        String.valueOf(AppAuthUtils.getGrantedCount(itemView.getContext())));
                action = itemView.getContext().getString(R.string.protection_fix);
            }
        }

        titleText.setText(content);
        actionText.setText(action);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Keep
    public void renderUiChanged(IndexedPair event) {
        if (event.getIndex() == 1002 ||
                event.getIndex() == 1004
                || event.getIndex() == 1005
                || event.getIndex() == 1006
        ) {
            updateText();
        }
    }

    @Override
    public void onPageDestroy() {
        EventBus.getDefault().unregister(this);
        super.onPageDestroy();
    }
}
