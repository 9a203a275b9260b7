package com.welvavio.ql.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.text.StringDecoder;

public class MeFragment_ViewBinding implements Unbinder {
    public View userPermissionView;
    public View feedView;
    public View settingView;
    public View rightView;
    public View userView;
    public View questionView;

    public MeFragment_ViewBinding(final MeFragment target, View source) {
        View view = Utils.findRequiredView(source, 2131362429, StringDecoder.decode(new byte[]{}, new byte[]{}));
        target.llUserPermission = view;
        this.userPermissionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.userPermissionClick();
            }
        });
        view = Utils.findRequiredView(source, 2131362409, StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.feedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.feedClick();
            }
        });
        view = Utils.findRequiredView(source, 2131362424, StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.settingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.settingClick();
            }
        });
        view = Utils.findRequiredView(source, 2131362422, StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.rightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.rightClick();
            }
        });
        view = Utils.findRequiredView(source, 2131362428, StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.userView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.userClick();
            }
        });
        view = Utils.findRequiredView(source, 2131362420, StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.questionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.permissionQuestion();
            }
        });
    }

    @Override
    public void unbind() {
        this.userPermissionView.setOnClickListener(null);
        this.userPermissionView = null;
        this.feedView.setOnClickListener(null);
        this.feedView = null;
        this.settingView.setOnClickListener(null);
        this.settingView = null;
        this.rightView.setOnClickListener(null);
        this.rightView = null;
        this.userView.setOnClickListener(null);
        this.userView = null;
        this.questionView.setOnClickListener(null);
        this.questionView = null;
    }
}
