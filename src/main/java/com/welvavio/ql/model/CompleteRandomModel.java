/*
 * Holds three int values and a goPager string, set once in the constructor and exposed only
 * through getters. It implements Serializable, so it can be written to an object stream or passed
 * where Serializable is required.
 */
package com.welvavio.ql.model;

import java.io.Serializable;

public class CompleteRandomModel implements Serializable {

    private int title;
    private int content;
    private int res;
    private String goPager;

    public CompleteRandomModel(int title, int content, int res, String goPager) {
        this.title = title;
        this.content = content;
        this.res = res;
        this.goPager = goPager;
    }

    public int getContent() {
        return content;
    }

    public String getGoPager() {
        return goPager;
    }

    public int getRes() {
        return res;
    }

    public int getTitle() {
        return title;
    }
}
