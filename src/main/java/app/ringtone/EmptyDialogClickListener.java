/*
 * Implements a dialog click listener whose constructor ignores the adapter it is given and whose
 * onClick does nothing.
 */
package app.ringtone;

import android.content.DialogInterface;

public class EmptyDialogClickListener implements DialogInterface.OnClickListener {
    public EmptyDialogClickListener(RingtoneListAdapter owner) {
    }

    public void onClick(DialogInterface dialogInterface, int which) {
    }
}
