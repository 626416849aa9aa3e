/*
 * Turns the song from the extra into a ringtone cut. onCreate loads the song into the wave view
 * and gives the save button a SongEditClickListener. The static helpers let code outside the
 * activity reach the wave view and the fields, build an output path, copy the bytes between the
 * start and end times, and open MyCreationActivity. The cut is copied as raw MP3 frames with no
 * re-encoding, so it starts and ends on frame boundaries.
 */
package cytetra.ringtonemaker.newringtones.setcallertune2020.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;

import app.ringtone.WaveView;
import app.ringtone.listeners.SongEditClickListener;
import cytetra.ringtonemaker.newringtones.setcallertune2020.R;
import model.Song;
import ringtone.PendingContactHolder;

/**
 * Cuts a ringtone out of the song in the extra "music": the span between the wave view's markers
 * is saved as a new .mp3 in PendingContactHolder.ringDir.
 */
public class SongEditActivity extends AppCompatActivity {
    public Song song;
    public WaveView waveView;
    /**
     * The selection in ms that saveRingtone reads. It is stored through setStart and setEnd rather
     * than read from the wave view, so it must be copied in before a save.
     */
    public int start;
    public int end;
    public int duration;
    public int offset;
    /**
     * The file that saveRingtone writes. It must be set, for example from getOutputPath, before
     * saving, because the File is built from it.
     */
    public String outputPath;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.song_edit);
        // The extra must hold a Song, because the next line reads its name.
        song = (Song) getIntent().getSerializableExtra("music");
        ((TextView) findViewById(R.id.songName)).setText(song.name);
        waveView = findViewById(R.id.waveView);
        // If the file can't be read, a toast shows and the screen stays open with whatever frames
        // the view already had.
        try {
            waveView.setSong(song.path);
        } catch (IOException e) {
            Toast.makeText(this, "Cannot read " + song.name, Toast.LENGTH_LONG).show();
        }
        findViewById(R.id.saveButton).setOnClickListener(new SongEditClickListener(this));
    }

    /**
     * These static accessors only read or store values; they do no checks.
     */
    public static WaveView getWaveView(SongEditActivity activity) {
        return activity.waveView;
    }

    public static void setStart(SongEditActivity activity, int start) {
        activity.start = start;
    }

    public static void setEnd(SongEditActivity activity, int end) {
        activity.end = end;
    }

    public static void setDuration(SongEditActivity activity, int duration) {
        activity.duration = duration;
    }

    public static void setOffset(SongEditActivity activity, int offset) {
        activity.offset = offset;
    }

    public static void setOutputPath(SongEditActivity activity, String outputPath) {
        activity.outputPath = outputPath;
    }

    /**
     * A new path for the cut: the time stamp leads, so that the newest sorts first, then the song's
     * name.
     */
    public static String getOutputPath(SongEditActivity activity) {
        String name = activity.song.name;
        // The extension is dropped only when a dot comes after the first character. "song.mp3"
        // becomes "song", while ".hidden" is kept whole, giving a path such as ringDir +
        // "1700_song.mp3".
        if (name.lastIndexOf('.') > 0) name = name.substring(0, name.lastIndexOf('.'));
        // ringDir is joined directly to the time stamp, with no separator added.
        return PendingContactHolder.ringDir + System.currentTimeMillis() + "_" + name + ".mp3";
    }

    /**
     * Writes the frames from start to end to outputPath.
     */
    public static void saveRingtone(SongEditActivity activity) {
        // byteAt gives the first frame starting at or after the time. For MPEG-1 128 kbps 44.1 kHz
        // frames of 417 bytes, starting at byte 100 and at 0, 26 and 52 ms: start 20 gives byte
        // 517, end 52 gives byte 934, and 417 bytes are copied. With start 0, from is the first
        // frame, so any ID3 tag before it is left out.
        int from = activity.waveView.byteAt(activity.start);
        int to = activity.waveView.byteAt(activity.end);
        File output = new File(activity.outputPath);
        // Creates the ring folder if it doesn't exist yet, since FileOutputStream can't create
        // missing parent folders.
        output.getParentFile().mkdirs();
        try (RandomAccessFile in = new RandomAccessFile(activity.song.path, "r");
             FileOutputStream out = new FileOutputStream(output)) {
            // Both ends come from byteAt, which walks frames in file order, so the length is the
            // byte span of the frames in the selection. An end past the last frame's time maps to
            // dataEnd.
            byte[] frames = new byte[to - from];
            in.seek(from);
            in.readFully(frames);
            out.write(frames);
        } catch (IOException e) {
            Toast.makeText(activity, "The ringtone could not be saved", Toast.LENGTH_LONG).show();
        }
    }

    public static void openResult(SongEditActivity activity) {
        // Opens the creations list on top of this screen; this activity is not finished.
        activity.startActivity(new Intent(activity, MyCreationActivity.class));
    }
}
