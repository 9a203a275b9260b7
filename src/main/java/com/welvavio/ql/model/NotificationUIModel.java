/*
 * Plain mutable holder for one notification's icon as an int, its title, text, package name, and a
 * time as a long. Setters store whatever they get, nulls included, and getters hand it back;
 * nothing is checked or derived.
 */
package com.welvavio.ql.model;

/**
 * A notification the cleaner took off the status bar.
 */
public class NotificationUIModel {
    private int icon;
    private String title;
    private String text;
    private String pkg;
    private long time;

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getPkg() {
        return pkg;
    }

    public void setPkg(String pkg) {
        this.pkg = pkg;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
