/*
 * Shows a content layout when a network is available and an error layout with a toast when none
 * is. Tapping the retry text checks again. The root view is inflated once and cached, so later
 * onCreateView calls return the same tree. A visibility period starts in setUserVisibleHint(true)
 * and ends at the first of setUserVisibleHint(false) or onPause. isTracking lets only one of them
 * end a given period.
 */
package com.welvavio.ql.ui.fragment;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.welvavio.ql.R;
import com.wang.avi.AVLoadingIndicatorView;

import app.text.StringDecoder;

public class NewsFragment extends Fragment {

    public View rootView;
    public RelativeLayout contentLayout;
    public RelativeLayout errorLayout;
    // 用于统计的变量
    public long visibleStartTime = 0L;
    public boolean isTracking = false; // 标记是否正在统计
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating only on the first call keeps the found views and the retry listener tied to
        // one tree across view recreations.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.zixun_fragment_layout, container, false);
            AVLoadingIndicatorView avi = rootView.findViewById(R.id.avi);
            contentLayout = rootView.findViewById(R.id.content);
            errorLayout = rootView.findViewById(R.id.error_layout);

            TextView retryButton = rootView.findViewById(R.id.error_click);
            retryButton.setOnClickListener(v -> updateNetworkState());
            // 初始化时检查网络状态
            updateNetworkState();
        }
        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        // isTracking is cleared before the time check, so a second pause or a later hide finds
        // nothing to end.
        if (!isTracking) return;
        isTracking = false;

        if (visibleStartTime == 0L) return;

        // Integer division truncates, e.g. 2,900 ms gives 2 seconds.
        long durationSeconds = (System.currentTimeMillis() - visibleStartTime) / 1000;

    }
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager)
                context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // getActiveNetworkInfo returns null when there is no default network, which counts as
        // unavailable.
        NetworkInfo activeNetworkInfo = cm.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isAvailable();
    }

    public final void updateNetworkState() {
        // Needs contentLayout and errorLayout from onCreateView, since both branches use them.
        if ( isNetworkAvailable(getActivity())) {
            // 网络已连接，显示主要内容
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            contentLayout.setVisibility(View.VISIBLE);
            errorLayout.setVisibility(View.GONE);
        } else {
            // 无网络，显示错误布局
            contentLayout.setVisibility(View.GONE);
            errorLayout.setVisibility(View.VISIBLE);
            Toast.makeText(getActivity(), StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Activity未创建时直接返回
        if (getActivity() == null) {
            return;
        }
        if (isVisibleToUser) {
            // 可见：开始统计
            isTracking = true;
            // Each show restarts the timer, overwriting any earlier start.
            visibleStartTime = System.currentTimeMillis();
        } else {
            // 不可见：结束统计
            if (!isTracking) return;
            isTracking = false;
            if (visibleStartTime == 0L) return;

            long durationSeconds = (System.currentTimeMillis() - visibleStartTime) / 1000;

        }
    }
}
