// Stand-in for the PAG animation library's view (its renderer is native code): a plain view that keeps its
// composition and repeat count, draws nothing, and tells its listeners when it starts playing.
package org.libpag;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class PAGView extends View {
    private final List<PAGViewListener> listeners = new ArrayList<>();
    private PAGFile composition;
    private int repeatCount;

    public PAGView(Context context) {
        super(context);
    }

    public void setComposition(PAGFile composition) {
        this.composition = composition;
    }

    /**
     * Kept but never read, so nothing repeats.
     */
    public void setRepeatCount(int repeatCount) {
        this.repeatCount = repeatCount;
    }

    public void addListener(PAGViewListener listener) {
        listeners.add(listener);
    }

    /**
     * Only the start callback fires, while the library also sends update, repeat and end.
     */
    public void play() {
        for (PAGViewListener listener : new ArrayList<>(listeners)) {
            listener.onAnimationStart(this);
        }
    }

    public interface PAGViewListener {
        void onAnimationStart(PAGView view);

        void onAnimationEnd(PAGView view);

        void onAnimationCancel(PAGView view);

        void onAnimationRepeat(PAGView view);

        void onAnimationUpdate(PAGView view);
    }
}
