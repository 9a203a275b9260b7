/*
 * Reserves space after every row or column and paints a bar in the divider color there.
 * getItemOffsets pads the bottom edge (vertical) or right edge (horizontal) of each child. onDraw
 * fills that gap for each visible child, and both read the same sizes entry so the bar exactly
 * covers the gap.
 */
package app.core.common.widget.recycler.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.welvavio.ql.R;

/**
 * A line between rows (orientation VERTICAL, height sizes[0] px) or between columns (HORIZONTAL, width sizes[1] px).
 */
public class DividerDecoration extends RecyclerView.ItemDecoration {
    private final int orientation;
    /**
     * Index 0 is read only for vertical lists and index 1 only otherwise, so a horizontal one
     * needs at least two entries.
     */
    private final int[] sizes;
    private final Paint paint = new Paint();

    public DividerDecoration(Context context, int orientation, int[] sizes) {
        this.orientation = orientation;
        this.sizes = sizes;
        paint.setColor(ContextCompat.getColor(context, R.color.divider));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Any value other than VERTICAL is treated as horizontal, and the last item also gets the
        // gap.
        if (orientation == RecyclerView.VERTICAL) {
            outRect.set(0, 0, 0, sizes[0]);
        } else {
            outRect.set(0, 0, sizes[1], 0);
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (orientation == RecyclerView.VERTICAL) {
                // Example: a child whose bottom is at 200 with sizes[0] of 2 fills y from 200 to
                // 202 across the child's width.
                canvas.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + sizes[0], paint);
            } else {
                canvas.drawRect(child.getRight(), child.getTop(), child.getRight() + sizes[1], child.getBottom(), paint);
            }
        }
    }
}
