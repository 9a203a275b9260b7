/*
 * Row holder whose title, size text and icon are fixed at construction, while only the checked
 * flag can change.
 */
package com.welvavio.ql.model;

/**
 * One kind of leftover on the residue clean screen: its name, size text, icon and whether it is picked for cleaning.
 */
public class ResiduCleanModel {
    private final String title;
    private final String content;
    private final int drawableResource;
    private boolean checked;

    /**
     * Without the flag a row starts checked; the residue screen builds its rows this way, so every
     * folder it finds is chosen until tapped.
     */
    public ResiduCleanModel(String title, String content, int drawableResource) {
        this(title, content, drawableResource, true);
    }

    public ResiduCleanModel(String title, String content, int drawableResource, boolean checked) {
        this.title = title;
        this.content = content;
        this.drawableResource = drawableResource;
        this.checked = checked;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public int getDrawableResource() {
        return drawableResource;
    }

    public boolean getChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
