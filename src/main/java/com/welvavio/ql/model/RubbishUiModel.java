/*
 * Serializable holder for one group: an int type, a boolean status flag, display text, a size in
 * mb and its RubbishFileModel entries, each set through a plain setter; the list starts null.
 */
package com.welvavio.ql.model;

import java.io.Serializable;
import java.util.ArrayList;

public class RubbishUiModel implements Serializable {


    private int type;

    private boolean status;

    private String text;

    private ArrayList<RubbishFileModel>list;


    public ArrayList<RubbishFileModel> getList() {
        return list;
    }

    public void setList(ArrayList<RubbishFileModel> list) {
        this.list = list;
    }

    /**
     * Stored and returned as given; this class does no unit conversion.
     */
    private long mb;


    public long getMb() {
        return mb;
    }

    public void setMb(long mb) {
        this.mb = mb;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
