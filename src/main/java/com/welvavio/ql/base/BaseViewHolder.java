package com.welvavio.ql.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.BaseActivity;

import k.q.b0;
import k.q.l_2;
import k.q.r_2;

public class BaseViewHolder extends RecyclerView.ViewHolder {
    public BaseViewHolder(BaseActivity activity, View itemView) {
        super(itemView);
        bindLifecycle(activity);
    }

    public final void bindLifecycle(final BaseActivity activity) {
        activity.getLifecycle().a(new r_2() {
            @b0(l_2.b.ON_CREATE)
            public void onCreate() {
                onLifecycleCreate();
            }

            @b0(l_2.b.ON_DESTROY)
            public void onDestroy() {
                onLifecycleDestroy();
                activity.getLifecycle().c(this);
            }
        });

    }

    public void onLifecycleDestroy() {
    }

    public void onLifecycleCreate() {
    }

    public void onPageCreate() {
    }

    public void onPageDestroy() {
    }
}
