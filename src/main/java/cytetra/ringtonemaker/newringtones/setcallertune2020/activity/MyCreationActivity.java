/*
 * Lists the .mp3 files in PendingContactHolder.ringDir in a RecyclerView through CreationAdapter,
 * shows emptyText when no file qualifies, and shows a Facebook banner when adConfig turns it on.
 * The file list lives in the static mp3Files and is rebuilt on each create. When a contact is
 * picked for a file (request 1), that file's URI becomes the contact's ringtone through
 * MainActivity.assignToContact.
 */
package cytetra.ringtonemaker.newringtones.setcallertune2020.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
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

import listeners.CreationBackListener;

import app.ringtone.CreationAdapter;

import ringtone.PendingContactHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

public class MyCreationActivity extends AppCompatActivity {

    /**
     * The static list outlives the activity; clearing it on each create prevents duplicates from a
     * previous visit.
     */
    public static ArrayList<String> mp3Files = new ArrayList<>();
    public TextView emptyText;
    public CreationAdapter adapter;
    public RecyclerView recyclerView;



    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Request 1 is the contact picker that PickContactListener opens for the file in pendingPath.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            File file = new File(PendingContactHolder.pendingPath);
            MainActivity.assignToContact(this, data, Uri.fromFile(file).toString(), file.getName());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_creation);
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        FrameLayout frameLayout = findViewById(R.id.adsView_CreationFacebookBanner);
        // With no adConfig, or the Facebook flag not equal to 1, the banner frame is left empty.
        if (SplashActivity.adConfig!=null){
            if (SplashActivity.adConfig.getIsfbEnable() == 1){
                MyApplication.loadFacebookBanner(MyCreationActivity.this, frameLayout, SplashActivity.adConfig.getFbBanner());
            }
        }

        emptyText = findViewById(R.id.emptyText);
        ImageView backButton = findViewById(R.id.back_button_creation);
        backButton.setOnClickListener(new CreationBackListener(this));

        recyclerView = (RecyclerView) findViewById(R.id.creationList);
        mp3Files.clear();
        // listFiles returns null when the folder is missing or cannot be read; that case prints
        // "Empty Folder" and leaves the list empty.
        File[] files = new File(PendingContactHolder.ringDir).listFiles();

        if (files != null) {
            // Files are walked from last to first, but the list is sorted again after every add,
            // so the final order is descending by path either way.
            for (int i = files.length - 1; i >= 0; --i) {
                String fileName = files[i].toString();
                File file = new File(fileName);

                String filelength = "";
                filelength += file.length();
                Log.d(filelength, filelength);

                // Files of 1024 bytes or less are only logged and left out; a 900-byte file is
                // skipped, while a 2048-byte file whose path contains ".mp3" is kept.
                if (file.length() <= 1024) {
                    Log.e("Invalid Video", "Delete Video");
                } else if (file.toString().contains(".mp3")) {

                    mp3Files.add(fileName);

                    // Sorting and then reversing gives descending string order, so "a.mp3",
                    // "c.mp3", "b.mp3" end up as c, b, a.
                    Collections.sort(mp3Files);
                    Collections.reverse(mp3Files);
                }
                System.out.println(fileName);
            }
        } else {
            System.out.println("Empty Folder");
        }

        // emptyText is only ever made visible here and never hidden, so the layout's default
        // visibility applies when files are found.
        if (mp3Files.size() == 0) {
            emptyText.setVisibility(View.VISIBLE);
        }

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The adapter is given the static list, which the next create clears and refills.
        adapter = new CreationAdapter(this, mp3Files);
        recyclerView.setAdapter(adapter);
    }
}
