/*
 * Opens the bundled tone database through SQLiteOpenHelper. getRingtones first makes sure the file
 * has been copied from assets, runs one category query, then closes the helper, so each call
 * reopens the database.
 */
package database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import model.RingtoneItem;

/**
 * The bundled tone database, shipped in assets and copied to the app's database folder.
 */
public class RingtoneLoader extends SQLiteOpenHelper {
    public static final String DATABASE_NAME = "ringtones.db";
    public final Context context;

    public RingtoneLoader(Context context) {
        super(context, DATABASE_NAME, null, 1);
        this.context = context;
    }

    /**
     * onCreate and onUpgrade do nothing, so opening the database adds no tables; the ringtones
     * table must already be in the copied file.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Copies the bundled database only when there is none yet.
     */
    public void createDatabase() {
        if (!context.getDatabasePath(DATABASE_NAME).exists()) {
            copyDatabase();
        }
    }

    /**
     * Copies the bundled database over the one in use.
     */
    public void copyDatabase() {
        File target = context.getDatabasePath(DATABASE_NAME);
        // Creates the databases folder, which may not exist before anything has been opened.
        target.getParentFile().mkdirs();
        try (InputStream in = context.getAssets().open(DATABASE_NAME);
             OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[4096];
            int count;
            // Copies the asset 4096 bytes at a time until read returns -1.
            while ((count = in.read(buffer)) > 0) {
                out.write(buffer, 0, count);
            }
        } catch (IOException e) {
            // The failure is rethrown unchecked, so it reaches createDatabase and getRingtones
            // callers as a crash rather than an empty list.
            throw new IllegalStateException("Cannot copy the bundled database", e);
        }
    }

    /**
     * The tones of one category, each titled by its showName.
     */
    public List<RingtoneItem> getRingtones(String category) {
        createDatabase();
        List<RingtoneItem> ringtones = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().rawQuery(
                "SELECT name, showName FROM ringtones WHERE category = ? ORDER BY id", new String[]{category})) {
            while (cursor.moveToNext()) {
                ringtones.add(new RingtoneItem(cursor.getString(0), cursor.getString(1), 0));
            }
        }
        // Closing here means the next call opens the database again.
        close();
        return ringtones;
    }
}
