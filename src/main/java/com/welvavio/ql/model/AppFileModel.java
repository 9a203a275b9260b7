/*
 * Mutable holder for one installed app's entry: package, icon, name, first-install and recent-use
 * times, cache and data sizes, and a selection flag, each with a plain getter and setter.
 */
package com.welvavio.ql.model;

import android.graphics.drawable.Drawable;

public class AppFileModel {
    private String pkg;
    private Drawable icon;

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    private String name;
    private long firstInstall;
    private long recentUse;
    /**
     * Starts false for a new instance, as Java does for boolean fields; isSelect and setSelect
     * near the top read and write it.
     */
    private boolean select;
    /**
     * cache and data default to 0 until a setter runs, and no setter checks for negative values.
     */
    private long cache;
    private long data;

    public long getCache() {
        return cache;
    }

    public long getData() {
        return data;
    }

    public long getFirstInstall() {
        return firstInstall;
    }

    public Drawable getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public String getPkg() {
        return pkg;
    }

    public long getRecentUse() {
        return recentUse;
    }

    public void setCache(long cache) {
        this.cache = cache;
    }

    public void setData(long data) {
        this.data = data;
    }

    public void setFirstInstall(long firstInstall) {
        this.firstInstall = firstInstall;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPkg(String pkg) {
        this.pkg = pkg;
    }

    public void setRecentUse(long recentUse) {
        this.recentUse = recentUse;
    }
}
