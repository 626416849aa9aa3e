/*
 * Handles a tap on a song row's pause layout. If the shared SongAdapter player is playing, it
 * pauses it, hides the pause layout and restores the play icon. It then casts the adapter's
 * context to MyMusicActivity and asks it to open the editor for this row's current adapter
 * position.
 */
package app.ringtone;

import android.view.View;

import cytetra.ringtonemaker.newringtones.setcallertune2020.R;
import cytetra.ringtonemaker.newringtones.setcallertune2020.activity.MyMusicActivity;

public class SetRingtoneClickListener implements View.OnClickListener {
    public final SongAdapter.SongViewHolder viewHolder;

    public SetRingtoneClickListener(SongAdapter.SongViewHolder holder, SongAdapter adapter) {
        this.viewHolder = holder;
    }

    public void onClick(View view) {
        if (SongAdapter.mediaPlayer.isPlaying()) {
            SongAdapter.mediaPlayer.pause();
            this.viewHolder.pauseLayout.setVisibility(View.GONE);
            this.viewHolder.albumArt.setImageResource(R.drawable.play1);
        }

        ((MyMusicActivity) this.viewHolder.adapter.context).openSongEdit(this.viewHolder.getAdapterPosition());
    }
}
