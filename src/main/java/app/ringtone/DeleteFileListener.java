/*
 * Performs a confirmed delete: it removes the file at the stored position from disk if it exists,
 * drops that path from the adapter's list, and redraws the list.
 */
package app.ringtone;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import java.io.File;

public class DeleteFileListener implements View.OnClickListener {
   public final DeleteConfirmListener menuItem;
   public final Dialog dialog;

   public DeleteFileListener(DeleteConfirmListener menuItem, Dialog dialog) {
      this.menuItem = menuItem;
      this.dialog = dialog;
   }

   @Override
   public void onClick(View view) {
      File file = new File(this.menuItem.adapter.paths.get(this.menuItem.position));
      if (file.exists()) {
         file.delete();
      }

      // The path is removed even when the file was already missing, so the row disappears either
      // way.
      this.menuItem.adapter.paths.remove(this.menuItem.position);
      this.menuItem.adapter.notifyDataSetChanged();
      // A list that has just been emptied gets a short notice instead of a blank screen.
      if (this.menuItem.adapter.paths.size() == 0) {
         Toast.makeText(this.menuItem.adapter.context, "No Video Found..", Toast.LENGTH_SHORT).show();
      }

      this.dialog.dismiss();
   }
}
