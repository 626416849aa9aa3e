/*
 * Shows the result screen with a back button handled by ResultCloseListener. When the splash ad
 * config exists and its flag is 1, it also loads a banner into the ad container; otherwise the
 * container stays empty.
 */
package cytetra.ringtonemaker.newringtones.setcallertune2020.activity;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import cytetra.ringtonemaker.newringtones.setcallertune2020.R;
import cytetra.ringtonemaker.newringtones.setcallertune2020.splashnative.MyApplication;
import cytetra.ringtonemaker.newringtones.setcallertune2020.splashnative.SplashActivity;

import app.ringtone.listeners.ResultCloseListener;

public class ResultActivity extends AppCompatActivity {
    public ImageView backButton;

    @Override
    public void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);

        setContentView(R.layout.result);
        backButton = findViewById(R.id.backBtn);
        // The listener gets this activity so it can close or leave the screen on tap.
        backButton.setOnClickListener(new ResultCloseListener(this));


        FrameLayout adContainer =
                (FrameLayout) findViewById(R.id.adContainer);

        if (SplashActivity.adConfig != null &&
                SplashActivity.adConfig.getIsAdmobEnable() == 1) {

            MyApplication.loadAdManagerBanner(this,
                    adContainer, SplashActivity.adConfig.getAdMobBanner());
        }
    }
}
