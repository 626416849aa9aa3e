/*
 * Starts the SelectedSim activity from the adapter's context and then closes the file options
 * dialog. CreationAdapter attaches it to the first option row.
 */
package app.ringtone;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import cytetra.ringtonemaker.newringtones.setcallertune2020.activity.SelectedSim;

public class OpenSimListener implements View.OnClickListener {
   public final CreationAdapter adapter;
   public final Dialog dialog;

   public OpenSimListener(CreationAdapter adapter, Dialog dialog) {
      this.adapter = adapter;
      this.dialog = dialog;
   }

   @Override
   public void onClick(View view) {
      Intent intent = new Intent(this.adapter.context, SelectedSim.class);
      this.adapter.context.startActivity(intent);
      // The dialog is closed only after the start request, so a failure to start leaves the
      // options on screen.
      this.dialog.dismiss();
   }
}
