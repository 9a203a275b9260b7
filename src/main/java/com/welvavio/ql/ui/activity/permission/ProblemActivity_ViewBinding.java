/*
 * Binds ProblemActivity's WebView field from the inflated layout and connects the request and back
 * buttons to the activity's onClick, which tells them apart by view id. A lookup raises an error
 * if the layout lacks a required id. The two clickable views are also held in this binding's
 * public fields.
 */
package com.welvavio.ql.ui.activity.permission;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvavio.ql.R;

import app.text.StringDecoder;

public class ProblemActivity_ViewBinding implements Unbinder {

    public View permissionButtonView, backButtonView;

    public ProblemActivity_ViewBinding(final ProblemActivity target, View source) {
        target.webView = Utils.findRequiredViewAsType(source, R.id.problem_web_view, StringDecoder.decode(new byte[]{}, new byte[]{}), WebView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.problem_request_button, StringDecoder.decode(new byte[]{}, new byte[]{}));
        permissionButtonView = view;
        // Debouncing means one tap gives one onClick call even when the user taps rapidly.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // The back button uses the same handler, so onClick must keep a case for both ids.
        view = Utils.findRequiredView(source, R.id.problem_back_button, StringDecoder.decode(new byte[]{}, new byte[]{}));
        backButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind() {
    }
}
