/*
 * Fetches an audio file into a folder named after the app on external storage, then registers it
 * with MediaStore and applies it. doInBackground either downloads downloadUrl plus fileName or
 * copies a bundled raw resource, and returns "Success" or "fail". onPostExecute runs on the main
 * thread and uses the outputFile set by the background step. On success it updates or inserts the
 * MediaStore row, then uses the row's URI as a default ringtone, notification or alarm, passes it
 * on to a contact pick, or shares the file. onPreExecute shows the AppLoader dialog and
 * onPostExecute dismisses it.
 */
package ringtone;

import loader.AppLoader;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.provider.BaseColumns;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import cytetra.ringtonemaker.newringtones.setcallertune2020.R;
import cytetra.ringtonemaker.newringtones.setcallertune2020.activity.MainActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * ringtoneType holds either a RingtoneManager type or one of the codes 100 and 101. For those two
 * codes, context is cast to MainActivity.
 */
public class RingtoneSetTask extends AsyncTask<String, String, String> {
    public Context context;
    public File outputFile;
    public int ringtoneType;
    public String title;
    public String fileName;
    public String downloadUrl;

    @Override
    public String doInBackground(String... strings) {
        try {
            // If the folder cannot be created, opening the part file for writing throws
            // IOException and the task returns fail.
            File myDir = new File(Environment.getExternalStorageDirectory() + File.separator + context.getResources().getString(R.string.app_name));
            myDir.mkdir();

            outputFile = new File(myDir, fileName);
            // A file that already exists under this name is reused without downloading or copying
            // again. Each copy is written to a ".part" file and renamed once complete, so a copy
            // that failed midway never stands under the name.
            if (!outputFile.exists()) {
                File partFile = new File(myDir, fileName + ".part");
                if (downloadUrl != null){
                    // fileName is appended to downloadUrl as is and spaces become %20; for
                    // example, base "tones/" with "my bell.mp3" gives "tones/my%20bell.mp3". No
                    // separator is inserted between the two.
                    URL url = new URL((downloadUrl + fileName).replace(" ", "%20"));
                    HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
                    urlConnection.setRequestMethod("GET");
                    // For an HTTP error status, getInputStream throws IOException, so the task
                    // fails instead of saving an error body.
                    urlConnection.connect();
                    try (InputStream inputStream = urlConnection.getInputStream();
                         FileOutputStream fileOutputStream = new FileOutputStream(partFile)) {
                        byte[] buffer = new byte[1024];
                        int bufferLength = 0;
                        while ((bufferLength = inputStream.read(buffer)) > 0) {
                            fileOutputStream.write(buffer, 0, bufferLength);
                        }
                    } finally {
                        // Runs after try-with-resources has closed both streams, whether or not
                        // the copy succeeded.
                        urlConnection.disconnect();
                    }
                }else {
                    // No download URL: copy the bundled raw resource with the same base name
                    Uri inuri = Uri.parse("android.resource://" + context.getPackageName() + "/raw/" + this.fileName.substring(0,this.fileName.lastIndexOf('.')));
                    // The raw resource name is fileName without its last extension, e.g.
                    // "bell.mp3" gives raw/bell. fileName must contain a dot, or substring throws.
                    // A missing resource throws FileNotFoundException, which fails the task.
                    try (AssetFileDescriptor in = context.getContentResolver().openAssetFileDescriptor(inuri, "r");
                         FileInputStream read = in.createInputStream();
                         FileOutputStream fileOutputStream = new FileOutputStream(partFile)) {
                        byte[] buffer = new byte[1024];
                        int count = 0;
                        while ((count = read.read(buffer)) != -1) {
                            fileOutputStream.write(buffer, 0, count);
                        }
                    }
                }
                // Reached only after a copy finishes. An IOException above skips it and leaves the
                // .part file, which the next attempt truncates and rewrites.
                partFile.renameTo(outputFile);
            }
        } catch (IOException e) {
            Log.d("Error....", e.toString());
            // Any IOException from the URL, connection, resource lookup or writing ends the task
            // here.
            return "fail";
        }
        return "Success";
    }

    @Override
    @SuppressLint("WrongConstant")
    public void onPostExecute(String s) {
        AppLoader.dismiss();
        String toastString = "";
        // The status string from doInBackground decides the path; anything other than "Success"
        // gives the failure toast.
        if (s.equals("Success")) {
            ContentResolver contentResolver = context.getContentResolver();
            ContentValues values = new ContentValues();
            // The absolute path is stored as DATA and is also the key used below to find an
            // existing row.
            values.put(MediaStore.MediaColumns.DATA, outputFile.getAbsolutePath());
            values.put(MediaStore.MediaColumns.TITLE, title);
            values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3");
            values.put(MediaStore.MediaColumns.SIZE, outputFile.length());
            values.put(MediaStore.Audio.Media.ARTIST, context.getString(R.string.app_name));

            Uri newUri;

            // The final else branch also covers codes 100 and 101: it flags the file as a ringtone
            // and toasts without the title.
            if (ringtoneType == RingtoneManager.TYPE_RINGTONE) {
                values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
                toastString = String.format("%s%s", title, context.getString(R.string.ringtone_set));
            } else if (ringtoneType == RingtoneManager.TYPE_NOTIFICATION) {
                values.put(MediaStore.Audio.Media.IS_NOTIFICATION, true);
                toastString = String.format("%s%s", title, context.getString(R.string.notification_set));
            } else if (ringtoneType == RingtoneManager.TYPE_ALARM) {
                values.put(MediaStore.Audio.Media.IS_ALARM, true);
                toastString = String.format("%s%s", title, context.getString(R.string.alarm_set));
            } else {
                values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
                toastString = context.getString(R.string.ringtone_set);
            }
            Toast.makeText(context, toastString, Toast.LENGTH_SHORT).show();

            // Picks the MediaStore audio table that matches the file's path.
            Uri uri = MediaStore.Audio.Media.getContentUriForPath(outputFile.getAbsolutePath());
            Cursor cursor = contentResolver.query(uri, new String[]{BaseColumns._ID}, MediaStore.MediaColumns.DATA + "=?", new String[]{outputFile.getAbsolutePath()}, null);

            // If a row already exists for this path, it is updated in place and its id is reused;
            // otherwise a new row is inserted. If update throws, the existing id is still used, so
            // newUri points at the unchanged row.
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                long id = cursor.getLong(0);
                try {
                    contentResolver.update(uri, values, MediaStore.MediaColumns.DATA + "=?", new String[]{outputFile.getAbsolutePath()});
                    newUri = ContentUris.withAppendedId(uri, id);
                    cursor.close();
                } catch (Exception ex) {
                    newUri = ContentUris.withAppendedId(uri, id);
                    cursor.close();
                }
            } else {
                if (cursor != null) cursor.close();
                // insert can return null, in which case no default tone is set below.
                newUri = contentResolver.insert(uri, values);
            }

            // 100: assign the tone to a picked contact, 101: share the file
            if (ringtoneType == 100) {
                try {
                    // The URI is kept in a static until the contact pick returns with request code
                    // 1. Any Throwable, such as a null URI from a failed insert or a context that is
                    // no MainActivity, is toasted as a failure.
                    PendingContactHolder.contactUri = newUri.toString();

                    Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                    ((MainActivity) context).startActivityForResult(intent, 1);
                } catch (Throwable e) {
                    Toast.makeText(context, context.getString(R.string.toast_set_tone_not_possible), Toast.LENGTH_LONG).show();
                }
            } else if (ringtoneType == 101) {
                Intent viewIntent = new Intent(android.content.Intent.ACTION_SEND);
                viewIntent.setType("audio/*");
                viewIntent.putExtra(Intent.EXTRA_TEXT, "Best Ringtone 2018 Create By : " + context.getApplicationContext().getPackageName());
                Uri uriFile;
                // From API 23 the file is shared as a FileProvider content URI under the authority
                // packageName + ".provider"; older releases share a plain file URI.
                if (Build.VERSION.SDK_INT >= 23) {
                    uriFile = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", new File(outputFile.getAbsolutePath()));
                } else {
                    uriFile = Uri.fromFile(new File(outputFile.getAbsolutePath()));
                }
                viewIntent.putExtra(Intent.EXTRA_STREAM, uriFile);
                ((MainActivity) context).startActivity(Intent.createChooser(viewIntent, "Share audio File"));
            } else if (newUri != null) {
                // Writes newUri as the system default for ringtoneType; a null URI leaves the
                // default unchanged.
                RingtoneManager.setActualDefaultRingtoneUri(context, ringtoneType, newUri);
            }
        } else {
            // Shown for the "fail" result, and no MediaStore row is written.
            Toast.makeText(context, context.getString(R.string.toast_set_tone_not_possible), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onProgressUpdate(String... values) {
    }

    @Override
    public void onPreExecute() {
        // Runs on the main thread before doInBackground and is paired with the dismiss call at the
        // start of onPostExecute.
        AppLoader.show(context);
    }

    /**
     * fileReadable becomes the title used in MediaStore and in the toasts. A null downloadUrl
     * selects the raw-resource copy.
     */
    public RingtoneSetTask(String fileName, String fileReadable,  String downloadUrl, int ringtoneType, Context context) {
        this.fileName = fileName;
        this.title = fileReadable;
        this.downloadUrl = downloadUrl;
        this.ringtoneType = ringtoneType;
        this.context = context;
    }
}
