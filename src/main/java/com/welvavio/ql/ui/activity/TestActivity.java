package com.welvavio.ql.ui.activity;

import android.os.Bundle;

import com.welvavio.ql.R;

import androidx.appcompat.app.AppCompatActivity;

public final class TestActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
    }
}
