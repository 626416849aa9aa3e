/*
 * Click handler that closes the dialog it was given; the delete confirmation dialog attaches it to
 * its cancel control.
 */
package app.ringtone;

import android.app.Dialog;
import android.view.View;

public class CancelListener implements View.OnClickListener {
   public final Dialog dialog;

   public CancelListener(DeleteConfirmListener confirmListener, Dialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public void onClick(View v) {
      this.dialog.dismiss();
   }
}
