package cytetra.ringtonemaker.newringtones.setcallertune2020.splashnative;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import ads.AdConfig;
import cytetra.ringtonemaker.newringtones.setcallertune2020.activity.MainActivity;

/**
 * The launcher: opens the ringtone list and finishes.
 */
public class SplashActivity extends AppCompatActivity {
    /**
     * Ad settings read by every screen; no ad server is reached here, so it stays null.
     */
    public static AdConfig adConfig;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // finish() drops the splash from the back stack, so Back from the list does not return to
        // it.
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
