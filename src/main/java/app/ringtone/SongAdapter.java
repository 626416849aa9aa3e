/*
 * Lists Song entries in a RecyclerView, with a single MediaPlayer held in a static field and
 * shared by every adapter instance and its listeners. Each bound row shows the title, count, file
 * size in megabytes and a play or pause icon chosen by the song's playing flag. Every view holder
 * wires PlayClickListener to its play layout and SetRingtoneClickListener to its pause layout.
 * Those listeners read songs, selectedPosition and the static player through the holder's adapter
 * field, and releasePlayer tears the player down.
 */
package app.ringtone;

import android.content.ContentUris;
import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;

import cytetra.ringtonemaker.newringtones.setcallertune2020.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import model.Song;

public class SongAdapter extends RecyclerView.Adapter {

    public Context context;
    public ArrayList<Song> songs;
    /**
     * Static, so it outlives any one adapter; it is null until a row starts playback and again
     * after releasePlayer.
     */
    public static MediaPlayer mediaPlayer;
    /**
     * Starts at 0 and holds the index into songs of the last row whose playback was started.
     */
    public int selectedPosition;
    public View inflatedView;

    public SongAdapter(Context context, ArrayList<Song> arrayList, ImageLoader listener) {
        this.context = context;
        // The caller's list is copied into a new ArrayList, so later adds or removes on the
        // caller's list do not change what this adapter shows.
        this.songs = new ArrayList<>();
        this.songs.addAll(arrayList);
    }

    /**
     * Gives instance holders a way to stop and free the shared static player.
     */
    public void stopPlayback() {
        releasePlayer();
    }

    /**
     * Stops only when playing, then resets, releases and drops the reference; safe to call when no
     * player exists.
     */
    public static void releasePlayer() {
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }

            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Keeps only the most recently inflated row view, since each call overwrites it.
        inflatedView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_song, parent, false);
        return new SongViewHolder(inflatedView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SongViewHolder songHolder = (SongViewHolder) holder;
        songHolder.titleText.setText(songs.get(position).getTitle());

        songHolder.countText.setText(songs.get(position).count + "");

        // File.length returns 0 for a missing file, so such a row shows "0.0 MB".
        File file = new File(songs.get(position).path);
        double byteSize = file.length();
        double KbSize = byteSize / 1024;
        // Rounds to two decimals: 1,500,000 bytes gives 1464.84 KB, then 1.4305 MB, times 100
        // rounds to 143, and dividing by 100 gives "1.43 MB".
        double MbSize = Math.round(KbSize/1024 * 100);
        MbSize /= 100;
        String size = MbSize + " MB";
        songHolder.sizeText.setText(size+"");

        Uri sArtworkUri = Uri.parse("content://media/external/audio/albumart");
        Uri albumArtUri = ContentUris.withAppendedId(sArtworkUri, songs.get(position).albumId);

        // Recycled holders are reset from the song's flag on every bind, so a reused view never
        // keeps another song's pause state.
        if (songs.get(position).isPlaying()) {
            songHolder.pauseLayout.setVisibility(View.VISIBLE);
            songHolder.albumArt.setImageResource(R.drawable.pause1);
        } else {
            songHolder.pauseLayout.setVisibility(View.GONE);
            songHolder.albumArt.setImageResource(R.drawable.play1);
        }
    }

    @Override
    public int getItemCount() {
        return songs.size();
    }

    public class SongViewHolder extends RecyclerView.ViewHolder {
        public ImageView albumArt;
        public TextView titleText;
        public LinearLayout playLayout;
        public LinearLayout pauseLayout;
        public TextView countText;
        public TextView sizeText;
        // the enclosing adapter, read by the click listeners
        public SongAdapter adapter;

        public SongViewHolder(View itemview) {
            super(itemview);
            // Captures the enclosing adapter so listeners can reach its songs, selection and
            // context from the holder alone.
            adapter = SongAdapter.this;
            LinearLayout rootLayout = itemview.findViewById(R.id.songRootLayout);
            albumArt = itemview.findViewById(R.id.albumArt);
            titleText = itemview.findViewById(R.id.titleText);
            playLayout = itemview.findViewById(R.id.linearPlayLayout);
            countText = itemview.findViewById(R.id.countText);
            sizeText = itemview.findViewById(R.id.sizeText);
            pauseLayout = itemview.findViewById(R.id.pauseLayout);

            // The listeners are created once per holder and read getAdapterPosition at click time,
            // so they follow the holder when it is rebound to another row.
            playLayout.setOnClickListener(new PlayClickListener(SongViewHolder.this, SongAdapter.this));
            pauseLayout.setOnClickListener(new SetRingtoneClickListener(SongViewHolder.this, SongAdapter.this));
        }
    }

}
