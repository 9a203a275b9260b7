/*
 * Builds a configurable dialog entirely from the DialogUiModel in its arguments. onCreate applies
 * cancelability, onCreateDialog drops the title bar and sets the outside-touch behaviour,
 * onCreateView fills in the picture, title, text lines and buttons, and onStart fixes the width.
 * Button taps and cancels both end in the single listener. The listener is not saved with the
 * model, so a re-created dialog has none until setOnActionListener is called again.
 */
package com.custom.dynamic.uicomponents;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.custom.dynamic.uicomponents.model.DialogUiModel;
import com.welvavio.ql.R;

import ui.dialog.alert.builder.callback.common.ActionCallback;
import ui.dialog.alert.builder.model.ButtonType;
import ui.dialog.alert.builder.model.DialogAction;
import ui.dialog.alert.builder.model.DialogStyle;

/**
 * A dialog with an optional picture, a title, lines of text and up to two buttons; the tapped button goes to
 * the listener as {@link DialogAction#POSITIVE} or {@link DialogAction#NEGATIVE}.
 */
public class DynamicDialogFragment extends BaseDialogFragment<DialogUiModel> {
    private ActionCallback<DialogAction> listener;

    /**
     * Every lifecycle method below reads the model, so it has to be set this way before the
     * fragment is shown.
     */
    public static DynamicDialogFragment newInstance(DialogUiModel model) {
        DynamicDialogFragment fragment = new DynamicDialogFragment();
        fragment.setModel(model);
        return fragment;
    }

    public void setOnActionListener(ActionCallback<DialogAction> listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // false blocks both the back key and touches outside the dialog.
        setCancelable(getModel().cancelable);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        DialogUiModel model = getModel();
        // Outside touches cancel only when both flags are set. With cancelable true and
        // outsideCancelable false, the back key still closes the dialog.
        dialog.setCanceledOnTouchOutside(model.cancelable && model.outsideCancelable);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        DialogUiModel model = getModel();
        View root = inflater.inflate(R.layout.dialog_dynamic, container, false);

        ImageView icon = root.findViewById(R.id.dialog_icon);
        if (model.iconRes != 0) {
            icon.setImageResource(model.iconRes);
            icon.setVisibility(View.VISIBLE);
        }
        TextView title = root.findViewById(R.id.dialog_title);
        title.setText(model.title);
        // A null or empty title hides its view rather than leaving a blank line.
        title.setVisibility(TextUtils.isEmpty(model.title) ? View.GONE : View.VISIBLE);

        LinearLayout content = root.findViewById(R.id.dialog_content);
        for (String line : model.content) {
            // One TextView per content line, in list order; an empty list leaves the area blank.
            TextView text = (TextView) inflater.inflate(R.layout.dialog_dynamic_line, content, false);
            text.setText(line);
            content.addView(text);
        }

        Button positive = root.findViewById(R.id.dialog_positive);
        positive.setText(model.positiveText != null ? model.positiveText : getString(android.R.string.ok));
        if (model.positiveStyle == DialogStyle.FRAMEWORK_DIALOG_POSITIVE_RED) {
            positive.setTextColor(ContextCompat.getColor(requireContext(), R.color.dialog_positive_red));
        }
        // ButtonType NEGATIVE hides the positive button, POSITIVE hides the negative one, and BOTH
        // shows both.
        positive.setVisibility(model.buttonType == ButtonType.NEGATIVE ? View.GONE : View.VISIBLE);
        positive.setOnClickListener(v -> onAction(DialogAction.POSITIVE));

        Button negative = root.findViewById(R.id.dialog_negative);
        negative.setText(model.negativeText != null ? model.negativeText : getString(android.R.string.cancel));
        negative.setVisibility(model.buttonType == ButtonType.POSITIVE ? View.GONE : View.VISIBLE);
        negative.setOnClickListener(v -> onAction(DialogAction.NEGATIVE));
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog is null when the fragment is not shown as a dialog.
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            // Fixed width from resources; the height follows the content.
            window.setLayout(getResources().getDimensionPixelSize(R.dimen.dialog_dynamic_width),
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /** Closing the dialog with the back key or a touch outside counts as the negative button. */
    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (listener != null) {
            listener.invoke(DialogAction.NEGATIVE);
        }
    }

    private void onAction(DialogAction action) {
        // Dismissing does not trigger onCancel, so a tapped button reaches the listener exactly
        // once. With autoDismiss false the dialog stays open and the listener decides what
        // happens.
        if (getModel().autoDismiss) {
            dismissAllowingStateLoss();
        }
        if (listener != null) {
            listener.invoke(action);
        }
    }
}
