/*
 * Handles the dialog choice to assign a ringtone to a contact. It first stores the item's file
 * name and title in PendingContactHolder, so the choice is held outside this listener whatever
 * branch follows. With contact permissions it starts RingtoneSetTask in mode 100; otherwise it
 * asks the activity to request them. The dialog is dismissed in both branches.
 */
package app.ringtone;

import android.app.Dialog;
import android.view.View;

public class SetContactListener implements View.OnClickListener {
    public final RingtoneListAdapter owner;
    public final model.RingtoneItem item;
    public final Dialog dialog;

    public SetContactListener(RingtoneListAdapter owner, model.RingtoneItem item, Dialog dialog) {
        this.owner = owner;
        this.item= item;
        this.dialog = dialog;
    }

    public void onClick(View view) {
        ringtone.PendingContactHolder.pendingPath = this.item.fileName;
        ringtone.PendingContactHolder.pendingName = this.item.title;
        if(this.owner.activity.hasContactPermissions()) {
            // Type 100 with no contact argument.
            new ringtone.RingtoneSetTask(this.item.fileName, this.item.title, null, 100, this.owner.context).execute(new String[]{""});
            this.dialog.dismiss();
        } else {
            this.owner.activity.requestContactPermissions();
            this.dialog.dismiss();
        }

    }
}
