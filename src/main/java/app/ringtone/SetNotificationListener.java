/*
 * Handles a dialog button by asking the adapter to set the item's sound with type code 2, passing
 * index minus one (index 3 passes 2), and then dismissing the dialog.
 */
package app.ringtone;

import android.app.Dialog;
import android.view.View;

public class SetNotificationListener implements View.OnClickListener {
    public final RingtoneListAdapter owner;
    public final model.RingtoneItem item;
    public final Dialog dialog;
    public final int index;

    public SetNotificationListener(RingtoneListAdapter owner, model.RingtoneItem item, int index, Dialog dialog) {
        this.owner = owner;
        this.item = item;
        this.index = index;
        this.dialog = dialog;
    }

    public void onClick(View view) {
        this.owner.setSystemSound(this.item.fileName, this.item.title, 2, this.owner.context, this.index - 1);
        this.dialog.dismiss();
    }
}
