/*
 * Divider decoration for a list in the given orientation; all drawing is left to
 * DividerDecoration, which gets a fixed two-value array.
 */
package modules.clean.base.ui.widget.divider;

import android.content.Context;

import app.core.common.widget.recycler.decoration.DividerDecoration;

/**
 * A one-pixel line between the rows (or columns) of a list.
 */
public class ListDividerDecoration extends DividerDecoration {

    public ListDividerDecoration(Context context, int orientation) {
        super(context, orientation, new int[]{1, 1});
    }
}
