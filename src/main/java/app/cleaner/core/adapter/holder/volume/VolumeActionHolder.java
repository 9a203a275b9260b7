/*
 * A list item that fades between full and half opacity while it is bound, and stops when unbind is
 * called.
 */
package app.cleaner.core.adapter.holder.volume;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The closing hint under the list: it pulses while it is on screen.
 */
public class VolumeActionHolder extends RecyclerView.ViewHolder {

    public VolumeActionHolder(View itemView) {
        super(itemView);
    }

    public void bind(int position) {
        // An alpha animation from 1 to 0.5 over 800 ms that reverses and repeats forever, so the
        // item pulses between full and half opacity.
        Animation pulse = new AlphaAnimation(1f, 0.5f);
        pulse.setDuration(800);
        pulse.setRepeatCount(Animation.INFINITE);
        pulse.setRepeatMode(Animation.REVERSE);
        // Each bind starts a fresh animation that replaces any one already on the view.
        itemView.startAnimation(pulse);
    }

    public void unbind() {
        // This has to be called when the view is recycled; otherwise the reused view keeps pulsing
        // under other content.
        itemView.clearAnimation();
    }
}
