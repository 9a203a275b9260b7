/*
 * Gives the activity's lazy adapter delegate a shared, argument-free function that builds a new
 * SecurityEntryAdapter.
 */
package com.welvavio.ql.ui.activity;

import app.ui.adapter.SecurityEntryAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CleanMoreAdapterFactory extends Lambda<SecurityEntryAdapter> implements Function0<SecurityEntryAdapter> {
    public static final CleanMoreAdapterFactory INSTANCE = new CleanMoreAdapterFactory();

    public CleanMoreAdapterFactory() {
        super(0);
    }

    @Override
    public final SecurityEntryAdapter invoke() {
        return new SecurityEntryAdapter();
    }
}
