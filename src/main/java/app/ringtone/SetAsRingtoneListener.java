/*
 * Ringtone option of the file options dialog. It reads the path at the stored position, has
 * applySound register it as the default ringtone, and closes the dialog.
 */
package app.ringtone;

import android.app.Dialog;
import android.view.View;

public class SetAsRingtoneListener implements View.OnClickListener {
   public final CreationAdapter adapter;
   public final int position;
   public final Dialog dialog;

   public SetAsRingtoneListener(CreationAdapter adapter, int position, Dialog dialog) {
      this.adapter = adapter;
      this.position = position;
      this.dialog = dialog;
   }

   @Override
   public void onClick(View view) {
      String path = this.adapter.paths.get(this.position).toString();
      // The position was fixed when the dialog opened, so the path is the one shown in that row at
      // that moment.
      this.adapter.applySound(path,"Ringtone");
      this.dialog.dismiss();
   }
}
