/*
 * Fragment base that wraps each subclass layout inside a shared frame holding a loading indicator,
 * binds ButterKnife views once and keeps the inflated root for reuse.
 */
package com.welvavio.ql.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.welvavio.ql.R;
import com.wang.avi.AVLoadingIndicatorView;

public abstract class BaseFragment extends Fragment {
    public AVLoadingIndicatorView loadingView;
    public View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root is built once per fragment instance; later calls return the cached view without
        // re-inflating, re-binding or rerunning initView.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.activity_base, container, false);
            FrameLayout contentContainer = rootView.findViewById(R.id.contentContainer);
            // Passing the container as root attaches the subclass layout to it.
            inflater.inflate(getLayoutId(), contentContainer);
            loadingView = rootView.findViewById(R.id.perfectLoading);
            ButterKnife.bind(this, rootView);
            initView();
        }
        return rootView;
    }

    public void hideLoading() {
        // loadingView stays null until onCreateView has run, so both loading calls do nothing
        // before that.
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
            loadingView.hide();
        }
    }

    public void showLoading() {
        if (loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
            loadingView.show();
        }
    }


    public abstract void initView();

    public abstract int getLayoutId();
}
