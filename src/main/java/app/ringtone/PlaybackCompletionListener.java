package app.ringtone;

import android.media.MediaPlayer;

/**
 * When a raw-resource preview ends, calls back into the owning adapter's a.
 */
public class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    public final RawPlayClickListener owner;

    public PlaybackCompletionListener(RawPlayClickListener owner) {
        this.owner = owner;
    }

    public void onCompletion(MediaPlayer player) {
        this.owner.owner.a.a();
    }
}
