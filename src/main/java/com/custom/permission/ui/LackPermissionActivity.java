/*
 * Takes a permission list, a request code and an auto-request flag from its intent, and asks for
 * the permissions through ActivityCompat. It closes itself when the matching result arrives; the
 * grant results themselves are not read here.
 */
package com.custom.permission.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.welvavio.ql.R;

/**
 * Page that tells the user which permissions are missing and asks Android for them: its {@code dialog_confirm} or
 * {@code btn_request_permission} view asks, its {@code dialog_setting} view opens the app's settings page, its
 * {@code toolbar_back} view closes it. The page closes once Android has
 * answered; the request that opened it reads the outcome when its own screen comes back.
 */
public class LackPermissionActivity extends AppCompatActivity {
    public static final String EXTRA_PERMISSIONS = "lack_permissions";
    public static final String EXTRA_AUTO_REQUEST = "lack_auto_request";
    public static final String EXTRA_REQUEST_CODE = "lack_request_code";

    private String[] permissions;
    private int requestCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        permissions = intent.getStringArrayExtra(EXTRA_PERMISSIONS);
        // A missing extra becomes an empty array, which askPermissions treats as nothing to ask,
        // and the page closes.
        if (permissions == null) {
            permissions = new String[0];
        }
        requestCode = intent.getIntExtra(EXTRA_REQUEST_CODE, 0);
        // Only on first creation, so a re-creation such as a rotation does not ask a second time.
        if (savedInstanceState == null && intent.getBooleanExtra(EXTRA_AUTO_REQUEST, false)) {
            askPermissions();
        }
    }

    public void onClick(View view) {
        if (view.getId() == R.id.dialog_confirm || view.getId() == R.id.btn_request_permission) {
            askPermissions();
        } else if (view.getId() == R.id.toolbar_back) {
            finish();
        } else if (view.getId() == R.id.dialog_setting) {
            // Opens this app's details page in the system settings, then closes so the user
            // returns to the caller afterwards.
            startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", getPackageName(), null)));
            finish();
        }
    }

    private void askPermissions() {
        if (permissions.length == 0) {
            finish();
            return;
        }
        ActivityCompat.requestPermissions(this, permissions, requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A result for another request code leaves the page open. When no code is given, 0 is used
        // on both sides.
        if (requestCode == this.requestCode) {
            finish();
        }
    }
}
