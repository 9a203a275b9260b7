/*
 * Gives the activity's lazy view model delegate a shared, argument-free function that builds a new
 * CleanMoreViewModel.
 */
package com.welvavio.ql.ui.activity;

import com.welvavio.ql.model.viewmodel.CleanMoreViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CleanMoreViewModelFactory extends Lambda<CleanMoreViewModel> implements Function0<CleanMoreViewModel> {
    public static final CleanMoreViewModelFactory INSTANCE = new CleanMoreViewModelFactory();

    public CleanMoreViewModelFactory() {
        // super(0) records that this function takes zero arguments.
        super(0);
    }

    @Override
    public final CleanMoreViewModel invoke() {
        return new CleanMoreViewModel();
    }
}
