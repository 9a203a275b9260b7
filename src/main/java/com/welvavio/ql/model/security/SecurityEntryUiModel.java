/*
 * Group of rows with a fixed title and kind; the row list starts empty and mutable.
 */
package com.welvavio.ql.model.security;

import java.util.ArrayList;
import java.util.List;

/**
 * A titled group of feature rows.
 */
public final class SecurityEntryUiModel {
    private final String title;
    private final SecurityEntryType securityEntryType;
    private List<SecurityEntryItemUiModel> itemUiModelList = new ArrayList<>();

    public SecurityEntryUiModel(String title, SecurityEntryType securityEntryType) {
        this.title = title;
        this.securityEntryType = securityEntryType;
    }

    public String getTitle() {
        return title;
    }

    public SecurityEntryType getSecurityEntryType() {
        return securityEntryType;
    }

    /**
     * Returns the live list, so adding to it changes this group; the setter swaps in the caller's
     * list by reference.
     */
    public List<SecurityEntryItemUiModel> getItemUiModelList() {
        return itemUiModelList;
    }

    public void setItemUiModelList(List<SecurityEntryItemUiModel> itemUiModelList) {
        this.itemUiModelList = itemUiModelList;
    }

    public enum SecurityEntryType {
        REPAIR, USE, ADS
    }
}
