/*
 * Click handler that closes the dialog it was given; the file options dialog attaches it to the
 * cancel icon.
 */
package app.ringtone;

import android.app.Dialog;
import android.view.View;

public class CloseDialogListener implements View.OnClickListener {
   public final Dialog dialog;

   public CloseDialogListener(CreationAdapter adapter, Dialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public void onClick(View view) {
      this.dialog.dismiss();
   }
}
