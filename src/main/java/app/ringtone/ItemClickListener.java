/*
 * Opens the ringtone options dialog for one item when the row's options button is clicked, passing
 * along the item and the position captured when the row was bound.
 */
package app.ringtone;

import android.view.View;

import model.RingtoneItem;

public class ItemClickListener implements View.OnClickListener {
   public final RingtoneListAdapter adapter;
   public final RingtoneItem item;
   public final int position;

   public ItemClickListener(RingtoneListAdapter adapter, RingtoneItem item, int position) {
      this.adapter = adapter;
      this.item = item;
      this.position = position;
   }

   @Override
   public void onClick(View v) {
      this.adapter.showOptionsDialog(this.item, this.position);
   }
}
