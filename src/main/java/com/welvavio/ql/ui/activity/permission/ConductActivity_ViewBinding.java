/*
 * Finds ConductActivity's list, title and confirm button in the inflated layout, and sends taps on
 * both the confirm and back buttons to the activity's single onClick, which tells them apart by
 * view id. A lookup throws when an id is missing or the view has another type. Both button views
 * are kept in fields, and unbind has no body, so the listeners stay attached.
 */
package com.welvavio.ql.ui.activity.permission;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.welvavio.ql.R;
import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.text.StringDecoder;

/**
 * @desc ConductActivity ButterKnife绑定
 */
public class ConductActivity_ViewBinding implements Unbinder {
    public View backBtnView;
    public View conductBtnView;

    public ConductActivity_ViewBinding(final ConductActivity target, View source) {
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, StringDecoder.decode(new byte[]{}, new byte[]{}), RecyclerView.class);
        // The confirm button is first found as a plain View, so the same reference is cast into
        // target.conductBtn and also receives the listener.
        View view = Utils.findRequiredView(source, R.id.conductBtn, StringDecoder.decode(new byte[]{}, new byte[]{}));
        target.conductBtn = Utils.castView(view, R.id.conductBtn, StringDecoder.decode(new byte[]{}, new byte[]{}), AppCompatButton.class);
        conductBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.title, StringDecoder.decode(new byte[]{}, new byte[]{}), AppCompatTextView.class);
        // The back button is not stored on the target; only its listener and the backBtnView field
        // refer to it.
        view = Utils.findRequiredView(source, R.id.backBtn, StringDecoder.decode(new byte[]{}, new byte[]{}));
        backBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
    }
}
