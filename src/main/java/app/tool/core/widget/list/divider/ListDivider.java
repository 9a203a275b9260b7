/*
 * Adds an empty bottom offset under every row, the last row included; nothing is drawn.
 */
package app.tool.core.widget.list.divider;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A gap of 8dp below each row of a list of cards.
 */
public class ListDivider extends RecyclerView.ItemDecoration {
    private final int gap;

    public ListDivider(Context context) {
        // Converted to pixels once: a density of 2.0 gives 16px, and 2.625 gives 21px.
        this.gap = Math.round(8 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, gap);
    }
}
