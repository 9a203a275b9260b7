/*
 * Small static helpers for views: reading and setting visibility, and turning dimension resources
 * or dp values into pixels.
 */
package app.core.common.view.state;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;

public final class ViewStateUtils {

    public static boolean isVisible(View view) {
        return view.getVisibility() == View.VISIBLE;
    }

    public static void setVisibility(View view, int visibility) {
        view.setVisibility(visibility);
    }

    public static int resolveDimen(Context context, int dimenRes) {
        return context.getResources().getDimensionPixelSize(dimenRes);
    }

    public static int dpToPx(Context context, int dp) {
        // applyDimension multiplies dp by the display density and the cast truncates: 3 dp at
        // density 1.5 gives 4.5, stored as 4.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
