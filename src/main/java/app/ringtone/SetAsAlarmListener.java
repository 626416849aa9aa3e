/*
 * Alarm option of the file options dialog. It reads the path at the stored position, has
 * CreationAdapter.applySound register it under the alarm type string, and then closes the dialog.
 */
package app.ringtone;

import android.app.Dialog;
import android.view.View;

public class SetAsAlarmListener implements View.OnClickListener {
   public final CreationAdapter adapter;
   public final int position;
   public final Dialog dialog;

   public SetAsAlarmListener(CreationAdapter adapter, int position, Dialog dialog) {
      this.adapter = adapter;
      this.position = position;
      this.dialog = dialog;
   }

   @Override
   public void onClick(View view) {
      String soundPath = this.adapter.paths.get(this.position).toString();
      // The type string has to match the spelling applySound compares against exactly; otherwise
      // applySound returns before setting any default.
      this.adapter.applySound(soundPath, "Alarntone");
      this.dialog.dismiss();
   }
}
