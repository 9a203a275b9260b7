/*
 * Keeps a Serializable model in the fragment's arguments, so a re-created dialog reads the same
 * model back.
 */
package com.custom.dynamic.uicomponents;

import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import java.io.Serializable;

/**
 * A dialog fragment that draws itself from a model kept in its arguments, so the model survives re-creation.
 */
public abstract class BaseDialogFragment<T extends Serializable> extends DialogFragment {
    private static final String ARG_MODEL = "dialog_model";

    public void setModel(T model) {
        // Replaces the whole arguments bundle. Call it before the fragment is added, because
        // arguments can't be set once its state is saved.
        Bundle args = new Bundle();
        args.putSerializable(ARG_MODEL, model);
        setArguments(args);
    }

    @SuppressWarnings("unchecked")
    public T getModel() {
        Bundle args = getArguments();
        return args == null ? null : (T) args.getSerializable(ARG_MODEL);
    }
}
