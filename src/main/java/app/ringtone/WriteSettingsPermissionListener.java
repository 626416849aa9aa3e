package app.ringtone;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import ringtone.PendingContactHolder;

/**
 * Saves the pending tone, then opens the system screen to grant write-settings access for this
 * package, using request code 3.
 */
public class WriteSettingsPermissionListener implements DialogInterface.OnClickListener {
    public final RingtoneListAdapter owner;
    public final String title;
    public final String message;
    public final int requestCode;
    public final Context context;

    public WriteSettingsPermissionListener(RingtoneListAdapter owner, String title, String message, int requestCode, Context context) {
        this.owner = owner;
        this.title = title;
        this.message = message;
        this.requestCode = requestCode;
        this.context = context;
    }

    public void onClick(DialogInterface dialogInterface, int which) {
        // The title and message fields are stored as the tone file and name.
        PendingContactHolder.pendingPath = this.title;
        PendingContactHolder.pendingName = this.message;
        PendingContactHolder.pendingMode = this.requestCode;
        Intent intent = new Intent("android.settings.action.MANAGE_WRITE_SETTINGS");
        intent.setData(Uri.parse(new StringBuilder("package:").append(this.context.getPackageName()).toString()));
        this.owner.activity.startActivityForResult(intent, 3);
    }
}
