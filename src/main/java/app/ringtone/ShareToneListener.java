/*
 * Handles a dialog button by running RingtoneSetTask for the item's file and title in mode 101,
 * with no contact argument and one empty string as the task parameter, then dismissing the dialog.
 */
package app.ringtone;

import android.app.Dialog;
import android.view.View;

public class ShareToneListener implements View.OnClickListener {
    public final RingtoneListAdapter owner;
    public final model.RingtoneItem item;
    public final Dialog dialog;

    public ShareToneListener(RingtoneListAdapter owner, model.RingtoneItem item, Dialog dialog) {
        this.owner = owner;
        this.item = item;
        this.dialog = dialog;
    }

    public void onClick(View view) {
        (new ringtone.RingtoneSetTask(this.item.fileName, this.item.title, null, 101, this.owner.context)).execute(new String[]{""});
        this.dialog.dismiss();
    }
}
