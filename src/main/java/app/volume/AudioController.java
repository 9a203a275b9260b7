/*
 * Wraps the system AudioManager to read music volume as a percentage and to set the music, alarm
 * and ring streams to a percentage of each stream's own maximum.
 */
package app.volume;

import android.content.Context;
import android.media.AudioManager;

import app.text.StringDecoder;

public class AudioController {
    public AudioManager audioManager;
    /**
     * streamType is read only by getMaxVolume, and flags is passed on every setStreamVolume call.
     */
    public int streamType = AudioManager.STREAM_MUSIC;
    public int flags = AudioManager.FLAG_PLAY_SOUND;

    public AudioController(Context context) {
        this.audioManager = (AudioManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public int getVolumePercent() {
        int volumeCurrent = getVolume(AudioManager.STREAM_MUSIC);
        // Integer division truncates: 7 out of a maximum of 15 gives 700 / 15 = 46.
        return volumeCurrent * 100 / getMaxVolume();
    }

    public int getVolume(int volumeType) {
        return audioManager.getStreamVolume(volumeType);
    }

    public int getMaxVolume() {
        return audioManager.getStreamMaxVolume(streamType);
    }

    public void setLowVolume() {
        setVolumePercent(AudioManager.STREAM_MUSIC, 60);
        setVolumePercent(AudioManager.STREAM_ALARM, 60);
        setVolumePercent(AudioManager.STREAM_RING, 60);
    }

    public void setFullVolume() {
        // The mode is reset to normal before the three streams are raised.
        audioManager.setMode(AudioManager.MODE_NORMAL);
        setVolumePercent(AudioManager.STREAM_MUSIC, 100);
        setVolumePercent(AudioManager.STREAM_ALARM, 100);
        setVolumePercent(AudioManager.STREAM_RING, 100);
    }

    public void setVolumePercent(int streamType, int percent) {
        // This rounds up, so 60% of 15 gives ceil(9.0) = 9, and 60% of 7 gives ceil(4.2) = 5.
        int scaled = (int) Math.ceil(percent * audioManager.getStreamMaxVolume(streamType) * 0.01);
        int atLeastZero = Math.max(scaled, 0);
        int volumeValue = Math.min(atLeastZero, 100);
        audioManager.setStreamVolume(streamType, volumeValue, this.flags);
    }
}
