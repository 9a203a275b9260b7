/*
 * Immutable row model built through one private constructor that every public constructor funnels
 * into, with the fields each one leaves out filled in. getSortIndex turns the two flags into a
 * rank from 0 to 3 for ordering rows.
 */
package com.welvavio.ql.model.security;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * One row of a feature list: its icon, texts, what it opens and whether it still needs doing.
 */
public final class SecurityEntryItemUiModel {
    private final int securityImageRes;
    private final String securityTitle;
    private final String securityContent;
    private final String securityActionText;
    private final SecurityEntryItemType securityEntryItemType;
    private final boolean needTodo;
    private final boolean recommendTag;

    /**
     * Leaves the action text empty; needTodo and recommendTag pass through as given.
     */
    public SecurityEntryItemUiModel(int securityImageRes, String securityTitle, String securityContent,
                                    SecurityEntryItemType securityEntryItemType, boolean needTodo, boolean recommendTag) {
        this(securityImageRes, securityTitle, securityContent, "", securityEntryItemType, needTodo, recommendTag);
    }

    /** The constructor with default arguments: bit 32 of mask set leaves recommendTag at its default, false. */
    public SecurityEntryItemUiModel(int securityImageRes, String securityTitle, String securityContent,
                                    SecurityEntryItemType securityEntryItemType, boolean needTodo, boolean recommendTag,
                                    int mask, DefaultConstructorMarker marker) {
        // Only bit 32 is read: with mask 32, a recommendTag of true still becomes false, and with
        // mask 0 it stays true. needTodo passes through, and marker is never read.
        this(securityImageRes, securityTitle, securityContent, securityEntryItemType, needTodo,
                (mask & 32) == 0 && recommendTag);
    }

    /**
     * For rows with an action label: always marked as needing doing and never recommended.
     */
    public SecurityEntryItemUiModel(int securityImageRes, String securityTitle, String securityContent,
                                    String securityActionText, SecurityEntryItemType securityEntryItemType) {
        this(securityImageRes, securityTitle, securityContent, securityActionText, securityEntryItemType, true, false);
    }

    /**
     * No checks are made: null texts or a null type are stored as given.
     */
    private SecurityEntryItemUiModel(int securityImageRes, String securityTitle, String securityContent,
                                     String securityActionText, SecurityEntryItemType securityEntryItemType,
                                     boolean needTodo, boolean recommendTag) {
        this.securityImageRes = securityImageRes;
        this.securityTitle = securityTitle;
        this.securityContent = securityContent;
        this.securityActionText = securityActionText;
        this.securityEntryItemType = securityEntryItemType;
        this.needTodo = needTodo;
        this.recommendTag = recommendTag;
    }

    public int getSecurityImageRes() {
        return securityImageRes;
    }

    public String getSecurityTitle() {
        return securityTitle;
    }

    public String getSecurityContent() {
        return securityContent;
    }

    public String getSecurityActionText() {
        return securityActionText;
    }

    public SecurityEntryItemType getSecurityEntryItemType() {
        return securityEntryItemType;
    }

    public boolean getNeedTodo() {
        return needTodo;
    }

    public boolean getRecommendTag() {
        return recommendTag;
    }

    /** Rows that still need doing come first, recommended ones first among them. */
    public int getSortIndex() {
        // Needs doing and recommended gives 0, needs doing only 1, recommended only 2, and neither
        // 3, so an ascending sort puts rows in that order.
        return (needTodo ? 0 : 2) + (recommendTag ? 0 : 1);
    }

    /**
     * Which feature a row opens; this class never reads the constants' order.
     */
    public enum SecurityEntryItemType {
        VIRUS_SCANNER, NOTIFI_CLEAN, PHONE_SPEED, TIKTOK_CLEAN, PIC_CLEAN, CPU_COOL, WX_CLEAN, RUBBISH_CLEAN,
        XIGUA_CLEAN, QQ_CLEAN,
        SUGGEST_STORAGE, SUGGEST_APP_LIST, SUGGEST_OVRELAY, SUGGEST_NOTI, SUGGEST_OPS, SUGGEST_FIREWALL,
        SUGGEST_LOCKER,
        USE_WX, USE_APP_MANAGER, USE_NOTI_CLEAN, USE_PIC, USE_RUBBISH
    }
}
