/*
 * Serializable settings for one dynamic dialog; every field must stay serializable so the model
 * can live in the fragment's arguments.
 */
package com.custom.dynamic.uicomponents.model;

import java.io.Serializable;
import java.util.ArrayList;

import ui.dialog.alert.builder.model.ButtonType;
import ui.dialog.alert.builder.model.DialogStyle;

/**
 * What a {@link com.custom.dynamic.uicomponents.DynamicDialogFragment} shows.
 */
public class DialogUiModel implements Serializable {
    public String title;
    /** Picture above the title; 0 for none. */
    public int iconRes;
    public final ArrayList<String> content = new ArrayList<>();
    /** Button texts; null for the system's OK / Cancel. */
    public String positiveText;
    public String negativeText;
    /**
     * null keeps the default button color; only FRAMEWORK_DIALOG_POSITIVE_RED changes it.
     */
    public DialogStyle positiveStyle;
    public ButtonType buttonType = ButtonType.BOTH;
    public boolean cancelable = true;
    public boolean outsideCancelable = true;
    public boolean autoDismiss = true;
}
