package app.ringtone;

import android.media.MediaPlayer;

/**
 * When a raw-resource preview ends, refreshes the owning adapter.
 */
public class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    public final RawPlayClickListener owner;

    public PlaybackCompletionListener(RawPlayClickListener owner) {
        this.owner = owner;
    }

    public void onCompletion(MediaPlayer player) {
        this.owner.owner.notifyDataSetChanged();
    }
}
