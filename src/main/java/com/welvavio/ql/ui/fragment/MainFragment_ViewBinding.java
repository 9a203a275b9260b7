/*
 * Butterknife binder for MainFragment: looks up the required recycler view by id and type, and
 * throws if the layout lacks it. unbind does nothing, so the fragment keeps that reference.
 */
package com.welvavio.ql.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvavio.ql.R;
import com.welvavio.ql.views.recycleview.LRecyclerView;

import app.text.StringDecoder;

public class MainFragment_ViewBinding implements Unbinder {

    public MainFragment_ViewBinding(MainFragment target, View source) {
        target.mRecyclerView = Utils.findRequiredViewAsType(
            source,
            R.id.safe_protection_count_rv,
            StringDecoder.decode(new byte[]{}, new byte[]{}),
                                 LRecyclerView.class
        );
    }

    @Override
    public void unbind() {
    }

}
