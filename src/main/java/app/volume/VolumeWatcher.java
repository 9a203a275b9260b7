/*
 * Listens for one broadcast action and, when it concerns the music stream, passes the current
 * music volume percentage to a listener. register creates a receiver that holds only a weak
 * reference to this watcher. unregister removes the receiver and clears the listener. Broadcasts
 * arriving with no listener set are dropped.
 */
package app.volume;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;

import java.lang.ref.WeakReference;

import app.text.StringDecoder;

public class VolumeWatcher {

    public Context context;
    public VolumeReceiver receiver;
    public AudioController audio;
    /**
     * Action added to the intent filter; onReceive also checks the action against a separately
     * decoded string.
     */
    public static final String receiverAction = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Lets unregister skip the system call when nothing is registered; register does not check it.
     */
    public volatile boolean registered = false;
    public VolumeListener listener;

    static {
        StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public VolumeWatcher(Context context) {
        this.context = context;
        audio = new AudioController(context);
    }

    public final int computePercent() {
        return audio.getVolumePercent();
    }

    public VolumeListener getListener() {
        return listener;
    }

    public void register() {
        receiver = new VolumeReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction(receiverAction);
        context.registerReceiver(receiver, filter);
        registered = true;
    }

    public void setListener(VolumeListener listener) {
        this.listener = listener;
    }


    public void unregister() {
        if (registered) {
            try {
                // If this throws, the error is printed, and the listener and flag stay set.
                context.unregisterReceiver(receiver);
                listener = null;
                registered = false;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Static, with a weak reference, so the registered receiver does not keep the watcher alive;
     * once the watcher is collected, events are ignored.
     */
    public static class VolumeReceiver extends BroadcastReceiver {

        public WeakReference<VolumeWatcher> owner;

        public VolumeReceiver(VolumeWatcher owner) {
            this.owner = new WeakReference<>(owner);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // Only react to broadcasts for stream type 3 (music)
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(intent.getAction())
                    && intent.getIntExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), -1) == AudioManager.STREAM_MUSIC) {
                VolumeWatcher owner = this.owner.get();
                if (owner != null) {
                    VolumeListener listener = owner.getListener();
                    if (listener != null) {
                        // The volume is read fresh from AudioManager rather than taken from the
                        // intent.
                        int volume = owner.computePercent();
                        if (volume >= 0) {
                            listener.onVolumeChanged(volume);

                        }
                    }
                }
            }
        }
    }

    /**
     * Called from onReceive, which runs on the main thread for receivers registered without a
     * handler.
     */
    public interface VolumeListener {
        void onVolumeChanged(int percent);
    }
}
