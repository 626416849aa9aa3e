/*
 * The positive button of the write-settings dialog. It opens Settings.ACTION_MANAGE_WRITE_SETTINGS
 * for this app's package.
 */
package listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import cytetra.ringtonemaker.newringtones.setcallertune2020.activity.MainActivity;

/**
 * Sends the user to the system screen that allows this app to write settings.
 */
public class WriteSettingsPositiveListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public WriteSettingsPositiveListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
        // The package URI makes the settings screen show this app rather than the full list.
        intent.setData(Uri.parse("package:" + activity.getPackageName()));
        // The result comes back to the activity under MainActivity.MANAGE_WRITE_SETTINGS.
        activity.startActivityForResult(intent, MainActivity.MANAGE_WRITE_SETTINGS);
    }
}
