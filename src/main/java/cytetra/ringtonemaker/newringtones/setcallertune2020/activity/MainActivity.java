/*
 * Main screen that lists the ringtones of the current category from RingtoneLoader in a
 * RecyclerView, and runs ad loading, a first-run database copy and the permission flows. onCreate
 * sets up ads from SplashActivity.adConfig (AdMob and/or Facebook interstitials and an AdMob
 * banner), fills the list, runs VersionUpdateTask while the stored lastVersion is below 3,
 * replaces the shared static MediaPlayer, and starts the write-settings and storage permission
 * requests. Answers arrive through onActivityResult (contact picker, system write-settings screen)
 * and onRequestPermissionsResult, which carry on with work held in PendingContactHolder's static
 * fields by starting RingtoneSetTask or assigning a ringtone to a contact.
 */
package cytetra.ringtonemaker.newringtones.setcallertune2020.activity;

import loader.AppLoader;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cytetra.ringtonemaker.newringtones.setcallertune2020.R;
import cytetra.ringtonemaker.newringtones.setcallertune2020.splashnative.MyApplication;
import cytetra.ringtonemaker.newringtones.setcallertune2020.splashnative.SplashActivity;

import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import listeners.BackButtonListener;
import listeners.FabClickListener;
import listeners.FbAdListener;
import listeners.HandlerCallback;
import listeners.InterstitialListener;
import listeners.WriteSettingsNegativeListener;
import listeners.WriteSettingsPositiveListener;

import app.ringtone.RingtoneListAdapter;

import database.RingtoneLoader;

import ringtone.PendingContactHolder;
import ringtone.RingtoneSetTask;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MainActivity extends AppCompatActivity {
    public ImageView backButton;
    public FloatingActionButton fab;
    public RingtoneListAdapter adapter;
    public RecyclerView recyclerView;


    /**
     * Messages go to a HandlerCallback bound to this activity; onRequestPermissionsResult posts
     * message 0 each time a write-settings grant is stored.
     */
    public Handler handler = new Handler(new HandlerCallback(this));
    /**
     * Category id passed to RingtoneLoader.getRingtones as a string; it starts at 1.
     */
    public int selection = 1;

    public SharedPreferences prefs;
    public RingtoneLoader ringtoneLoader;
    public InterstitialAd interstitialAd;

    /**
     * Static, so it outlives any single instance: onCreate releases the one left by an earlier
     * instance before making a new one, and onPause pauses it.
     */
    public static MediaPlayer mediaPlayer;

    /**
     * AdMob interstitial; it is created only when adConfig turns AdMob on, and stays null
     * otherwise, which is why each use checks it first.
     */
    public com.google.android.gms.ads.InterstitialAd interstitialHelper;

    /**
     * Asks for a Facebook interstitial only when one exists and is not already loaded, so an ad
     * that is ready is not requested a second time.
     */
    public static void loadInterstitialIfNeeded(MainActivity activity) {

        if (activity.interstitialAd != null) {
            if (!activity.interstitialAd.isAdLoaded()) {
                activity.interstitialAd.loadAd();
            }
        }
    }


    /**
     * Requests a fresh AdMob interstitial; does nothing when AdMob was off when the screen was
     * created.
     */
    public static void loadAdMobInterstitial(MainActivity activity) {

        if (activity.interstitialHelper != null) {
            AdRequest adRequest = new AdRequest.Builder().build();
            activity.interstitialHelper.loadAd(adRequest);
        }

    }



    @Override
    public void onBackPressed() {
        // The back press is handled first, then a loaded Facebook interstitial is shown over it;
        // an ad that is still loading is skipped.
        super.onBackPressed();
        if (interstitialAd != null && interstitialAd.isAdLoaded())
            interstitialAd.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);


        // With no adConfig, no ad object is created, and the null checks in the ad helpers keep
        // the screen working without ads.
        if (SplashActivity.adConfig != null) {

            // A value of 1 turns on the AdMob interstitial and banner; any other value leaves
            // interstitialHelper null.
            if (SplashActivity.adConfig.getIsAdmobEnable() == 1) {

                interstitialHelper = new com.google.android.gms.ads.InterstitialAd(MainActivity.this);
                interstitialHelper.setAdUnitId(SplashActivity.adConfig.getAdMobInter());
                interstitialHelper.setAdListener(new InterstitialListener(this));

                if (interstitialHelper != null) {
                    AdRequest adRequest = new AdRequest.Builder().build();
                    interstitialHelper.loadAd(adRequest);
                }
                FrameLayout frameLayout = findViewById(R.id.adsView);
                MyApplication.loadAdManagerBanner(this, frameLayout, SplashActivity.adConfig.getAdMobBanner());
            }

            if (SplashActivity.adConfig.getIsfbEnable() == 1) {

                // A new Facebook interstitial is built only when none exists or the current one
                // has not loaded, so a loaded ad is kept as it is.
                if (interstitialAd == null || !interstitialAd.isAdLoaded()) {
                    interstitialAd = new InterstitialAd(MainActivity.this, SplashActivity.adConfig.getFbInter());
                    interstitialAd.setAdListener(new FbAdListener(this));
                }
                loadInterstitialIfNeeded(this);
            }
        }

        backButton = findViewById(R.id.back_button);
        backButton.setOnClickListener(new BackButtonListener(this));

        recyclerView = findViewById(R.id.ringTonesList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));

        // Initialize Database
        ringtoneLoader = new RingtoneLoader(getApplicationContext());
        Log.e( "print",  "getListRecycleData: "+ringtoneLoader.getRingtones(selection+"").size() );
        // selection + "" turns the int category into the string key the loader takes, so 1 becomes
        // "1".
        adapter = new RingtoneListAdapter(this, ringtoneLoader.getRingtones(selection + ""));
        recyclerView.setAdapter(adapter);

        fab = findViewById(R.id.fab);
        prefs = PreferenceManager.getDefaultSharedPreferences(this.getApplicationContext());

        // lastVersion defaults to 0, so a first run (0 < 3) starts the database copy;
        // VersionUpdateTask stores 3 when it finishes, and later launches skip the copy until
        // currentVersion is raised above the stored value.
        int currentVersion = 3;
        int lastVersion = prefs.getInt("lastVersion", 0);
        if (currentVersion > lastVersion) {
            new VersionUpdateTask(this).execute(new String[]{""});
        }

        adapter.notifyDataSetChanged();
        // A player left by an earlier instance, as on rotation, is released before it is replaced.
        if (mediaPlayer != null) mediaPlayer.release();
        mediaPlayer = new MediaPlayer();
        mediaPlayer.stop();
        // Below API 23, or once the grant flag is stored, the dialog path runs directly (and below
        // 23 showWriteSettingsDialog does nothing); otherwise the runtime request goes first.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || prefs.getBoolean("permission", false)) {
            promptWriteSettings(MainActivity.this);
        } else requestWriteSettings();
        fab.setOnClickListener(new FabClickListener(this));

        // Folders are created only when all five permissions checked by hasStoragePermissions are
        // held; otherwise the request is sent, and this create makes no folders.
        if (hasStoragePermissions()) {
            createStorageFolders();
        } else requestStoragePermissions();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebinds every row each time the screen returns to the foreground.
        adapter.notifyDataSetChanged();
        Log.d("Log", selection + "");
    }

    /**
     * Creates and copies the ringtone database on a worker thread while AppLoader shows progress,
     * then records version 3 so onCreate skips the copy on later launches; as an inner class it
     * uses the activity's prefs.
     */
    class VersionUpdateTask extends AsyncTask {
        public Context context;
        public RingtoneLoader store;

        public VersionUpdateTask(Context context) {
            this.context = context;
            store = new RingtoneLoader(context);
        }

        @Override
        public Object doInBackground(Object[] params) {
            String[] strings = (String[]) params;
            // createDatabase must run before copyDatabase; both run on the worker thread, not the
            // main thread.
            store.createDatabase();
            store.copyDatabase();
            return null;
        }

        @Override
        public void onPreExecute() {
            AppLoader.show(context);
        }

        @Override
        public void onPostExecute(Object o) {
            String str = (String) o;
            AppLoader.dismiss();

            SharedPreferences.Editor editor = prefs.edit();
            // Written only after the copy has finished, so if the process dies mid-copy
            // lastVersion stays below 3 and the copy runs again on the next launch.
            editor.putInt("lastVersion", 3);
            editor.apply();
        }
    }

    /**
     * appDir is made before ringDir because mkdir creates one level only, so a ringDir under
     * appDir needs its parent to exist first.
     */
    public void createStorageFolders() {

        new PendingContactHolder();
       // Without mounted external storage no folders are made and a toast is shown instead.
       if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File appFolder = new File(PendingContactHolder.appDir);
            if (!appFolder.exists()) appFolder.mkdir();
            File creationsFolder = new File(PendingContactHolder.ringDir);
            if (!creationsFolder.exists()) creationsFolder.mkdir();
        } else Toast.makeText(this, "ad_no SD Card", Toast.LENGTH_LONG).show();
    }

    /**
     * Shows the AdMob interstitial only once it has loaded; an ad still loading, or AdMob turned
     * off, leaves the call with no effect.
     */
    public void showInterstitialIfReady() {
        if (interstitialHelper != null) {
            if (interstitialHelper.isLoaded()) {
                interstitialHelper.show();
            }
        }
    }



    @SuppressLint({"NewApi", "WrongConstant"})
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1 is the contact picker's result; MANAGE_WRITE_SETTINGS (3) is the return from
        // the system write-settings screen.
        switch (requestCode) {
            // contact picked
            case 1:
                if (resultCode == Activity.RESULT_OK) {
                    // The ringtone URI and title come from PendingContactHolder's static fields,
                    // not from the result intent.
                    assignToContact(this, data, PendingContactHolder.contactUri, PendingContactHolder.pendingName);
                }
                break;
            case MANAGE_WRITE_SETTINGS:
                // The pending ringtone task runs with pendingPath, pendingName and pendingMode
                // only if the setting was really granted; backing out of the screen leaves the
                // ringtone unset.
                if (Settings.System.canWrite(this)) {
                    new RingtoneSetTask(PendingContactHolder.pendingPath, PendingContactHolder.pendingName, null, PendingContactHolder.pendingMode, this).execute(new String[]{""});
                }
                break;
        }
    }

    /**
     * Gives the contact in a contact picker's result the ringtone at ringtoneUri and toasts the
     * title with the contact's name; a failure is toasted instead.
     */
    public static void assignToContact(Activity activity, Intent data, String ringtoneUri, String title) {
        try {
            Uri contactData = data.getData();
            // The picker's URI is queried for its id and display name; a null URI, a null or empty
            // cursor or a missing column throws, and the catch turns that into a toast of the
            // exception message.
            Cursor cursor = activity.getContentResolver().query(contactData, new String[]{ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME}, null, null, null);
            cursor.moveToFirst();
            String contactId = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.Contacts._ID));
            String contactName = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.Contacts.DISPLAY_NAME));
            cursor.close();
            ContentValues values = new ContentValues();
            values.put(ContactsContract.Contacts.CUSTOM_RINGTONE, ringtoneUri);
            // The custom ringtone is written to the contacts table row whose _id matches the
            // picked contact.
            activity.getContentResolver().
                    update(ContactsContract.Contacts.CONTENT_URI,
                            values,
                            "_id = ?",
                            new String[]{contactId});
            // The toast reads the title, then the assigned-text string resource, then the contact
            // name, joined by single spaces.
            Toast.makeText(activity, title + " " + activity.getString(R.string.tunes_assigned_to_toast) + " " + contactName, Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            Toast.makeText(activity, e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    public void requestWriteSettings() {
        List<String> settingsPermissions = new ArrayList<>();
        int currSettingsPermission = checkSelfPermission(Manifest.permission.WRITE_SETTINGS);
        if (currSettingsPermission != PackageManager.PERMISSION_GRANTED)
            settingsPermissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The request goes out only when the list is not empty; its answer comes back under
        // PERMISSION_REQUEST_WRITE_SETTINGS (5).
        if (!settingsPermissions.isEmpty()) {
            String[] permissions = settingsPermissions.toArray(new String[settingsPermissions.size()]);
            requestPermissions(permissions, PERMISSION_REQUEST_WRITE_SETTINGS);
        }
        // Once a grant flag is stored, the system write-settings dialog is offered as well.
        if (prefs.getBoolean("permission", false)) {
            promptWriteSettings(this);
        }
    }

    public void requestContactPermissions() {
        // Read and write are asked for together in this order, and onRequestPermissionsResult
        // reads their results at indexes 0 and 1 to match.
        String[] perms = {Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS};
        ActivityCompat.requestPermissions(this, perms, PERMISSION_REQUEST_CODE_CONTACTS);
    }

    public boolean hasContactPermissions() {
        return (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_CONTACTS) == PackageManager.PERMISSION_GRANTED);
    }

    public static void promptWriteSettings(MainActivity activity) {
        activity.showWriteSettingsDialog();
    }

    public final void showWriteSettingsDialog() {
        // Shows the dialog only on API 23 and up while the app cannot yet change system settings;
        // in every other case the method does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.System.canWrite(this)) {
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
            dialogBuilder.setTitle(getString(R.string.DIALOG_TITLE));
            dialogBuilder.setMessage(getString(R.string.DIALOG_Message));
            dialogBuilder.setPositiveButton(this.getResources().getString(R.string.DIALOG_ok), new WriteSettingsPositiveListener(this));
            dialogBuilder.setNegativeButton(this.getResources().getString(R.string.DIALOG_dismiss), new WriteSettingsNegativeListener(this));
            AlertDialog dialog = dialogBuilder.create();
            dialog.show();
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // Pauses the shared static player each time the screen leaves the foreground.
        mediaPlayer.pause();
    }



    /**
     * Collects whichever of five runtime permissions are missing and requests them together under
     * PERMISSION_REQUEST_CODE (123); below API 23 nothing is requested, since those permissions
     * are granted at install time.
     */
    public void requestStoragePermissions() {
        int version = Build.VERSION.SDK_INT;
        if (version >= Build.VERSION_CODES.M) {
            List<String> storagePermissions = new ArrayList<>();
            List<String> permsList = new ArrayList<>();
            if (!addPermissionIfMissing(storagePermissions, Manifest.permission.WRITE_EXTERNAL_STORAGE))
                permsList.add("Write Storage");

            if (!addPermissionIfMissing(storagePermissions, Manifest.permission.READ_EXTERNAL_STORAGE))
                permsList.add("Read Storage");
            if (!addPermissionIfMissing(storagePermissions, Manifest.permission.WRITE_CONTACTS))
                permsList.add("Write Contacts");
            if (!addPermissionIfMissing(storagePermissions, Manifest.permission.READ_CONTACTS))
                permsList.add("Read Contacts");
            if (!addPermissionIfMissing(storagePermissions, Manifest.permission.RECORD_AUDIO))
                permsList.add("Record Audio");
            if (storagePermissions.size() > 0) {
                String[] permissionsNotGranted = storagePermissions.toArray(new String[storagePermissions.size()]);
                requestPermissions(permissionsNotGranted, PERMISSION_REQUEST_CODE);
            }
        }
    }

    /**
     * Adds the permission to permsList when it is not granted; returns false only when it was
     * missing and the system would show no rationale (a first ask, or a "don't ask again" denial),
     * and true otherwise, including below API 23.
     */
    public boolean addPermissionIfMissing(List<String> permsList, String permission) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                permsList.add(permission);
                if (!shouldShowRequestPermissionRationale(permission)) return false;
            }
        }
        return true;
    }

    public boolean hasStoragePermissions() {
        // All five must be granted; a single missing one makes the result false.
        return ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_CONTACTS) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Request codes for the permission prompts: 5 for write settings, 1 for contacts, 123 for the
     * storage set and 121 for audio; 3 is the activity-result code of the write-settings screen.
     * Code 1 is also the contact picker's, but that arrives through onActivityResult, so the two
     * never meet.
     */
    private static final int PERMISSION_REQUEST_WRITE_SETTINGS = 5;
    public static final int MANAGE_WRITE_SETTINGS = 3;
    private static final int PERMISSION_REQUEST_CODE_CONTACTS = 1;
    private static final int PERMISSION_REQUEST_CODE = 123;
    private static final int RECORD_AUDIO_REQUEST_CODE = 121;


    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String permissions[], @NonNull int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_REQUEST_WRITE_SETTINGS:
                // Every granted entry stores the flag and posts a handler message; a denied entry
                // requests again only while the system would still ask the user, so a denial
                // that the system gives at once (do not ask again) ends the loop.
                for (int i = 0; i < permissions.length; i++) {
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        SharedPreferences.Editor editor = prefs.edit();
                        editor.putBoolean("permission", true);
                        editor.apply();
                        handler.sendEmptyMessage(0);
                    } else if (grantResults[i] == PackageManager.PERMISSION_DENIED && shouldShowRequestPermissionRationale(permissions[i])) {
                        requestWriteSettings();
                    }
                }
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
            case PERMISSION_REQUEST_CODE_CONTACTS:
                Boolean canReadContacts = null;
                // An empty result array means the request was interrupted, and then nothing is
                // started or asked again.
                if (grantResults.length>0) {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        canReadContacts = true;
                    }
                    Boolean canWriteContacts = null;
                    // Index 1 is WRITE_CONTACTS, the second entry of the two-entry request in
                    // requestContactPermissions.
                    if (grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                        canWriteContacts = true;
                    }
                    // With both granted, RingtoneSetTask runs with the stored "url" pref and mode
                    // 100; if either is denied, the contact request is sent again.
                    if (canReadContacts != null && canWriteContacts != null) {
                        new RingtoneSetTask(PendingContactHolder.pendingPath, PendingContactHolder.pendingName, prefs.getString("url", null), 100, this).execute(new String[]{""});
                    } else requestContactPermissions();
                }
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;

            case PERMISSION_REQUEST_CODE:
                // Write and read storage are seeded as granted, so a permission missing from this
                // result counts as granted and only returned entries can mark one denied; for
                // example, a result of WRITE denied gives WRITE=-1 and READ=0, which leads to the
                // toast and finish.
                HashMap<String, Integer> permissionResults = new HashMap<>();
                permissionResults.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
                permissionResults.put(Manifest.permission.READ_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
                for (int i = 0; i < permissions.length; i++)
                    permissionResults.put(permissions[i], grantResults[i]);
                if (permissionResults.get(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || permissionResults.get(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(getApplicationContext(), "My App cannot run without Storage Permissions.\nRelaunch My App or allow permissions in Applications Settings", Toast.LENGTH_LONG).show();
                    // Closes the screen, because the app cannot work without storage access.
                    finish();
                }
                break;

            case RECORD_AUDIO_REQUEST_CODE:
                // Uses the same seeding and storage check as code 123, so a denied audio
                // permission alone does not close the screen.
                HashMap<String, Integer> permissionResultsRecordAudio = new HashMap<>();
                permissionResultsRecordAudio.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
                permissionResultsRecordAudio.put(Manifest.permission.READ_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
                for (int i = 0; i < permissions.length; i++)
                    permissionResultsRecordAudio.put(permissions[i], grantResults[i]);
                if (permissionResultsRecordAudio.get(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || permissionResultsRecordAudio.get(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(getApplicationContext(), "My App cannot run without Storage Permissions.\nRelaunch My App or allow permissions in Applications Settings", Toast.LENGTH_LONG).show();
                    finish();
                }
                break;
            default:
                // Any other code is left to the superclass, which passes it on to fragments.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
