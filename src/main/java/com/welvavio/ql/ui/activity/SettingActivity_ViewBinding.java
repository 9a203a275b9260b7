package com.welvavio.ql.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.welvavio.ql.R;

import lib.bind.ClickListener;
import lib.bind.ViewBinder;

import app.text.StringDecoder;

public class SettingActivity_ViewBinding implements Unbinder {
    public View agreementView;
    public View privacyView;
    public View rightsView;
    public View updateLayoutView;

    public SettingActivity_ViewBinding(final SettingActivity settingActivity, View view) {
        View agreement = ViewBinder.findView(view, R.id.agreement, StringDecoder.decode(new byte[]{}, new byte[]{}));
        settingActivity.agreement = ViewBinder.castView(agreement, R.id.agreement, StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);
        agreementView = agreement;
        agreement.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View clickedView) {
                settingActivity.onClick(clickedView);
            }
        });
        View privacy = ViewBinder.findView(view, R.id.privacy, StringDecoder.decode(new byte[]{}, new byte[]{}));
        settingActivity.privacy = ViewBinder.castView(privacy, R.id.privacy, StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);
        privacyView = privacy;
        privacy.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View clickedView) {
                settingActivity.onClick(clickedView);
            }
        });
        View rights = ViewBinder.findView(view, R.id.rights, StringDecoder.decode(new byte[]{}, new byte[]{}));
        settingActivity.rights = ViewBinder.castView(rights, R.id.rights, StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);
        rightsView = rights;
        rights.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View clickedView) {
                settingActivity.onClick(clickedView);
            }
        });
        View updateLayout = ViewBinder.findView(view, R.id.update_layout, StringDecoder.decode(new byte[]{}, new byte[]{}));
        settingActivity.updateLayout = ViewBinder.castView(updateLayout, R.id.update_layout, StringDecoder.decode(new byte[]{}, new byte[]{}), RelativeLayout.class);
        updateLayoutView = updateLayout;
        updateLayout.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View clickedView) {
                settingActivity.onClick(clickedView);
            }
        });
        settingActivity.update = ViewBinder.findViewAsType(view, R.id.update, StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);
        settingActivity.version = ViewBinder.findViewAsType(view, R.id.version, StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);
    }

    @Override
    public void unbind() {
    }
}
