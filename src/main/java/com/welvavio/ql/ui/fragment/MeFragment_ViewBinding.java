/*
 * Butterknife binder linking six views of MeFragment's layout to its click methods. Each view is
 * looked up by id, kept in a field and given a debouncing listener that calls the matching
 * handler. Only the permission row is also stored on the target. unbind clears the listeners and
 * nulls the fields, so it must follow construction and run only once, because a second call would
 * read null fields.
 */
package com.welvavio.ql.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvavio.ql.R;

import app.text.StringDecoder;

public class MeFragment_ViewBinding implements Unbinder {
    public View userPermissionView;
    public View feedView;
    public View settingView;
    public View rightView;
    public View userView;
    public View questionView;

    public MeFragment_ViewBinding(final MeFragment target, View source) {
        // findRequiredView throws when the id is absent, using the decoded description in its
        // message, so the layout must hold all six ids.
        View view = Utils.findRequiredView(source, R.id.me_user_permission, StringDecoder.decode(new byte[]{}, new byte[]{}));
        target.llUserPermission = view;
        this.userPermissionView = view;
        // Butterknife's debouncing listener ignores further clicks until a reset it posts to the
        // main thread has run, so a quick double tap calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.userPermissionClick();
            }
        });
        // The local variable is reused for each lookup; the fields keep the references that unbind
        // needs.
        view = Utils.findRequiredView(source, R.id.me_feed, StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.feedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.feedClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.me_setting, StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.settingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.settingClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.me_rights, StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.rightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.rightClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.me_user, StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.userView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.userClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.me_permission_question, StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.questionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.permissionQuestion();
            }
        });
    }

    /**
     * Removes each listener so the views no longer call into the fragment; the target's
     * llUserPermission field is not cleared here.
     */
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
