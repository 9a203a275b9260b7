/*
 * Binds More4weekFragment's views from an inflated layout and wires its two click handlers. The
 * constructor looks up each required view by id and assigns it into the fragment's fields. It then
 * attaches DebouncingOnClickListener instances that forward to selectClick and uninstall. The two
 * clickable views are kept in fields so unbind can detach their listeners later.
 */
package com.welvavio.ql.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvavio.ql.R;
import com.welvavio.ql.views.recycleview.LRecyclerView;

import app.text.StringDecoder;

public class More4weekFragment_ViewBinding implements Unbinder {
    public View selectView;
    public View uninstallView;

    /**
     * Each findRequired lookup throws if its view is absent, and the AsType form also throws if
     * the view has the wrong class; the decoded string is passed as the description used in that
     * error.
     */
    public More4weekFragment_ViewBinding(final More4weekFragment target, View source) {
        View view;
        target.mLayout = Utils.findRequiredViewAsType(source, R.id.app_lay, StringDecoder.decode(new byte[]{}, new byte[]{}), LinearLayout.class);
        target.mNoApp = Utils.findRequiredViewAsType(source, R.id.app_lay_no, StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);
        target.mTotalApp = Utils.findRequiredViewAsType(source, R.id.app_total, StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list_recyclerView, StringDecoder.decode(new byte[]{}, new byte[]{}), LRecyclerView.class);
        target.mICheckBox = Utils.findRequiredViewAsType(source, R.id.select_img, StringDecoder.decode(new byte[]{}, new byte[]{}), ImageView.class);
        view = Utils.findRequiredView(source, R.id.select_layout, StringDecoder.decode(new byte[]{}, new byte[]{}));
        selectView = view;
        // DebouncingOnClickListener drops repeated clicks arriving in quick succession, so a fast
        // double tap does not toggle selection twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.lay_flash, StringDecoder.decode(new byte[]{}, new byte[]{}));
        uninstallView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.uninstall();
            }
        });
    }

    @Override
    public void unbind() {
        // Clearing the listeners before dropping the references stops these views from calling
        // into the fragment after unbinding.
        selectView.setOnClickListener(null);
        selectView = null;
        uninstallView.setOnClickListener(null);
        uninstallView = null;
    }
}
