/*
 * Permission screen given to the permission helper: it finishes itself right after the base
 * onCreate runs, gives its layout and Lottie view to the base class when asked, and adds nothing
 * to layout-ready handling or view setup.
 */
package com.welvavio.ql.ui.activity.permission;

import android.os.Bundle;

import com.airbnb.lottie.LottieAnimationView;
import com.welvavio.ql.R;

import modules.permission.core.ui.PermissionBaseActivity;

public class CustomizePermissionActivity extends PermissionBaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_permission_customize;
    }

    @Override
    public LottieAnimationView getAnimationView() {
        return (LottieAnimationView) findViewById(R.id.lottieAnimationView);
    }

    @Override
    public void onLayoutReady() {
        super.onLayoutReady();
    }

    @Override
    public void initViews() {

    }
}
