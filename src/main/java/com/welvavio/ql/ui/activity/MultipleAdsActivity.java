/*
 * Reads an int action extra when the activity is created and sends 1 to onFirstAction and 2 to
 * onSecondAction.
 */
package com.welvavio.ql.ui.activity;

import android.os.Bundle;

import app.text.StringDecoder;
import androidx.appcompat.app.AppCompatActivity;

public class MultipleAdsActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Defaults to -1 when the extra is absent, and any value other than 1 or 2 runs neither
        // hook.
        int actionId = getIntent().getIntExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
        if (actionId == 1) {
            onFirstAction();
        } else if (actionId == 2) {
            onSecondAction();
        }
    }

    public void onSecondAction() {

    }

    public void onFirstAction() {

    }
}
