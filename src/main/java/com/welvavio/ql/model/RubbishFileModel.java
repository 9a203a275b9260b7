/*
 * Holds one junk file's icon, name, path, size and a status flag, with plain getters and setters.
 * The junk list counts a file as selected when status is true and adds its size to the button
 * total.
 */
package com.welvavio.ql.model;

import android.graphics.drawable.Drawable;

import java.io.Serializable;

public class RubbishFileModel implements Serializable {

    /**
     * Transient, so the drawable is left out when the object is serialised and comes back null.
     */
    private transient Drawable icon;

    private String name;

    private String path;

    private long size;

    private boolean status;

    public Drawable getIcon() {
        return icon;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
