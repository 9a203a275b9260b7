/*
 * Binds AllAppFragment's five view fields from the inflated layout and wires two click targets:
 * the select-all row calls selectClick and the flash layout calls uninstall. Each listener calls
 * its own fragment method directly, so neither handler has to check the view id. Every lookup is
 * required, so the layout must contain every id named here.
 */
package com.welvavio.ql.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.welvavio.ql.R;
import com.welvavio.ql.views.recycleview.LRecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.text.StringDecoder;

public class AllAppFragment_ViewBinding implements Unbinder {

    public View selectAllView, uninstallView;

    public AllAppFragment_ViewBinding(final AllAppFragment target, View source) {
        target.mLayout = Utils.findRequiredViewAsType(source, R.id.app_lay, StringDecoder.decode(new byte[]{}, new byte[]{}), LinearLayout.class);
        target.mNoApp = Utils.findRequiredViewAsType(source, R.id.app_lay_no, StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);
        target.mTotalApp = Utils.findRequiredViewAsType(source, R.id.app_total, StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list_recyclerView, StringDecoder.decode(new byte[]{}, new byte[]{}), LRecyclerView.class);
        // mICheckBox is only the icon; the click is attached to the surrounding select_layout, so
        // a tap anywhere in that row toggles the selection.
        target.mICheckBox = Utils.findRequiredViewAsType(source, R.id.select_img, StringDecoder.decode(new byte[]{}, new byte[]{}), ImageView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.select_layout, StringDecoder.decode(new byte[]{}, new byte[]{}));
        selectAllView = view;
        // Debouncing keeps a quick double tap from running selectClick twice, which would flip the
        // selection straight back.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.selectClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.lay_flash, StringDecoder.decode(new byte[]{}, new byte[]{}));
        uninstallView = view;
        // This is also debounced, so a double tap does not launch the uninstall requests twice for
        // each selected app.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.uninstall();
            }
        });
    }

    @Override
    public void unbind() {
    }
}
