/*
 * Robolectric tests of the creations list. Each test starts with four files in the ring folder:
 * two 2000-byte MP3s, one 1024-byte MP3 and one 2000-byte text file. Only the two larger MP3s must
 * be listed, with the higher name first. The tests drive each row's options dialog to set sounds,
 * assign a contact tone, share and delete. They also check navigation to SelectedSim and the back
 * button.
 */
package app;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.media.RingtoneManager;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import cytetra.ringtonemaker.newringtones.setcallertune2020.R;
import cytetra.ringtonemaker.newringtones.setcallertune2020.activity.MyCreationActivity;
import cytetra.ringtonemaker.newringtones.setcallertune2020.activity.SelectedSim;
import ringtone.PendingContactHolder;

import static app.RingtoneListTest.idle;
import static app.RingtoneListTest.mediaRow;
import static app.RingtoneListTest.pickContact;
import static app.RingtoneListTest.read;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CreationsTest {
    public final Application app = RuntimeEnvironment.getApplication();
    public File older, newer;

    @Before
    public void setUp() throws Exception {
        // Runs before the files are written, so every test sees the same device data.
        DeviceData.install();
        File ringDir = MakeRingtoneTest.ringDir();
        // The leading number sets the order: "200_newer" sorts before "100_older", so newer is row
        // 0 and older is row 1.
        older = cut(ringDir, "100_older.mp3", 2000);
        newer = cut(ringDir, "200_newer.mp3", 2000);
        // Exactly 1024 bytes, so this file falls outside the over-1024 rule and must not be
        // listed.
        cut(ringDir, "300_tiny.mp3", 1024);
        // Large enough, but not an MP3, so it must be left out too.
        cut(ringDir, "400_notes.txt", 2000);
    }

    public static File cut(File dir, String name, int size) throws Exception {
        File file = new File(dir, name);
        byte[] data = new byte[size];
        // Each file is filled with the first character of its name, so files of equal size still
        // have different content; the share test relies on this when it compares bytes.
        Arrays.fill(data, (byte) name.charAt(0));
        Files.write(file.toPath(), data);
        return file;
    }

    public static MyCreationActivity open() {
        return Robolectric.buildActivity(MyCreationActivity.class).setup().get();
    }

    public static View row(MyCreationActivity creations, int position) {
        // Reads the row's view from the laid-out recycler view, which setup() has already measured
        // and laid out.
        return creations.recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Opens the options dialog of a row through its options icon. */
    public static Dialog options(MyCreationActivity creations, int position) {
        row(creations, position).findViewById(R.id.icon_options).performClick();
        // The dialog that the click opened is taken as the newest dialog Robolectric has seen.
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void theListHoldsTheMp3FilesOfOver1024BytesNewestNameFirst() {
        MyCreationActivity creations = open();
        // Only newer and older remain, in that order, after the size, type and name-order rules.
        assertEquals(Arrays.asList(newer.getPath(), older.getPath()), creations.adapter.paths);
        assertEquals(View.GONE, creations.emptyText.getVisibility());
        // The row title is the file name with its extension.
        assertEquals("200_newer.mp3", ((TextView) row(creations, 0).findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void withNoFileTheEmptyTextShows() {
        for (File file : MakeRingtoneTest.ringDir().listFiles()) file.delete();
        assertEquals(View.VISIBLE, open().emptyText.getVisibility());
    }

    @Test
    public void theRowAndItsOptionsIconOpenTheOptionsWithDelete() {
        MyCreationActivity creations = open();
        // Clicking the row itself, not only the icon, must open the options with the entry used by
        // the delete test showing.
        row(creations, 1).performClick();
        assertEquals(View.VISIBLE, ShadowDialog.getLatestDialog().findViewById(2131296504).getVisibility());
        assertTrue(options(creations, 0).isShowing());
    }

    @Test
    public void applySoundSetsTheDefaultOfEachType() {
        MyCreationActivity creations = open();
        // Each case is a dialog entry id, the RingtoneManager type it sets, the media flag
        // expected for it and the toast text.
        Object[][] cases = {
                {2131296506, RingtoneManager.TYPE_RINGTONE, "is_ringtone", "Successfully Set as Ringtone"},
                {2131296502, RingtoneManager.TYPE_ALARM, "is_alarm", "Successfully Set as Alarm"},
                {2131296505, RingtoneManager.TYPE_NOTIFICATION, "is_notification", "Successfully Set as Notification"}};
        for (Object[] c : cases) {
            // The options are reopened for each case, because each entry closes the dialog, as the
            // last check asserts.
            Dialog dialog = options(creations, 0);
            dialog.findViewById((int) c[0]).performClick();
            // The default for that type must be the URI that mediaRow gives for newer with the
            // given flag.
            assertEquals(mediaRow(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, newer, "200_newer", (String) c[2]), RingtoneManager.getActualDefaultRingtoneUri(app, (int) c[1]));
            assertEquals(c[3], ShadowToast.getTextOfLatestToast());
            assertFalse(dialog.isShowing());
        }
    }

    @Test
    public void aPickedContactGetsTheFileAsCustomRingtone() {
        MyCreationActivity creations = open();
        // Row 1 is older. Choosing the contact entry stores its path in
        // PendingContactHolder.pendingPath before any contact is picked.
        options(creations, 1).findViewById(2131296503).performClick();
        assertEquals(older.getPath(), PendingContactHolder.pendingPath);
        Uri contactUri = pickContact(creations, "Cy");
        try (Cursor contact = DeviceData.contacts.rows(contactUri, null)) {
            contact.moveToFirst();
            // The picked contact's custom ringtone must be the file URI of older.
            assertEquals(Uri.fromFile(older).toString(),
                    contact.getString(contact.getColumnIndexOrThrow(ContactsContract.Contacts.CUSTOM_RINGTONE)));
        }
        // The toast names both the file and the contact.
        assertEquals("100_older.mp3 assigned to Cy", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareOpensAChooserWithTheFilesProviderUri() throws Exception {
        MyCreationActivity creations = open();
        options(creations, 0).findViewById(2131296507).performClick();
        Intent chooser = shadowOf(creations).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real send intent as its EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("audio/*", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream must come from the app's ".provider" authority, not be a file URI.
        assertEquals(app.getPackageName() + ".provider", stream.getAuthority());
        // Reading the shared URI back must give exactly newer's bytes.
        assertArrayEquals(Files.readAllBytes(newer.toPath()), read(app.getContentResolver().openInputStream(stream)));
    }

    @Test
    public void deleteAsksFirstAndYesRemovesTheFileAndItsRow() {
        MyCreationActivity creations = open();
        options(creations, 0).findViewById(2131296504).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The first button of the confirm dialog only closes it; the file must still exist.
        confirm.findViewById(2131296345).performClick();
        assertFalse(confirm.isShowing());
        assertTrue(newer.exists());

        options(creations, 0).findViewById(2131296504).performClick();
        ShadowDialog.getLatestDialog().findViewById(2131296346).performClick();
        // After idle(), both the file and its row must be gone, leaving older as the only path and
        // one laid-out row.
        idle();
        assertFalse(newer.exists());
        assertEquals(Arrays.asList(older.getPath()), creations.adapter.paths);
        assertEquals(1, creations.recyclerView.getChildCount());

        options(creations, 0).findViewById(2131296504).performClick();
        ShadowDialog.getLatestDialog().findViewById(2131296346).performClick();
        assertFalse(older.exists());
        // Deleting the last file must show this toast.
        assertEquals("No Video Found..", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void navigation() {
        MyCreationActivity creations = open();
        Dialog dialog = options(creations, 0);
        // This entry must open SelectedSim and close the options dialog.
        dialog.findViewById(2131296500).performClick();
        assertEquals(SelectedSim.class.getName(), shadowOf(creations).getNextStartedActivity().getComponent().getClassName());
        assertFalse(dialog.isShowing());

        dialog = options(creations, 0);
        // This entry only closes the dialog.
        dialog.findViewById(2131296423).performClick();
        assertFalse(dialog.isShowing());

        creations.findViewById(R.id.back_button_creation).performClick();
        // The back button finishes the creations screen.
        assertTrue(creations.isFinishing());
    }
}
