package listeners;

import android.content.Intent;
import android.view.View;

import cytetra.ringtonemaker.newringtones.setcallertune2020.activity.MainActivity;
import cytetra.ringtonemaker.newringtones.setcallertune2020.activity.MyMusicActivity;

/**
 * Opens the user's music, where a ringtone is cut from a song.
 */
public class FabClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public FabClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // MainActivity is not finished, so leaving MyMusicActivity returns to the ringtone list.
        activity.startActivity(new Intent(activity, MyMusicActivity.class));
    }
}
