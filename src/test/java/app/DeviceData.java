package app;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.MediaStore;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Comparator;
import java.util.stream.Stream;

/**
 * The device's media and contacts, as the app's code uses them, over in-memory SQLite tables:
 * media rows are found by their file path in _data, as on the devices that the code was written
 * for, and their ids are never reused. Registered in place of Robolectric's FakeMediaProvider, which refuses _data.
 */
public class DeviceData extends ContentProvider {
    public SQLiteDatabase db;
    public String table;

    public static DeviceData media;
    public static DeviceData contacts;

    /**
     * Installs the providers, and an emptied external storage folder that is the same in every
     * test: the app's folders and FileProvider's roots are fixed once they are first used.
     */
    public static void install() throws IOException {
        Path storage = Paths.get("target", "device-storage").toAbsolutePath();
        if (Files.exists(storage)) {
            try (Stream<Path> files = Files.walk(storage)) {
                // Paths are deleted in reverse order so children go before their folders.
                // File.delete cannot remove a folder that still holds files.
                files.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
            }
        }
        Files.createDirectories(storage);
        ShadowEnvironment.setExternalStorageDirectory(storage);
        // The same class serves both authorities. Each instance has its own database and picks its
        // table by authority.
        media = Robolectric.setupContentProvider(DeviceData.class, MediaStore.AUTHORITY);
        contacts = Robolectric.setupContentProvider(DeviceData.class, ContactsContract.AUTHORITY);
    }

    @Override
    public boolean onCreate() {
        // With a null path the database lives only in memory, so every install starts with empty
        // tables.
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT, _display_name TEXT, _size INTEGER,"
                + " title TEXT, mime_type TEXT, artist TEXT, duration INTEGER, date_added INTEGER, album TEXT,"
                + " album_id INTEGER, is_ringtone INTEGER, is_notification INTEGER, is_alarm INTEGER, is_music INTEGER)");
        db.execSQL("CREATE TABLE contacts (_id INTEGER PRIMARY KEY, display_name TEXT, custom_ringtone TEXT)");
        return true;
    }

    public String table(Uri uri) {
        // Any authority that does not end in the media authority is served from the contacts
        // table.
        return uri.getAuthority().endsWith(MediaStore.AUTHORITY) ? "files" : "contacts";
    }

    /** A uri that ends in an id selects that row. */
    public static String withId(Uri uri, String selection) {
        String last = uri.getLastPathSegment();
        // Only an all-digit last segment counts as an id. For example, ".../media/5" adds "_id =
        // 5", which is ANDed with any selection or used alone when the selection is null.
        return last != null && last.matches("\\d+") ? DatabaseUtils.concatenateWhere(selection, "_id = " + last) : selection;
    }

    /**
     * This returns every column of the matching rows, so tests can check what the app wrote.
     */
    public Cursor rows(Uri uri, String selection, String... selectionArgs) {
        return db.query(table(uri), null, withId(uri, selection), selectionArgs, null, null, null);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return db.query(table(uri), projection, withId(uri, selection), selectionArgs, null, null, sortOrder);
    }

    @Override
    public String getType(Uri uri) {
        try (Cursor cursor = rows(uri, null)) {
            // A uri that matches no row has a null type.
            return cursor.moveToFirst() ? cursor.getString(cursor.getColumnIndexOrThrow("mime_type")) : null;
        }
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return ContentUris.withAppendedId(uri, db.insert(table(uri), null, values));
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return db.delete(table(uri), withId(uri, selection), selectionArgs);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return db.update(table(uri), values, withId(uri, selection), selectionArgs);
    }
}
