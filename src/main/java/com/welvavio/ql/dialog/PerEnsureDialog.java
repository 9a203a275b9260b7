/*
 * Shows a permission confirmation dialog whose layout comes from getLayoutId, highlights part of
 * its text, and sends three clicks through one handler. initView styles the text, and initData
 * registers this object as the click listener on the help, confirm and close views. onClick always
 * dismisses first, then either opens ProblemActivity or stores a preference flag and calls the
 * ConfirmListener given to the constructor.
 */
package com.welvavio.ql.dialog;

import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.welvavio.ql.R;
import com.welvavio.ql.base.BaseDialog;
import com.welvavio.ql.bi.track.page.PageClickType;
import com.welvavio.ql.bi.track.page.PageTrackUtils;
import com.welvavio.ql.ui.activity.permission.ProblemActivity;

import java.util.LinkedHashMap;
import java.util.Map;

import app.text.StringDecoder;
import ui.text.ColoredSpannableBuilder;
import app.files.PrefsHelper;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PerEnsureDialog extends BaseDialog implements View.OnClickListener {
    /**
     * Supplied by the constructor and called only from the confirm branch of onClick.
     */
    public ConfirmListener listener;
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    public PerEnsureDialog(@NotNull ConfirmListener confirmListener) {
        listener = confirmListener;
    }

    public interface ConfirmListener {
        public void onConfirm();
    }

    @Override
    public void clearViews() {
        viewCache.clear();
    }

    @Override
    public void initView() {
        // getView can be null before the view exists or after it is destroyed, so the lookup is
        // guarded.
        View view = getView();
        TextView textView = view == null ? null : view.findViewById(R.id.per_ensure_text);
        if (textView != null) {
            // Empty text is left as it is, so no span builder is created for it.
            if (!TextUtils.isEmpty(textView.getText())) {
                // Uses the per_ensure_highlight colour; the three numbers are passed unchanged to
                // ColoredSpannableBuilder, which decides how they apply.
                ColoredSpannableBuilder spannableBuilder = new ColoredSpannableBuilder(textView, ContextCompat.getColor(requireContext(), R.color.per_ensure_highlight), 5, 10, 33);
                // LinkMovementMethod makes clickable spans in the text react to taps; without it
                // they would draw but ignore touches.
                textView.setMovementMethod(LinkMovementMethod.getInstance());
                textView.setText(spannableBuilder);
            }
        }
    }

    @Override
    public void initData() {
        // getView is fetched again for each view, and a null view or a missing child just leaves
        // that click unregistered.
        View helpView = getView();
        if (helpView != null) {
            TextView textView = helpView.findViewById(R.id.per_ensure_help);
            if (textView != null) {
                textView.setOnClickListener(this);
            }
        }
        View confirmView = getView();
        if (confirmView != null) {
            TextView confirmTv = confirmView.findViewById(R.id.per_ensure_confirm);
            if (confirmTv != null) {
                confirmTv.setOnClickListener(this);
            }
        }
        View closeView = getView();
        if (closeView != null) {
            AppCompatImageView closeIv = closeView.findViewById(R.id.per_ensure_close);
            if (closeIv != null) {
                closeIv.setOnClickListener(this);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_permission_ensure;
    }

    @Override
    public void onClick(@Nullable View v) {
        // Dismissal comes before the id check, so every click, even one with an unknown id, closes
        // the dialog.
        dismiss();
        // Throws if the click carried no view.
        Intrinsics.checkNotNull(v);
        switch (v.getId()) {
            // The close icon and the help text share this branch: both log a click and open
            // ProblemActivity.
            case R.id.per_ensure_close:
            case R.id.per_ensure_help:
                PageTrackUtils.trackElement(requireActivity(), PageClickType.APP_CLICK.getEventName(), StringDecoder.decode(new byte[]{}, new byte[]{}));
                ProblemActivity.start(requireContext());
                break;
            case R.id.per_ensure_confirm:
                PageTrackUtils.trackElement(requireActivity(), PageClickType.APP_CLICK.getEventName(), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The flag is written under a decoded key before the listener is notified, so the
                // write is issued before onConfirm runs.
                PrefsHelper.putPref(requireContext(), StringDecoder.decode(new byte[]{}, new byte[]{}), Boolean.TRUE);
                listener.onConfirm();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViews();
    }
}
