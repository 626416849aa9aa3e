/*
 * Makes the ringtone list's back button do what the system back key does, by calling
 * MainActivity.onBackPressed.
 */
package listeners;

import android.view.View;

import cytetra.ringtonemaker.newringtones.setcallertune2020.activity.MainActivity;

/**
 * The back button of the ringtone list.
 */
public class BackButtonListener implements View.OnClickListener {
    public final MainActivity activity;

    public BackButtonListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
