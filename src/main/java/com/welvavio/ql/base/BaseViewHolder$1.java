package com.welvavio.ql.base;

import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;

public class BaseViewHolder$1 implements LifecycleObserver {
    public BaseFragment fragment;
    public BaseViewHolder holder;

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate() {
        holder.onPageCreate();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        holder.onPageDestroy();
        fragment.getLifecycle().removeObserver(this);
    }
}
