package app.ringtone;

import android.media.MediaPlayer;

/**
 * When playback ends, calls the toggle adapter's a.
 */
public class PlaybackCompletionListenerAlt implements MediaPlayer.OnCompletionListener {
    public final PlayToggleListener owner;

    public PlaybackCompletionListenerAlt(PlayToggleListener owner) {
        this.owner = owner;
    }

    public void onCompletion(MediaPlayer player) {
        this.owner.adapter.a.a();
    }
}
