/*
 * Lists the device's audio files from the external media store, newest first, and opens an editor
 * for the song the user picks. onCreate builds the layout, an optional native banner, the image
 * loader and the list view, then starts LoadAudioTask. The task queries the media store off the
 * main thread and turns each row into a Song with a mm:ss duration and a readable size. When it
 * finishes, it shows either the list through SongAdapter or the empty view. The songs list is
 * shared by the task, the adapter and openSongEdit, which reads an entry by position. On API 23
 * and above the screen also opens the system write-settings page when the app lacks that
 * permission.
 */
package cytetra.ringtonemaker.newringtones.setcallertune2020.activity;

import android.app.ActivityManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cytetra.ringtonemaker.newringtones.setcallertune2020.R;
import cytetra.ringtonemaker.newringtones.setcallertune2020.splashnative.MyApplication;
import cytetra.ringtonemaker.newringtones.setcallertune2020.splashnative.SplashActivity;

import app.ringtone.listeners.MyMusicBackListener;

import app.ringtone.SongAdapter;

import model.Song;

import cache.SynchronizedCache;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class MyMusicActivity extends AppCompatActivity {
    /**
     * Query projection, built by doInBackground just before the query; null until the task runs.
     */
    public String[] columns;
    public SongAdapter adapter;
    public TextView emptyView;
    public RecyclerView recyclerView;
    /**
     * Created empty in onCreate and filled by the task in cursor order (date_added descending).
     * The same list goes to the adapter, so list positions match openSongEdit's index.
     */
    public ArrayList<Song> songs;
    public ImageView backButton;
    public ImageLoader imageLoader;

    /**
     * Picks the largest unit the size reaches and prints one decimal. SI, 1500: unit 1000, wd = 1,
     * prefix "k", 1500/1000 gives "1.5 kB". Binary, 1536: prefix "Ki", 1536/1024 gives "1.5 KiB".
     * Anything below the unit, including 0, prints as whole bytes, e.g. "0 B". String.format uses
     * the default locale, so the decimal mark may be a comma.
     */
    public static String formatFileSize(long size, boolean SI) {
        int unit = SI ? 1000 : 1024;
        if (size < unit) return size + " B";
        // wd is the whole-number exponent, log base unit of size, used as a 1-based index into the
        // prefix letters.
        int wd = (int) (Math.log(size) / Math.log(unit));
        String pre = (SI ? "kMGTPE" : "KMGTPE").charAt(wd - 1) + (SI ? "" : "i");
        return String.format("%.1f %sB", size / Math.pow((double) unit, wd), pre);
    }

    /**
     * Reads the row's _id as a long and returns it as decimal text; getColumnIndexOrThrow throws
     * IllegalArgumentException if the cursor has no _id column.
     */
    public static String getSongId(Cursor cursor) {
        return String.valueOf(cursor.getLong(cursor.getColumnIndexOrThrow("_id")));
    }

    public static String[] getColumns(MyMusicActivity activity) {
        return activity.columns;
    }

    /**
     * Stores the array on the activity and returns that same array, so a caller can use the result
     * directly.
     */
    public static String[] setColumns(MyMusicActivity activity, String[] columns) {
        activity.columns = columns;
        return columns;
    }

    /**
     * position must be a valid index into songs. The lookups in the log lines run outside the try,
     * so a bad index throws there. Any exception from starting the editor is logged.
     */
    public void openSongEdit(int position) {
        Log.e("", "File name :" + songs.get(position).name);
        Log.e("", "File path :" + songs.get(position).path);

        try {
            startActivity(new Intent(MyMusicActivity.this, SongEditActivity.class).putExtra("music", songs.get(position)));
        } catch (Exception e) {
            Log.e("", "Could not open the editor", e);
        }

    }

    /**
     * Playback is stopped before finishing so audio does not outlive the screen. The shared player
     * is released through the class, since adapter is only assigned once loading found a song.
     */
    @Override
    public void onBackPressed() {
        SongAdapter.releasePlayer();
        finish();
        ExitHandler.handleExit();

    }

    @Override
    public void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);
        setContentView(R.layout.my_music_activity);
        FrameLayout adContainer =
                (FrameLayout) findViewById(R.id.bannerContainer);

        // The banner is loaded only when the splash config exists and its flag is 1; otherwise the
        // container is left as inflated.
        if (SplashActivity.adConfig != null && SplashActivity.adConfig.getIsfbEnable() == 1) {
            MyApplication.loadNativeBannerAd(this, adContainer, SplashActivity.adConfig.getFbNativeBanner());

        }
        backButton = findViewById(R.id.backButton);

        // The listener gets this activity so it can act on the screen when back is tapped.
        backButton.setOnClickListener(new MyMusicBackListener(this));

        songs = new ArrayList<>();

        // Image loader setup with memory and disk caches. RGB_565 stores 2 bytes per pixel and no
        // alpha, which halves bitmap memory compared with ARGB_8888. The loader fills in its own
        // defaults for every part not set here.
        DisplayImageOptions displayOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .displayer(new FadeInBitmapDisplayer(400))
                .build();
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(getApplicationContext())
                .memoryCache(new SynchronizedCache())
                .defaultDisplayImageOptions(displayOptions)
                .build();
        // getInstance returns the process-wide loader; init applies the config built above.
        imageLoader = ImageLoader.getInstance();
        imageLoader.init(config);


        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        emptyView = (TextView) findViewById(R.id.emptyView);
        // Lets RecyclerView skip re-measuring itself when the adapter's contents change.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // Loading starts before the permission check below, so the query runs even while the
        // settings page is in front.
        new LoadAudioTask().execute();
        if (android.os.Build.VERSION.SDK_INT >= 23) {
            if (!Settings.System.canWrite(getApplicationContext())) {

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                    // The "package:" URI makes the settings page open on this app's own entry.
                    intent.setData(Uri.parse("package:" + getPackageName()));
                    startActivity(intent);
                }
            }

        }


    }

    /**
     * Inner, non-static task, so it works directly on the activity's songs, columns and views.
     * onPreExecute and onPostExecute run on the UI thread, and doInBackground runs on a worker.
     */
    class LoadAudioTask extends AsyncTask<Void, Void, Object> {
        public Cursor cursor = null;
        public ProgressDialog progressDialog = null;

        public LoadAudioTask() {
        }

        @Override
        public void onPreExecute() {
            this.progressDialog = new ProgressDialog(MyMusicActivity.this);
            this.progressDialog.setMessage("Loading Audio...");
            // Not cancelable, so the user waits until onPostExecute dismisses it.
            this.progressDialog.setCancelable(false);
            this.progressDialog.show();
        }

        @Override
        public Object doInBackground(Void... voidArr) {
            setColumns(MyMusicActivity.this, new String[8]);
            getColumns(MyMusicActivity.this)[0] = "_id";
            getColumns(MyMusicActivity.this)[1] = "_data";
            getColumns(MyMusicActivity.this)[2] = "_display_name";
            getColumns(MyMusicActivity.this)[3] = "_size";
            getColumns(MyMusicActivity.this)[4] = "duration";
            getColumns(MyMusicActivity.this)[5] = "date_added";
            getColumns(MyMusicActivity.this)[6] = "album";
            getColumns(MyMusicActivity.this)[7] = "album_id";
            MyMusicActivity myMusicActivity = MyMusicActivity.this;
            // Rows are sorted newest first by date_added; managedQuery ties the cursor's lifecycle
            // to the activity.
            this.cursor = myMusicActivity.managedQuery(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, getColumns(myMusicActivity), null, null, "date_added DESC");
            // An empty result makes moveToFirst false, so the loop is skipped and songs stays
            // empty.
            if (this.cursor.moveToFirst()) {
                do {
                    Uri.withAppendedPath(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, MyMusicActivity.getSongId(this.cursor));
                    Cursor cursor2 = this.cursor;
                    String string = cursor2.getString(cursor2.getColumnIndexOrThrow("_display_name"));
                    Cursor cursor3 = this.cursor;
                    String string2 = cursor3.getString(cursor3.getColumnIndex("_data"));
                    Cursor cursor4 = this.cursor;
                    long j = cursor4.getLong(cursor4.getColumnIndexOrThrow("duration"));
                    // Minutes, then the seconds left over. For example, 185000 ms gives 3 min and
                    // 185 - 180 = 5 s, so "03:05". Minutes do not wrap into hours: 3725000 ms
                    // gives "62:05".
                    String format = String.format("%02d:%02d", new Object[]{Long.valueOf(TimeUnit.MILLISECONDS.toMinutes(j)), Long.valueOf(TimeUnit.MILLISECONDS.toSeconds(j) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(j)))});
                    long parseLong = Long.parseLong(String.valueOf(j));
                    String.format("%02d:%02d", new Object[]{Long.valueOf(TimeUnit.MILLISECONDS.toMinutes(parseLong)), Long.valueOf(TimeUnit.MILLISECONDS.toSeconds(parseLong) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(parseLong)))});
                    Cursor cursor5 = this.cursor;
                    // Shown in decimal units: 3500000 gives wd = 2, "M", 3.5, so "3.5 MB".
                    int i = cursor5.getInt(cursor5.getColumnIndexOrThrow("_size"));
                    Log.e("", "name " + string);
                    Log.e("", "vid duration" + format);
                    Log.e("", "vid size" + MyMusicActivity.formatFileSize((long) i, true));
                    Cursor cursor6 = this.cursor;
                    Long valueOf = Long.valueOf(cursor6.getLong(cursor6.getColumnIndexOrThrow("album_id")));
                    StringBuilder sb2 = new StringBuilder();
                    sb2.append("===album id");
                    sb2.append(valueOf);
                    Log.e("", sb2.toString());
                    // Each row becomes one Song holding display name, file path, duration text,
                    // size text and album id.
                    Song song = new Song(string, string2, format, MyMusicActivity.formatFileSize((long) i, true), 0, false, valueOf);
                    // Rows are added on the worker thread; the UI thread reads the list only from
                    // onPostExecute on.
                    songs.add(song);
                } while (this.cursor.moveToNext());
            }
            // Always true; onPostExecute does not read it.
            return Boolean.valueOf(true);
        }

        @Override
        public void onPostExecute(Object obj) {
            // Dismissed only while still showing.
            if (this.progressDialog != null && progressDialog.isShowing()) {
                this.progressDialog.dismiss();
            }
            // With no songs the adapter is never created, so the adapter field stays null.
            if (songs == null || songs.size() <= 0) {
                recyclerView.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
                return;
            }
            recyclerView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            // The adapter shares this activity's image loader and songs list.
            adapter = new SongAdapter(MyMusicActivity.this, songs, imageLoader);
            recyclerView.setAdapter(adapter);
        }
    }
}
