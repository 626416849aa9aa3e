/*
 * Click handler that closes the dialog it was given; the ringtone options dialog attaches it to
 * its dismiss icon.
 */
package app.ringtone;

import android.app.Dialog;
import android.view.View;

public class DismissListener implements View.OnClickListener {
   public final Dialog dialog;

   public DismissListener(RingtoneListAdapter adapter, Dialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public void onClick(View v) {
      this.dialog.dismiss();
   }
}
