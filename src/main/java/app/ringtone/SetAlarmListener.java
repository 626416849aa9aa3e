/*
 * Alarm option of the ringtone options dialog. It passes the item's fileName and title with type
 * 4, the value of RingtoneManager.TYPE_ALARM, to setSystemSound, then closes the dialog.
 */
package app.ringtone;

import android.app.Dialog;
import android.view.View;

import model.RingtoneItem;

public class SetAlarmListener implements View.OnClickListener {
   public final RingtoneListAdapter adapter;
   public final RingtoneItem item;
   public final int position;
   public final Dialog dialog;

   public SetAlarmListener(RingtoneListAdapter adapter, RingtoneItem item, int position, Dialog dialog) {
      this.adapter = adapter;
      this.item = item;
      this.position = position;
      this.dialog = dialog;
   }

   @Override
   public void onClick(View v) {
      // The position sent is one less than the bound position; for example, position 3 is passed
      // as 2.
      this.adapter.setSystemSound(this.item.fileName, this.item.title, 4, this.adapter.context, this.position - 1);
      this.dialog.dismiss();
   }
}
