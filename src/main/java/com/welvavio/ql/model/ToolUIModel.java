/*
 * Serves only as a namespace for the four-value ClickType enum.
 */
package com.welvavio.ql.model;

public class ToolUIModel {

    public enum ClickType {
        CLEAN, QQ, KS, WECHAT
    }
}
