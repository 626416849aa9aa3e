/*
 * Starts the SelectedSim activity from the adapter's MainActivity and then closes the ringtone
 * options dialog. It is the ringtone list's counterpart of OpenSimListener.
 */
package app.ringtone;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import cytetra.ringtonemaker.newringtones.setcallertune2020.activity.SelectedSim;

public class OpenSimSettingsListener implements View.OnClickListener {
   public final RingtoneListAdapter adapter;
   public final Dialog dialog;

   public OpenSimSettingsListener(RingtoneListAdapter adapter, Dialog dialog) {
      this.adapter = adapter;
      this.dialog = dialog;
   }

   @Override
   public void onClick(View v) {
      // The typed activity field is used here rather than the plain context, although both refer
      // to the same MainActivity.
      Intent intent = new Intent(this.adapter.activity, SelectedSim.class);
      this.adapter.activity.startActivity(intent);
      this.dialog.dismiss();
   }
}
