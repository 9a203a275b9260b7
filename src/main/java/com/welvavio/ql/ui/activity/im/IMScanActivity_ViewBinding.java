/*
 * Puts the views of an inflated IMScanActivity layout into the activity's fields and sends taps on
 * the bottom clean button to the activity's onDeleteClick. The constructor does every lookup at
 * once, so the layout must already hold every referenced id. A missing id, or a view of the wrong
 * type, makes the lookup throw instead of leaving a field null. The clean button view is kept in a
 * field so unbind can remove its listener later. unbind expects to run once per binding, because
 * it clears that field.
 */
package com.welvavio.ql.ui.activity.im;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.welvavio.ql.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.text.StringDecoder;

public class IMScanActivity_ViewBinding implements Unbinder {
    /**
     * Holds the clean button view from construction until unbind, so its click listener can be
     * removed; it is null after unbind.
     */
    public View btnClearView;

    public IMScanActivity_ViewBinding(final IMScanActivity target, View source) {
        target.topLayout = Utils.findRequiredViewAsType(source, R.id.clean_top_layout, StringDecoder.decode(new byte[]{}, new byte[]{}), RelativeLayout.class);
        target.deepCleanList = Utils.findRequiredViewAsType(source, R.id.deep_clean_list, StringDecoder.decode(new byte[]{}, new byte[]{}), RecyclerView.class);
        target.totalSize = Utils.findRequiredViewAsType(source, R.id.deep_clean_total_size, StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);
        target.totalUnit = Utils.findRequiredViewAsType(source, R.id.deep_clean_total_unit, StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);
        target.scanningText = Utils.findRequiredViewAsType(source, R.id.deep_clean_scanning_text, StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);
        target.assuredSize = Utils.findRequiredViewAsType(source, R.id.im_bottom_assured_size, StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);
        // The clean button is first found as a plain View, so the same reference can be cast into
        // target.btnClear and also receive the click listener.
        View view = Utils.findRequiredView(source, R.id.im_bottom_clean, StringDecoder.decode(new byte[]{}, new byte[]{}));
        target.btnClear = Utils.castView(view, R.id.im_bottom_clean, StringDecoder.decode(new byte[]{}, new byte[]{}), Button.class);
        btnClearView = view;
        // The debouncing listener ignores taps that arrive while an earlier debounced tap is still
        // being handled, so quick repeated taps do not each reach onDeleteClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDeleteClick(v);
            }
        });
        target.cleanAnimationView = Utils.findRequiredViewAsType(source, R.id.clean_scan_img, StringDecoder.decode(new byte[]{}, new byte[]{}), LottieAnimationView.class);
        target.cleanAnimationText = Utils.findRequiredViewAsType(source, R.id.clean_scan_text, StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);
        target.deepCleanTitle = Utils.findRequiredViewAsType(source, R.id.deep_clean_title, StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);
    }

    @Override
    public void unbind() {
        // Removing the listener drops the anonymous listener's hold on the target activity; after
        // that the view reference itself is released.
        btnClearView.setOnClickListener(null);
        btnClearView = null;
    }
}
