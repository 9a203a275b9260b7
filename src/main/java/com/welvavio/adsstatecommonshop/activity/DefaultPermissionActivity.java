/*
 * Shows a permission-request screen on the LackPermissionActivity base, with the back button and
 * the request button both sent to the inherited onClick handler.
 */
package com.welvavio.adsstatecommonshop.activity;

import android.os.Bundle;

import com.custom.permission.ui.LackPermissionActivity;
import com.welvavio.adsstatecommonshop.R;

public class DefaultPermissionActivity extends LackPermissionActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_storm_permission);

        findViewById(R.id.toolbar_back).setOnClickListener(this::onClick);
        findViewById(R.id.btn_request_permission).setOnClickListener(this::onClick);
    }

}
