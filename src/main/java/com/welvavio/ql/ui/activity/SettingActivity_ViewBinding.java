/*
 * Binds SettingActivity's views from the inflated layout and wires the clickable ones. The
 * agreement, privacy and rights text views and the update row each get a debouncing click
 * listener. Each listener forwards the clicked view to SettingActivity.onClick, which switches on
 * its id. The update and version text views are bound with no listener. Every lookup is required,
 * so a missing or wrongly typed view fails here rather than later.
 */
package com.welvavio.ql.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.welvavio.ql.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.text.StringDecoder;

public class SettingActivity_ViewBinding implements Unbinder {
    /**
     * References to the four views that received click listeners.
     */
    public View agreementView;
    public View privacyView;
    public View rightsView;
    public View updateLayoutView;

    public SettingActivity_ViewBinding(final SettingActivity settingActivity, View view) {
        // Find first, then castView checks the type and reports this id if it does not match.
        View agreement = Utils.findRequiredView(view, R.id.agreement, StringDecoder.decode(new byte[]{}, new byte[]{}));
        settingActivity.agreement = Utils.castView(agreement, R.id.agreement, StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);
        agreementView = agreement;
        // The clicked view is forwarded so onClick can tell the four sources apart by id.
        agreement.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                settingActivity.onClick(clickedView);
            }
        });
        View privacy = Utils.findRequiredView(view, R.id.privacy, StringDecoder.decode(new byte[]{}, new byte[]{}));
        settingActivity.privacy = Utils.castView(privacy, R.id.privacy, StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);
        privacyView = privacy;
        privacy.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                settingActivity.onClick(clickedView);
            }
        });
        View rights = Utils.findRequiredView(view, R.id.rights, StringDecoder.decode(new byte[]{}, new byte[]{}));
        settingActivity.rights = Utils.castView(rights, R.id.rights, StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);
        rightsView = rights;
        rights.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                settingActivity.onClick(clickedView);
            }
        });
        View updateLayout = Utils.findRequiredView(view, R.id.update_layout, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Cast to RelativeLayout, unlike the three text rows above.
        settingActivity.updateLayout = Utils.castView(updateLayout, R.id.update_layout, StringDecoder.decode(new byte[]{}, new byte[]{}), RelativeLayout.class);
        updateLayoutView = updateLayout;
        updateLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                settingActivity.onClick(clickedView);
            }
        });
        // These two are display-only, so they are bound without a listener.
        settingActivity.update = Utils.findRequiredViewAsType(view, R.id.update, StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);
        settingActivity.version = Utils.findRequiredViewAsType(view, R.id.version, StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);
    }

    @Override
    public void unbind() {
    }
}
