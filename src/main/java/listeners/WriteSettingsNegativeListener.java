/*
 * The negative button of the write-settings dialog: it closes the dialog and keeps nothing from
 * the activity.
 */
package listeners;

import android.content.DialogInterface;

import cytetra.ringtonemaker.newringtones.setcallertune2020.activity.MainActivity;

/**
 * Closes the write-settings dialog and does nothing more.
 */
public class WriteSettingsNegativeListener implements DialogInterface.OnClickListener {
    public WriteSettingsNegativeListener(MainActivity activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
