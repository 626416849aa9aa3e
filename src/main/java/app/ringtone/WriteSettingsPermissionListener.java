/*
 * Handles the dialog button that sends the user to the system screen granting this app permission
 * to modify system settings. Before leaving, it saves the sound path, title and type code into
 * PendingContactHolder, keeping the pending choice outside this listener while the settings screen
 * is open. It then starts that screen for a result, using MainActivity.MANAGE_WRITE_SETTINGS as
 * the request code.
 */
package app.ringtone;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import cytetra.ringtonemaker.newringtones.setcallertune2020.activity.MainActivity;

import ringtone.PendingContactHolder;

public class WriteSettingsPermissionListener implements DialogInterface.OnClickListener {
    public final RingtoneListAdapter owner;
    public final String soundPath;
    public final String title;
    public final int soundType;
    public final Context context;

    public WriteSettingsPermissionListener(RingtoneListAdapter owner, String soundPath, String title, int soundType, Context context) {
        this.owner = owner;
        this.soundPath = soundPath;
        this.title = title;
        this.soundType = soundType;
        this.context = context;
    }

    public void onClick(DialogInterface dialogInterface, int which) {
        PendingContactHolder.pendingPath = this.soundPath;
        PendingContactHolder.pendingName = this.title;
        PendingContactHolder.pendingMode = this.soundType;
        Intent intent = new Intent("android.settings.action.MANAGE_WRITE_SETTINGS");
        // The "package:" data URI limits the settings screen to this app's own entry instead of
        // the full app list.
        intent.setData(Uri.parse("package:" + this.context.getPackageName()));
        this.owner.activity.startActivityForResult(intent, MainActivity.MANAGE_WRITE_SETTINGS);
    }
}
