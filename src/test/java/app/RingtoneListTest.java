/*
 * Drives the main ringtone list end to end under Robolectric. It covers the first-launch database
 * copy and preview playback. It also covers the per-row options dialog, which sets a bundled tone
 * as ringtone, alarm, notification or contact ringtone, shares it or opens other screens, and the
 * storage, contacts and write-settings permission flows. setUp runs AsyncTasks inline, makes every
 * player report 1.5 seconds, mounts external storage and reinstalls DeviceData. Results are read
 * back from DeviceData's media and contacts tables, RingtoneManager defaults, started intents,
 * toasts and the latest dialog. idle is also used by MakeRingtoneTest.
 */
package app;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.time.Duration;
import java.util.Arrays;

import app.ringtone.RingtoneListAdapter;
import cytetra.ringtonemaker.newringtones.setcallertune2020.R;
import cytetra.ringtonemaker.newringtones.setcallertune2020.activity.MainActivity;
import cytetra.ringtonemaker.newringtones.setcallertune2020.activity.MyMusicActivity;
import cytetra.ringtonemaker.newringtones.setcallertune2020.activity.SelectedSim;
import ringtone.PendingContactHolder;
import ringtone.RingtoneSetTask;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RingtoneListTest {
    /**
     * The permissions that launch asks for with request code 123, in this order, as
     * aDeniedStorageResultToastsAndFinishes checks.
     */
    public static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_CONTACTS, Manifest.permission.READ_CONTACTS, Manifest.permission.RECORD_AUDIO};
    public final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // A 1500 ms length lets theListIsRefreshedWhenPlaybackEnds pass the end by idling for 1600
        // ms.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1500, 0));
        // Mounted storage lets the copies and the app folders be written under the folder
        // DeviceData.install set up.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        DeviceData.install();
    }

    public static void idle() {
        // Runs every task that is due on the main looper, so work the app posts there has finished
        // before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static MainActivity launch() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return main;
    }

    public static View row(MainActivity main, int position) {
        return main.recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The drawable resource that a row's play control shows. */
    public static int playControl(MainActivity main, int position) {
        // The shadow records which resource the drawable was loaded from, so the play and pause
        // icons can be compared by resource id.
        return shadowOf(((ImageView) row(main, position).findViewById(R.id.button)).getDrawable()).getCreatedFromResId();
    }

    /** Opens the row's options dialog and taps one of its rows. */
    public static void option(MainActivity main, int position, int optionId) {
        row(main, position).findViewById(R.id.icon_options).performClick();
        // The option is looked up in the latest dialog, so it must be the options dialog the
        // previous click opened.
        ShadowDialog.getLatestDialog().findViewById(optionId).performClick();
        idle();
    }

    /** The next activity started for a result, past the permission requests. */
    public static ShadowActivity.IntentForResult startedForResult(Activity activity) {
        // Robolectric records permission requests as activities started for a result. These are
        // skipped, and null comes back when nothing else was started.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        while (started != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(started.intent.getAction())) {
            started = shadowOf(activity).getNextStartedActivityForResult();
        }
        return started;
    }

    public DataSource raw(int id) {
        // The form of data source the player is expected to be given for a raw resource of this
        // package.
        return DataSource.toDataSource("android.resource://" + app.getPackageName() + "/" + id);
    }

    public void allowWriteSettings(boolean allowed) {
        // ERRORED stands for the write-settings grant being off for this app's uid and package.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OP_WRITE_SETTINGS, Process.myUid(),
                app.getPackageName(), allowed ? AppOpsManager.MODE_ALLOWED : AppOpsManager.MODE_ERRORED);
    }

    /** The copy that RingtoneSetTask makes of a bundled tone, under the app's name. */
    public static File copyOf(String fileName) {
        return new File(Environment.getExternalStorageDirectory(), "Tone Picker and Cutter/" + fileName);
    }

    /** The uri under base of the MediaStore row of a file, checked to carry the given title and flag. */
    public static Uri mediaRow(Uri base, File file, String title, String flag) {
        // The row is found by its file path. Column 0 is _id, because the files table declares _id
        // first and a null projection returns all columns.
        try (Cursor row = DeviceData.media.rows(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "_data = ?", file.getPath())) {
            assertTrue(file + " has a MediaStore row", row.moveToFirst());
            assertEquals(title, row.getString(row.getColumnIndexOrThrow("title")));
            assertEquals(1, row.getInt(row.getColumnIndexOrThrow(flag)));
            // The id is appended under the given base uri, which gives the form compared with the
            // default ringtone and contact values.
            return Uri.withAppendedPath(base, row.getString(0));
        }
    }

    /** The MediaStore row of a copy that RingtoneSetTask made. */
    public static Uri copyRow(File copy, String title, String flag) {
        // getContentUriForPath picks the internal or external media uri from the file's path, so
        // the expected uri follows where the copy was written.
        return mediaRow(MediaStore.Audio.Media.getContentUriForPath(copy.getPath()), copy, title, flag);
    }

    public static byte[] read(InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        // The stream is closed here so that callers can pass a freshly opened one inline.
        in.close();
        return out.toByteArray();
    }

    @Test
    public void firstLaunchCopiesTheDatabaseAndTitlesRowsFromShowName() {
        File database = app.getDatabasePath("ringtones.db");
        // DeviceData.install does not touch the database, so this also relies on the app's
        // database being absent when each test starts.
        assertFalse(database.exists());
        MainActivity main = launch();
        assertTrue(database.exists());
        // The stored version records which database copy was installed.
        assertEquals(3, main.prefs.getInt("lastVersion", 0));
        assertEquals("Rising Chime", ((TextView) row(main, 1).findViewById(R.id.label)).getText().toString());
    }

    @Test
    public void previewPlaysTheRowsRawSoundAndThePlayButtonStopsOrSwitchesIt() throws Exception {
        MainActivity main = launch();
        // Tapping the row starts tone1, and the playing row is disabled as its mark.
        row(main, 0).findViewById(R.id.play_row).performClick();
        idle();
        assertTrue(MainActivity.mediaPlayer.isPlaying());
        assertEquals(raw(R.raw.tone1), shadowOf(MainActivity.mediaPlayer).getDataSource());
        assertFalse("the playing row is marked", row(main, 0).findViewById(R.id.play_row).isEnabled());

        // Tapping another row's button switches the source and moves the pause icon and the mark
        // to that row.
        row(main, 1).findViewById(R.id.button).performClick();
        idle();
        assertEquals(raw(R.raw.tone2), shadowOf(MainActivity.mediaPlayer).getDataSource());
        assertTrue(row(main, 0).findViewById(R.id.play_row).isEnabled());
        assertEquals(R.drawable.play1, playControl(main, 0));
        assertFalse(row(main, 1).findViewById(R.id.play_row).isEnabled());
        assertEquals(R.drawable.pause1, playControl(main, 1));

        // Tapping the same button again stops playback and clears the current path, so no row
        // stays marked.
        row(main, 1).findViewById(R.id.button).performClick();
        idle();
        assertFalse(MainActivity.mediaPlayer.isPlaying());
        assertNull(RingtoneListAdapter.currentPath);
        assertTrue(row(main, 1).findViewById(R.id.play_row).isEnabled());
        assertEquals(R.drawable.play1, playControl(main, 1));
    }

    @Test
    public void theListIsRefreshedWhenPlaybackEnds() {
        MainActivity main = launch();
        row(main, 2).findViewById(R.id.play_row).performClick();
        idle();
        assertFalse(row(main, 2).findViewById(R.id.play_row).isEnabled());
        // Idling past the 1500 ms length makes the player finish, and the list refresh then
        // re-enables the row.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        assertFalse(MainActivity.mediaPlayer.isPlaying());
        assertTrue(row(main, 2).findViewById(R.id.play_row).isEnabled());
    }

    @Test
    public void optionsSetTheToneAsRingtoneAlarmAndNotification() throws Exception {
        MainActivity main = launch();
        // Each case gives the row, the id of the option tapped, the raw sound it must copy, the
        // RingtoneManager type, the MediaStore flag column and the toast.
        Object[][] cases = {
                {0, 2131296506, R.raw.tone1, RingtoneManager.TYPE_RINGTONE, "is_ringtone", "Morning Bell set as ringtone"},
                {1, 2131296502, R.raw.tone2, RingtoneManager.TYPE_ALARM, "is_alarm", "Rising Chime set as alarm tone"},
                {2, 2131296505, R.raw.tone3, RingtoneManager.TYPE_NOTIFICATION, "is_notification", "Low Hum set as notification tone"}};
        for (Object[] c : cases) {
            int position = (int) c[0];
            option(main, position, (int) c[1]);
            File copy = copyOf(main.adapter.items.get(position).fileName);
            // The copy on storage must match the bundled sound byte for byte.
            assertArrayEquals(read(app.getResources().openRawResource((int) c[2])), read(new FileInputStream(copy)));
            Uri row = copyRow(copy, main.adapter.items.get(position).title, (String) c[4]);
            // The system default for the type must point to the copy's own media row, flagged for
            // that use.
            assertEquals(row, RingtoneManager.getActualDefaultRingtoneUri(app, (int) c[3]));
            assertEquals(c[5], ShadowToast.getTextOfLatestToast());
            // Each option must close its dialog, or the next case's option tap would look in a
            // stale dialog.
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        }
    }

    @Test
    public void aToneWithNoBundledSoundFailsWithAToast() {
        MainActivity main = launch();
        // There is no bundled sound for this name, so the task fails before anything is copied.
        new RingtoneSetTask("missing.mp3", "Missing", null, RingtoneManager.TYPE_RINGTONE, main).execute("");
        idle();
        assertEquals(app.getString(R.string.toast_set_tone_not_possible), ShadowToast.getTextOfLatestToast());
        assertFalse(copyOf("missing.mp3").exists());
    }

    @Test
    public void withoutWriteSettingsTheDialogSendsTheUserToTheSystemScreenAndThePendingToneIsApplied() {
        allowWriteSettings(false);
        MainActivity main = launch();
        // Without write permission, the ringtone option shows the settings dialog instead of
        // copying anything.
        option(main, 1, 2131296506);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.DIALOG_Message), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertFalse(copyOf("tone2.mp3").exists());

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        // The positive button opens the system write-settings screen for this package with request
        // code 3 and leaves the tone name pending.
        ShadowActivity.IntentForResult settings = startedForResult(main);
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, settings.intent.getAction());
        assertEquals("package:" + app.getPackageName(), settings.intent.getDataString());
        assertEquals(3, settings.requestCode);
        assertEquals("tone2.mp3", PendingContactHolder.pendingPath);

        allowWriteSettings(true);
        // Once the grant is on, the result coming back applies the pending tone as the ringtone
        // without another tap.
        shadowOf(main).receiveResult(settings.intent, Activity.RESULT_OK, null);
        idle();
        assertEquals(copyRow(copyOf("tone2.mp3"), "Rising Chime", "is_ringtone"),
                RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_RINGTONE));
    }

    /** Picks the contact in the picker that the activity opened, and returns its row's uri. */
    public static Uri pickContact(Activity main, String name) {
        ShadowActivity.IntentForResult picker = startedForResult(main);
        // The picker must be a pick on Contacts with request code 1. The returned uri stands in
        // for what the user chose.
        assertEquals(Intent.ACTION_PICK, picker.intent.getAction());
        assertEquals(ContactsContract.Contacts.CONTENT_URI, picker.intent.getData());
        assertEquals(1, picker.requestCode);
        ContentValues contact = new ContentValues();
        contact.put(ContactsContract.Contacts.DISPLAY_NAME, name);
        // insert appends the new row id, which DeviceData.withId matches when the app updates that
        // contact.
        Uri contactUri = DeviceData.contacts.insert(ContactsContract.Contacts.CONTENT_URI, contact);
        shadowOf(main).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(contactUri));
        idle();
        return contactUri;
    }

    @Test
    public void aContactGetsTheToneAsCustomRingtone() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS);
        MainActivity main = launch();
        // The contact option with both contact permissions granted goes straight to the picker.
        option(main, 0, 2131296503);
        Uri contactUri = pickContact(main, "Ann");
        try (Cursor contact = DeviceData.contacts.rows(contactUri, null)) {
            contact.moveToFirst();
            // The contact's custom ringtone must be the string form of the copy's media row uri.
            assertEquals(copyRow(copyOf("tone1.mp3"), "Morning Bell", "is_ringtone").toString(),
                    contact.getString(contact.getColumnIndexOrThrow(ContactsContract.Contacts.CUSTOM_RINGTONE)));
        }
        assertEquals("Morning Bell assigned to Ann", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutContactPermissionsTheyAreRequestedAndGrantingBothGoesOn() {
        MainActivity main = launch();
        // Without contact permissions, both are requested with code 1 and no picker opens yet.
        option(main, 2, 2131296503);
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertEquals(1, request.requestCode);
        assertEquals(Arrays.asList(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS),
                Arrays.asList(request.requestedPermissions));
        assertNull(startedForResult(main));

        shadowOf(app).grantPermissions(request.requestedPermissions);
        // Granting alone is not enough; the activity acts only once the result callback reports
        // both as granted.
        main.onRequestPermissionsResult(1, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        idle();
        pickContact(main, "Bo");
        assertEquals("Low Hum assigned to Bo", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareOpensAChooserWithTheFileProviderUriOfTheCopy() throws Exception {
        MainActivity main = launch();
        // The share option copies the tone and sends it through the app's FileProvider.
        option(main, 0, 2131296507);
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(app.getPackageName() + ".provider", stream.getAuthority());
        // Opening the shared uri must give the bundled bytes, so the provider serves the copy that
        // was just made.
        assertArrayEquals(read(app.getResources().openRawResource(R.raw.tone1)), read(app.getContentResolver().openInputStream(stream)));
    }

    @Test
    public void withStoragePermissionsTheAppFoldersAreCreated() {
        shadowOf(app).grantPermissions(STORAGE);
        // install emptied storage, so the app folder must be created by launch itself.
        assertFalse(new File(PendingContactHolder.appDir).exists());
        launch();
        assertTrue(new File(PendingContactHolder.ringDir).isDirectory());
    }

    @Test
    public void aDeniedStorageResultToastsAndFinishes() {
        MainActivity main = launch();
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertEquals(123, request.requestCode);
        assertEquals(Arrays.asList(STORAGE), Arrays.asList(request.requestedPermissions));
        int[] results = new int[STORAGE.length];
        // One denied permission out of five is enough to finish the activity.
        results[0] = PackageManager.PERMISSION_DENIED;
        main.onRequestPermissionsResult(123, STORAGE, results);
        assertTrue(main.isFinishing());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("My App cannot run without Storage Permissions."));
    }

    @Test
    public void grantingTheWriteSettingsRequestOpensTheWriteSettingsDialog() {
        allowWriteSettings(false);
        MainActivity main = launch();
        String[] requested = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // Code 5 with a granted result stores the grant in prefs and, with write settings off,
        // shows the write-settings dialog.
        main.onRequestPermissionsResult(5, requested, new int[]{PackageManager.PERMISSION_GRANTED});
        idle();
        assertTrue(main.prefs.getBoolean("permission", false));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(app.getString(R.string.DIALOG_Message), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(MainActivity.MANAGE_WRITE_SETTINGS, startedForResult(main).requestCode);

        // A denial is asked again only while the system would still show the request.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(requested[0], true);
        // The rationale flag decides whether a denial is asked again: true brings a new request
        // with code 5.
        main.onRequestPermissionsResult(5, requested, new int[]{PackageManager.PERMISSION_DENIED});
        ShadowActivity.PermissionsRequest again = shadowOf(main).getLastRequestedPermission();
        assertEquals(5, again.requestCode);
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(requested[0], false);
        main.onRequestPermissionsResult(5, requested, new int[]{PackageManager.PERMISSION_DENIED});
        // With the rationale flag off, no new request is made, so the last recorded request is the
        // same object.
        assertSame(again, shadowOf(main).getLastRequestedPermission());

        // Once the grant is stored, the next launch goes straight to the dialog.
        launch();
        // A fresh launch reads the stored grant and shows a new write-settings dialog at once.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(ShadowDialog.getLatestDialog() == dialog);
    }

    @Test
    public void navigation() {
        MainActivity main = launch();
        // The floating button opens the music list.
        main.fab.performClick();
        assertEquals(MyMusicActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        option(main, 0, 2131296500);
        assertEquals(SelectedSim.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        row(main, 0).findViewById(R.id.icon_options).performClick();
        Dialog options = ShadowDialog.getLatestDialog();
        // This option only closes the dialog.
        options.findViewById(2131296423).performClick();
        assertFalse(options.isShowing());

        // The back button finishes the main activity.
        main.backButton.performClick();
        assertTrue(main.isFinishing());
    }
}
