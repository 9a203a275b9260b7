/*
 * Immutable pair of a tool's display name and an int resource, both fixed in the constructor.
 */
package com.welvavio.ql.model;

public final class ToolBoxItem {
    private final String itemName;
    private final int itemResource;

    public ToolBoxItem(String itemName, int itemResource) {
        this.itemName = itemName;
        this.itemResource = itemResource;
    }

    public String getItemName() {
        return itemName;
    }

    public int getItemResource() {
        return itemResource;
    }
}
