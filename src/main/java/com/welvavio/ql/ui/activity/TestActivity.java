package com.welvavio.ql.ui.activity;

import android.os.Bundle;

import com.welvavio.ql.R;

import k.b.a.h;

public final class TestActivity extends h {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
    }
}
