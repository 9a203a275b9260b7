/*
 * Serializable wrapper that carries a list of RubbishUiModel groups as a single value; the list is
 * null until set.
 */
package com.welvavio.ql.model;

import java.io.Serializable;
import java.util.ArrayList;

public class RubbishModel implements Serializable {
    private ArrayList<RubbishUiModel> arrayList;

    public ArrayList<RubbishUiModel> getArrayList() {
        return arrayList;
    }

    public void setArrayList(ArrayList<RubbishUiModel> arrayList) {
        this.arrayList = arrayList;
    }
}
