/*
 * Holds the PlayToggleListener it was built for and, on completion, reads that listener's adapter
 * field at call time so every row rebinds.
 */
package app.ringtone;

import android.media.MediaPlayer;

/**
 * When playback ends, refreshes the toggle's adapter.
 */
public class PlaybackCompletionListenerAlt implements MediaPlayer.OnCompletionListener {
    public final PlayToggleListener owner;

    public PlaybackCompletionListenerAlt(PlayToggleListener owner) {
        this.owner = owner;
    }

    public void onCompletion(MediaPlayer player) {
        this.owner.adapter.notifyDataSetChanged();
    }
}
