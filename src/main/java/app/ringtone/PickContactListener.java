/*
 * Starts the system contact picker so that the file at the stored position can be given to a
 * contact, and then closes the options dialog.
 */
package app.ringtone;

import android.app.Dialog;
import android.content.Intent;
import android.provider.ContactsContract;
import android.view.View;

import cytetra.ringtonemaker.newringtones.setcallertune2020.activity.MyCreationActivity;
import ringtone.PendingContactHolder;

public class PickContactListener implements View.OnClickListener {
   public final CreationAdapter adapter;
   public final int position;
   public final Dialog dialog;

   public PickContactListener(CreationAdapter adapter, int position, Dialog dialog) {
      this.adapter = adapter;
      this.position = position;
      this.dialog = dialog;
   }

   @Override
   public void onClick(View view) {
      String path = this.adapter.paths.get(this.position).toString();
      // The path is kept in a static field because startActivityForResult delivers the picked
      // contact later through the activity, not back to this listener.
      PendingContactHolder.pendingPath = path;
      // The adapter's context must be a MyCreationActivity or the cast below throws
      // ClassCastException; request code 1 tags the returned result.
      Intent intent = new Intent("android.intent.action.PICK", ContactsContract.Contacts.CONTENT_URI);
      ((MyCreationActivity) this.adapter.context).startActivityForResult(intent, 1);
      this.dialog.dismiss();
   }
}
