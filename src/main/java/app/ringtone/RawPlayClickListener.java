/*
 * Plays a bundled raw-resource preview for a ringtone row. A click disables the row's play
 * control, records the item's file name in RingtoneListAdapter.currentPath and tears down the
 * shared MainActivity player. It then creates a new player from the raw resource named after that
 * file, requests audio focus, starts playback and refreshes the adapter. A
 * PlaybackCompletionListener refreshes the adapter again when playback ends.
 */
package app.ringtone;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.View;

import cytetra.ringtonemaker.newringtones.setcallertune2020.activity.MainActivity;
import model.RingtoneItem;

public class RawPlayClickListener implements View.OnClickListener {
    public final RingtoneListAdapter owner;
    public final RingtoneListAdapter.RingtoneViewHolder viewHolder;
    public final RingtoneItem item;

    public RawPlayClickListener(RingtoneListAdapter owner, RingtoneListAdapter.RingtoneViewHolder viewHolder, RingtoneItem item) {
        this.owner = owner;
        this.viewHolder = viewHolder;
        this.item = item;
    }

    public void onClick(View view) {
        this.viewHolder.playRow.setEnabled(false);
        RingtoneListAdapter.currentPath = this.item.fileName;
        this.owner.audioManager = (AudioManager)this.owner.context.getSystemService(Context.AUDIO_SERVICE);
        // The old player is stopped, reset and released before its reference is replaced, so its
        // resources are freed.
        if (MainActivity.mediaPlayer != null) {
            MainActivity.mediaPlayer.stop();
            MainActivity.mediaPlayer.reset();
            MainActivity.mediaPlayer.release();
        }

        // The resource name is the file name up to its last dot, for example "bell.mp3" gives
        // "bell"; a name with no dot makes lastIndexOf return -1 and substring throw.
        MainActivity.mediaPlayer = MediaPlayer.
                create(this.owner.context, this.owner.context.getResources().getIdentifier(RingtoneListAdapter.currentPath.substring(0, RingtoneListAdapter.currentPath.lastIndexOf('.')), "raw", this.owner.context.getPackageName()));
        RingtoneListAdapter.requestAudioFocus(this.owner);
        MainActivity.mediaPlayer.start();
        this.owner.notifyDataSetChanged();
        MainActivity.mediaPlayer.setOnCompletionListener(new PlaybackCompletionListener(this));
    }
}
