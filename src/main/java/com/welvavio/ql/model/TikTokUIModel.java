/*
 * Mutable holder for one category row: a label, a size string already formatted for showing, and
 * an int status that the setter accepts unchecked.
 */
package com.welvavio.ql.model;

/**
 * One category row of a short-video cache scan: its title, its size text, and its status
 * (0 while it is scanned, 1 once its size is known).
 */
public class TikTokUIModel {
    private String text;
    private String mb;
    private int status;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getMb() {
        return mb;
    }

    public void setMb(String mb) {
        this.mb = mb;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
