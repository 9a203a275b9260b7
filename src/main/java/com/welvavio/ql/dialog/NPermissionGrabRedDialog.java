/*
 * Shows a dialog fragment inflated from dialog_permission_grab_red, with a transparent window
 * background and a close view that dismisses it. The Android lifecycle drives the order:
 * onCreateView inflates the layout, onViewCreated wires the close click, onStart clears the window
 * background, and onDestroyView empties viewCache.
 */
package com.welvavio.ql.dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.app.AppCompatDialogFragment;

import com.welvavio.ql.R;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class NPermissionGrabRedDialog extends AppCompatDialogFragment {
    /**
     * Keyed by view id; in the shown code it is only ever cleared, when the view is destroyed.
     */
    public Map<Integer,View> viewCache = new LinkedHashMap<>();

    public void clearViewCache() {
        viewCache.clear();
    }

    @Nullable
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_permission_grab_red, container);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // The dialog and its window exist by onStart, and checkNotNull throws at once if either is
        // missing instead of failing later on a null window.
        Intrinsics.checkNotNull(dialog);
        Window window = dialog.getWindow();
        Intrinsics.checkNotNull(window);
        // Colour 0 is fully transparent, so the default dialog frame disappears and only the
        // inflated layout's own drawing shows.
        window.setBackgroundDrawable(new ColorDrawable(0));
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The layout must contain grab_red_close; otherwise findViewById returns null and the
        // setOnClickListener call throws.
        view.findViewById(R.id.grab_red_close).setOnClickListener(it -> dismissOnClick(NPermissionGrabRedDialog.this, it));
    }

    public static final void dismissOnClick(NPermissionGrabRedDialog dialog, View it) {
        dialog.dismiss();
    }
}
