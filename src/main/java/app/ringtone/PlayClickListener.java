/*
 * Toggles playback of one song row in SongAdapter through state shared with the adapter: the
 * static SongAdapter.mediaPlayer, selectedPosition and each Song's playing flag. A click first
 * clears and redraws the previously selected row if it differs from this one. If this row was
 * playing, the shared player is paused and the row shows its play state. Otherwise this row
 * becomes selected, any old player is released, and a new one is built from the song's file path
 * and started.
 */
package app.ringtone;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.View;

import java.io.FileInputStream;

import cytetra.ringtonemaker.newringtones.setcallertune2020.R;

public class PlayClickListener implements View.OnClickListener {
    public final SongAdapter.SongViewHolder viewHolder;

    public PlayClickListener(SongAdapter.SongViewHolder holder, SongAdapter adapter) {
        this.viewHolder = holder;
    }

    public void onClick(View view) {
        // Comparing against the live adapter position lets a different row's leftover playing flag
        // be cleared before this row's flag is read.
        if (this.viewHolder.adapter.selectedPosition != this.viewHolder.getAdapterPosition()) {
            this.viewHolder.adapter.songs.get(this.viewHolder.adapter.selectedPosition).playing = false;
            SongAdapter adapter = this.viewHolder.adapter;
            adapter.notifyItemChanged(adapter.selectedPosition);
        }

        if (this.viewHolder.adapter.songs.get(this.viewHolder.getAdapterPosition()).playing) {
            this.viewHolder.adapter.songs.get(this.viewHolder.getAdapterPosition()).playing = false;
            this.viewHolder.pauseLayout.setVisibility(View.GONE);
            this.viewHolder.albumArt.setImageResource(R.drawable.play1);
            // The player may be null after releasePlayer, so it is only paused when it exists and
            // is playing.
            if (SongAdapter.mediaPlayer != null && SongAdapter.mediaPlayer.isPlaying()) {
                SongAdapter.mediaPlayer.pause();
            }

            this.viewHolder.playLayout.setBackgroundResource(0);
        } else {
            SongAdapter.SongViewHolder holder = this.viewHolder;
            // Selection moves here before playback starts, so a later click on another row finds
            // this row to clear.
            holder.adapter.selectedPosition = holder.getAdapterPosition();
            this.viewHolder.adapter.songs.get(this.viewHolder.getAdapterPosition()).playing = true;
            String path = this.viewHolder.adapter.songs.get(this.viewHolder.getAdapterPosition()).path;
            SongAdapter.releasePlayer();

            try {
                SongAdapter.mediaPlayer = new MediaPlayer();
                SongAdapter.mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                // The file descriptor is handed over inside try-with-resources, so the stream is
                // closed once setDataSource returns.
                try (FileInputStream in = new FileInputStream(path)) {
                    SongAdapter.mediaPlayer.setDataSource(in.getFD());
                }
                SongAdapter.mediaPlayer.prepare();
                // Starts only once setup succeeded; a failure is only printed.
                SongAdapter.mediaPlayer.start();
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The UI switches to the playing state even when setup threw, because the catch above
            // only prints the error.
            this.viewHolder.pauseLayout.setVisibility(View.VISIBLE);
            this.viewHolder.albumArt.setImageResource(R.drawable.pause1);


            this.viewHolder.playLayout.setBackgroundResource(R.drawable.playing);
        }

    }
}
