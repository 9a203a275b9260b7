package com.welvavio.ql.base;

import k.q.b0;
import k.q.l_2;
import k.q.r_2;

public class BaseViewHolder$1 implements r_2 {
    public BaseFragment fragment;
    public BaseViewHolder holder;

    @b0(l_2.b.ON_CREATE)
    public void onCreate() {
        holder.onPageCreate();
    }

    @b0(l_2.b.ON_DESTROY)
    public void onDestroy() {
        holder.onPageDestroy();
        fragment.getLifecycle().c(this);
    }
}
