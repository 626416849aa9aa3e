/*
 * Drives the music list, preview playback and ringtone editor through their activities under
 * Robolectric. setUp runs AsyncTasks inline, makes every MediaPlayer source report 60 seconds, and
 * reinstalls DeviceData, so each test starts with empty media tables and an empty storage folder.
 * Songs come in two ways. addSong registers MediaStore rows over blank files of a chosen size,
 * which is enough for the list tests. mp3 writes real frame bytes, so the editor's saved cut can
 * be checked byte for byte against the frames it covers. The drag helper turns milliseconds into
 * touch x positions on the WaveView.
 */
package app;

import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.util.Arrays;

import app.ringtone.SongAdapter;
import app.ringtone.WaveView;
import cytetra.ringtonemaker.newringtones.setcallertune2020.R;
import cytetra.ringtonemaker.newringtones.setcallertune2020.activity.MyCreationActivity;
import cytetra.ringtonemaker.newringtones.setcallertune2020.activity.MyMusicActivity;
import cytetra.ringtonemaker.newringtones.setcallertune2020.activity.SongEditActivity;
import model.Song;
import ringtone.PendingContactHolder;

import static app.RingtoneListTest.idle;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MakeRingtoneTest {
    /** MPEG-1 Layer III, no CRC, 128 kbit/s, 48 kHz, mono: 384-byte frames of 24 ms. */
    public static final byte[] HEADER = {(byte) 0xff, (byte) 0xfb, (byte) 0x94, (byte) 0xc0};
    /**
     * From the header's stated rates, 144 × 128000 / 48000 = 384 bytes a frame, and 1152 samples
     * at 48 kHz last 24 ms. That gives the 24 used in the editor arithmetic below.
     */
    public static final int FRAME = 384;
    /** An ID3v2 tag of 20 bytes after its 10-byte header. */
    public static final int TAG = 30;
    public final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // Background tasks run inline, so their results are in place when a click or setup
        // returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Every data source reports 60000 ms with no preparation delay. The editor's own duration
        // instead comes from counting frames, as the save test shows.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        // Each test gets fresh provider tables and storage, so rows and files from an earlier test
        // never show up.
        DeviceData.install();
    }

    /** A short MP3: the ID3 tag, then the given number of frames, frame i filled with byte i. */
    public File mp3(String name, int frames) throws Exception {
        // The 10-byte tag header ends in the size byte 20, and 20 zero bytes follow, which gives
        // TAG = 30 bytes before the first frame.
        ByteArrayOutputStream data = new ByteArrayOutputStream();
        data.write(new byte[]{'I', 'D', '3', 3, 0, 0, 0, 0, 0, 20});
        data.write(new byte[20]);
        for (int i = 0; i < frames; i++) {
            byte[] frame = new byte[FRAME];
            // Filling frame i with byte i makes every frame's content distinct, so a copy that is
            // off by one frame fails the byte comparison. The header then overwrites the first
            // four bytes.
            Arrays.fill(frame, (byte) i);
            System.arraycopy(HEADER, 0, frame, 0, 4);
            data.write(frame);
        }
        File file = new File(app.getCacheDir(), name);
        Files.write(file.toPath(), data.toByteArray());
        return file;
    }

    /** Registers a song with the device's MediaStore. */
    public File addSong(String name, long size, long dateAdded) throws Exception {
        File file = new File(app.getCacheDir(), name);
        // setLength makes a blank file of exactly the given size, so the list shows sizes without
        // real audio.
        try (RandomAccessFile song = new RandomAccessFile(file, "rw")) {
            song.setLength(size);
        }
        ContentValues values = new ContentValues();
        // DeviceData finds media rows by this path. The list orders by date_added and formats
        // _size, for example 1572864 bytes shows as "1.5 MB".
        values.put("_data", file.getPath());
        values.put("_display_name", name);
        values.put("_size", size);
        values.put("duration", 185000);
        values.put("date_added", dateAdded);
        values.put("album", "Album");
        values.put("album_id", 7);
        // The media authority sends this insert to DeviceData's files table.
        DeviceData.media.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
        return file;
    }

    public static MyMusicActivity openMusic() {
        MyMusicActivity music = Robolectric.buildActivity(MyMusicActivity.class).setup().get();
        // setup runs the lifecycle up to resume, and idling the main looper lets the posted list
        // load finish before rows are read.
        idle();
        return music;
    }

    public static View row(MyMusicActivity music, int position) {
        // findViewHolderForAdapterPosition gives null for rows that are not laid out, so this
        // works only for rows on screen.
        return music.recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    public static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    public static File ringDir() {
        // mkdirs lets a test put files into the creations folder before the app has created it.
        File ringDir = new File(PendingContactHolder.ringDir);
        ringDir.mkdirs();
        return ringDir;
    }

    @Test
    public void theMusicListShowsTheDevicesAudioNewestFirst() throws Exception {
        // The song with the larger date_added must come first, whatever order the rows were
        // inserted in.
        addSong("older.mp3", 1048576, 100);
        addSong("newer.mp3", 1572864, 200);
        MyMusicActivity music = openMusic();
        assertEquals(View.VISIBLE, music.recyclerView.getVisibility());
        assertEquals(View.GONE, music.emptyView.getVisibility());
        assertTrue(music.imageLoader.isInited());
        assertEquals(2, music.adapter.getItemCount());
        assertEquals("newer.mp3", text(row(music, 0), R.id.titleText));
        assertEquals("1.5 MB", text(row(music, 0), R.id.sizeText));
        assertEquals("0", text(row(music, 0), R.id.countText));
        assertEquals("older.mp3", text(row(music, 1), R.id.titleText));
    }

    @Test
    public void withNoAudioTheEmptyViewShowsAndBackStillCloses() {
        MyMusicActivity music = openMusic();
        assertEquals(View.VISIBLE, music.emptyView.getVisibility());
        assertEquals(View.GONE, music.recyclerView.getVisibility());
        music.backButton.performClick();
        assertTrue(music.isFinishing());
    }

    /**
     * Only one row plays at a time. Tapping another row stops the first, tapping the playing row
     * pauses it, and going back releases the shared player.
     */
    @Test
    public void previewPlaysOneRowAtATimeAndASecondTapPauses() throws Exception {
        File first = addSong("a.mp3", 2048, 300);
        addSong("b.mp3", 2048, 200);
        MyMusicActivity music = openMusic();
        row(music, 0).findViewById(R.id.linearPlayLayout).performClick();
        assertTrue(SongAdapter.mediaPlayer.isPlaying());
        assertEquals(first.getPath(), music.adapter.songs.get(0).path);
        assertEquals(View.VISIBLE, row(music, 0).findViewById(R.id.pauseLayout).getVisibility());

        // The idle lets the list refresh that clears the first row's pause view.
        row(music, 1).findViewById(R.id.linearPlayLayout).performClick();
        idle();
        assertFalse(music.adapter.songs.get(0).isPlaying());
        assertEquals(View.GONE, row(music, 0).findViewById(R.id.pauseLayout).getVisibility());
        assertEquals(View.VISIBLE, row(music, 1).findViewById(R.id.pauseLayout).getVisibility());

        row(music, 1).findViewById(R.id.linearPlayLayout).performClick();
        assertFalse(SongAdapter.mediaPlayer.isPlaying());
        assertEquals(View.GONE, row(music, 1).findViewById(R.id.pauseLayout).getVisibility());

        row(music, 0).findViewById(R.id.linearPlayLayout).performClick();
        // The player is kept here because going back sets the static field to null, and its shadow
        // must still be checked for the END state.
        MediaPlayer player = SongAdapter.mediaPlayer;
        music.backButton.performClick();
        assertNull(SongAdapter.mediaPlayer);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
        assertTrue(music.isFinishing());
    }

    @Test
    public void aSongThatCannotBeReadIsNotStarted() throws Exception {
        // The MediaStore row stays after the file is deleted, so the row is listed but its preview
        // must not start.
        addSong("gone.mp3", 2048, 300).delete();
        MyMusicActivity music = openMusic();
        row(music, 0).findViewById(R.id.linearPlayLayout).performClick();
        assertFalse(SongAdapter.mediaPlayer.isPlaying());
    }

    @Test
    public void theSelectAreaPausesThePreviewAndOpensTheEditorWithThatSong() throws Exception {
        addSong("a.mp3", 2048, 300);
        File chosen = addSong("b.mp3", 2048, 200);
        MyMusicActivity music = openMusic();
        // The row has to be playing first so that tapping its select area can be seen to pause it.
        row(music, 1).findViewById(R.id.linearPlayLayout).performClick();
        row(music, 1).findViewById(R.id.pauseLayout).performClick();
        assertFalse(SongAdapter.mediaPlayer.isPlaying());
        Intent editor = shadowOf(music).getNextStartedActivity();
        assertEquals(SongEditActivity.class.getName(), editor.getComponent().getClassName());
        // The editor gets the chosen Song as the serializable "music" extra, and its path must be
        // the second song's file.
        assertEquals(chosen.getPath(), ((Song) editor.getSerializableExtra("music")).path);
    }

    public static SongEditActivity openEditor(File song) {
        // Only the name and path of this Song are checked by the tests that use it.
        Song extra = new Song(song.getName(), song.getPath(), "00:01", "1 kB", 0, false, 0L);
        return Robolectric.buildActivity(SongEditActivity.class,
                new Intent().putExtra("music", extra)).setup().get();
    }

    public static void drag(WaveView wave, int fromMs, int toMs) {
        // Pixels per millisecond is the view's width over the song's duration, so a time in ms
        // maps to an x position on the wave.
        float perMs = (float) wave.getWidth() / wave.getDuration();
        long now = SystemClock.uptimeMillis();
        // Down, move and up are all sent at the same y and time; only x carries the drag.
        wave.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, fromMs * perMs, 10, 0));
        wave.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, toMs * perMs, 10, 0));
        wave.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, toMs * perMs, 10, 0));
    }

    @Test
    public void savingASpanWritesExactlyItsFramesAndTheCreationsListThemNewestFirst() throws Exception {
        File ringDir = ringDir();
        // This older cut must be listed after the new one, which proves the creations list sorts
        // newest first.
        Files.write(new File(ringDir, "1000_older cut.mp3").toPath(), new byte[2000]);
        File song = mp3("My Song.mp3", 50);
        SongEditActivity editor = openEditor(song);
        WaveView wave = SongEditActivity.getWaveView(editor);
        assertEquals("My Song.mp3", ((TextView) editor.findViewById(R.id.songName)).getText().toString());
        // The offset skips the 30-byte tag, so the wave starts at the first frame.
        assertEquals(TAG, wave.getOffset());
        // 50 frames × 24 ms = 1200 ms, and the end marker starts at the full length.
        assertEquals(1200, wave.getDuration());
        assertEquals(1200, wave.getEnd());

        // The end marker moves first, so the start drag that follows stays clear of it.
        drag(wave, 1200, 610);
        drag(wave, 0, 230);
        // Pixel rounding makes the exact marker times vary, so frame indexes are taken by rounding
        // up. A start of 217 to 240 ms gives frame 10, and an end of 601 to 624 ms gives frame 26.
        int first = (wave.getStart() + 23) / 24, last = (wave.getEnd() + 23) / 24;
        editor.findViewById(R.id.saveButton).performClick();

        File[] saved = ringDir.listFiles((dir, name) -> name.endsWith("_My Song.mp3"));
        assertEquals(1, saved.length);
        byte[] all = Files.readAllBytes(song.toPath());
        // The cut must be exactly frames 10 to 25: bytes 30 + 10 × 384 = 3870 up to 30 + 26 × 384
        // = 10014, that is 6144 bytes.
        assertArrayEquals(Arrays.copyOfRange(all, TAG + first * FRAME, TAG + last * FRAME), Files.readAllBytes(saved[0].toPath()));
        assertEquals(10, first);
        assertEquals(26, last);

        Intent result = shadowOf(editor).getNextStartedActivity();
        assertEquals(MyCreationActivity.class.getName(), result.getComponent().getClassName());
        // The creations screen is built from the intent the editor started, so it sees what the
        // app passed on.
        MyCreationActivity creations = Robolectric.buildActivity(MyCreationActivity.class, result).setup().get();
        assertEquals(Arrays.asList(saved[0].getPath(), new File(ringDir, "1000_older cut.mp3").getPath()), creations.adapter.paths);
    }

    /**
     * 10 frames give a 240 ms song. The markers always end at least 1 ms apart and within 0 to
     * 240: dragging to the end leaves start at 239, and dragging back to 0 leaves end at 1.
     */
    @Test
    public void theMarkersStayInOrderWithinTheSong() throws Exception {
        WaveView wave = SongEditActivity.getWaveView(openEditor(mp3("short.mp3", 10)));
        drag(wave, 0, 240);
        assertEquals(239, wave.getStart());
        assertEquals(240, wave.getEnd());
        drag(wave, 240, 0);
        assertEquals(0, wave.getStart());
        assertEquals(1, wave.getEnd());
    }

    @Test
    public void aFailedSaveToasts() throws Exception {
        File song = mp3("gone.mp3", 10);
        SongEditActivity editor = openEditor(song);
        // The file is deleted after the editor has loaded it, so only the save step meets the
        // missing file.
        song.delete();
        editor.findViewById(R.id.saveButton).performClick();
        assertEquals("The ringtone could not be saved", ShadowToast.getTextOfLatestToast());
    }
}
