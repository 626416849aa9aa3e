/*
 * Handles the delete option of the file options dialog by closing that dialog and opening a
 * separate confirmation dialog. The confirm control gets a DeleteFileListener, which reads this
 * listener's adapter and position, so these fields are what carry the chosen file into the delete.
 * The other control gets a CancelListener that only closes the prompt.
 */
package app.ringtone;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

public class DeleteConfirmListener implements View.OnClickListener {
   public final CreationAdapter adapter;
   public final Dialog dialog;
   /**
    * The list index captured when the options dialog was opened; DeleteFileListener removes the
    * entry at this index.
    */
   public final int position;

   public DeleteConfirmListener(CreationAdapter adapter, Dialog dialog, int position) {
      this.adapter = adapter;
      this.dialog = dialog;
      this.position = position;
   }

   @Override
   public void onClick(View v) {
      this.dialog.dismiss();
      Dialog deleteDialog = new Dialog(this.adapter.context);
      deleteDialog.setContentView(2131492922);
      deleteDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
      deleteDialog.findViewById(2131296346).setOnClickListener(new DeleteFileListener(this, deleteDialog));
      deleteDialog.findViewById(2131296345).setOnClickListener(new CancelListener(this, deleteDialog));
      deleteDialog.show();
   }
}
