/*
 * Recycler view holder that ties itself to its activity's lifecycle, and optionally to a
 * fragment's, forwarding create and destroy events to overridable no-op hooks. Each observer
 * removes itself on destroy, so each hook pair fires once per registered owner.
 */
package com.welvavio.ql.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.BaseActivity;

import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;

public class BaseViewHolder extends RecyclerView.ViewHolder {
    public BaseViewHolder(BaseActivity activity, View itemView) {
        super(itemView);
        // Registration happens in the constructor; a lifecycle already past creation still
        // delivers ON_CREATE to a newly added observer, so onLifecycleCreate may run during
        // construction.
        bindLifecycle(activity);
    }

    public final void bindLifecycle(final BaseActivity activity) {
        activity.getLifecycle().addObserver(new LifecycleObserver() {
            @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
            public void onCreate() {
                onLifecycleCreate();
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            public void onDestroy() {
                onLifecycleDestroy();
                // Self-removal means the lifecycle stops holding this observer once the activity
                // is destroyed.
                activity.getLifecycle().removeObserver(this);
            }
        });

    }

    /** Lets the holder follow the page (fragment) it is shown in: onPageCreate and onPageDestroy. */
    public final void bindPage(final BaseFragment fragment) {
        fragment.getLifecycle().addObserver(new LifecycleObserver() {
            @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
            public void onCreate() {
                onPageCreate();
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            public void onDestroy() {
                onPageDestroy();
                fragment.getLifecycle().removeObserver(this);
            }
        });
    }

    /**
     * No-op defaults; subclasses override only the hooks they need.
     */
    public void onLifecycleDestroy() {
    }

    public void onLifecycleCreate() {
    }

    public void onPageCreate() {
    }

    public void onPageDestroy() {
    }
}
