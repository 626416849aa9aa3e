/*
 * Opens CreationAdapter's options dialog for the row's adapter position, read at click time. That
 * value is -1 (NO_POSITION) while the row is being removed.
 */
package app.ringtone;

import android.view.View;

public class ShowOptionsListener implements View.OnClickListener {
   public final CreationAdapter.CreationViewHolder holder;

   public ShowOptionsListener(CreationAdapter.CreationViewHolder holder, CreationAdapter adapter) {
      this.holder = holder;
   }

   @Override
   public void onClick(View view) {
      this.holder.adapter.showOptions(this.holder.getAdapterPosition());
   }
}
