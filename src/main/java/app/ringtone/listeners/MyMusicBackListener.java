/*
 * Click listener that forwards any click to the activity's onBackPressed, so the button acts like
 * the system back key.
 */
package app.ringtone.listeners;

import android.view.View;

import cytetra.ringtonemaker.newringtones.setcallertune2020.activity.MyMusicActivity;

public class MyMusicBackListener implements View.OnClickListener {
    public final MyMusicActivity activity;

    public MyMusicBackListener(MyMusicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
