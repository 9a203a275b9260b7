/*
 * Base for dialog fragments that cannot be cancelled by the user; each subclass supplies a layout
 * id plus initData and initView hooks. The view is inflated from that layout, and once it exists
 * initData runs before initView. Showing and dismissing both commit with state loss allowed.
 * onStart makes the window background transparent and wraps its width. On view teardown, child
 * views are detached and the view cache is emptied.
 */
package com.welvavio.ql.base;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import java.util.LinkedHashMap;
import java.util.Map;

import app.text.StringDecoder;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseDialog extends DialogFragment {

    /**
     * Insertion-ordered cache tied to the fragment instance; it is emptied in onDestroyView, after
     * the superclass call.
     */
    public Map<Integer, View> cachedViews = new LinkedHashMap<>();

    public void clearViews() {
        cachedViews.clear();
    }

    @Override
    public void dismiss() {
        // Routes every dismiss through the state-loss variant, so dismissing after the host has
        // saved its state does not throw.
        dismissAllowingStateLoss();
    }

    /**
     * 初始化视图
     */
    public abstract void initView();

    /**
     * 初始化数据
     */
    public abstract void initData();

    /**
     * 获取布局id
     */
    public abstract int getLayoutId();

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Neither a back press nor a touch outside closes this dialog; it has to be dismissed from
        // code.
        Dialog mDialog = new Dialog(requireActivity());
        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(false);
        return mDialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // attachToRoot is false because the fragment framework, not the inflater, attaches the
        // returned view.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onDestroyView() {
        if (getView() instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) getView();
            Intrinsics.checkNotNull(viewGroup);
            // Children are removed before the superclass tears the view down, and the cache is
            // cleared only after that.
            viewGroup.removeAllViews();
        }
        super.onDestroyView();
        clearViews();
    }

    @Override
    public void onStart() {
        super.onStart();
        // requireDialog throws when no dialog was created. ColorDrawable(0) is fully transparent
        // ARGB, so only the layout's own background shows; width wraps content while height keeps
        // its current value.
        Window window = requireDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            window.setBackgroundDrawable(new ColorDrawable(0));
            params.width = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, StringDecoder.decode(new byte[]{}, new byte[]{}));
        super.onViewCreated(view, savedInstanceState);
        // Data is initialised before views, so initView can rely on whatever initData prepared.
        initData();
        initView();
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        Intrinsics.checkNotNullParameter(manager, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Adds the fragment in a transaction committed with state loss allowed, so showing it
        // after a state save does not throw.
        manager.beginTransaction().add(this, tag).commitAllowingStateLoss();
    }
}
