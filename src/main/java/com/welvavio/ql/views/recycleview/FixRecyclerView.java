/*
 * A RecyclerView that measures itself with no real height limit, so it grows to show every row;
 * nested scrolling is off, so the enclosing list does the scrolling.
 */
package com.welvavio.ql.views.recycleview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView inside a list row: it is as tall as all its rows and leaves scrolling to the outer list.
 */
public class FixRecyclerView extends RecyclerView {

    public FixRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNestedScrollingEnabled(false);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // AT_MOST with a huge bound lets the layout take its full content height; the shift by two
        // keeps the size inside the bits MeasureSpec leaves for it.
        super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
