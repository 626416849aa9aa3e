/*
 * Toggles preview playback for one ringtone row through the shared static MainActivity.mediaPlayer
 * and RingtoneListAdapter.currentPath. A click on the row that is already playing stops playback
 * and clears currentPath. Any other click releases the old player, creates a new one for this item
 * and starts it. Both branches then redraw the whole list so that onBindViewHolder can move the
 * playing highlight.
 */
package app.ringtone;

import android.content.Context;
import android.content.res.Resources;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.View;

import cytetra.ringtonemaker.newringtones.setcallertune2020.activity.MainActivity;
import model.RingtoneItem;

public class PlayToggleListener implements View.OnClickListener {
   public final RingtoneListAdapter adapter;
   public final RingtoneListAdapter.RingtoneViewHolder holder;
   public final RingtoneItem item;

   public PlayToggleListener(RingtoneListAdapter adapter, RingtoneListAdapter.RingtoneViewHolder holder, RingtoneItem item) {
      this.adapter = adapter;
      this.holder = holder;
      this.item = item;
   }

   @Override
   public void onClick(View v) {
      this.holder.playRow.setEnabled(true);
      // Stopping needs both conditions; a click on another row while something plays falls to the
      // else branch and switches tracks.
      if(MainActivity.mediaPlayer.isPlaying() && RingtoneListAdapter.currentPath.equals(this.item.fileName)) {
         RingtoneListAdapter.currentPath = null;
         MainActivity.mediaPlayer.stop();
         this.holder.optionsButton.setVisibility(View.VISIBLE);
         this.adapter.notifyDataSetChanged();
      } else {
         RingtoneListAdapter.currentPath = this.item.fileName;
         RingtoneListAdapter adapter = this.adapter;
         adapter.audioManager = (AudioManager)adapter.context.getSystemService("audio");
         // The previous player is stopped, reset and released before it is replaced, so that only
         // one player is held in the static field.
         if(MainActivity.mediaPlayer != null) {
            MainActivity.mediaPlayer.stop();
            MainActivity.mediaPlayer.reset();
            MainActivity.mediaPlayer.release();
         }

         Context context = this.adapter.context;
         Resources resource = this.adapter.context.getResources();
         // For example, "bell.mp3" has its last dot at index 4 and is cut to "bell" for the raw
         // resource lookup.
         String curPath = RingtoneListAdapter.currentPath;
         // The raw resource is looked up by the file name without its extension
         MainActivity.mediaPlayer = MediaPlayer.create(context, resource.getIdentifier(curPath.substring(0, curPath.lastIndexOf('.')), "raw", this.adapter.context.getPackageName()));
         // Focus is requested before start; the returned flag is not checked, so playback starts
         // whether or not focus was granted.
         RingtoneListAdapter.requestAudioFocus(this.adapter);
         MainActivity.mediaPlayer.start();
         this.adapter.notifyDataSetChanged();
         // The completion handler receives this listener, which gives it access to the adapter,
         // the holder and the item.
         MainActivity.mediaPlayer.setOnCompletionListener(new PlaybackCompletionListenerAlt(this));
      }
   }
}
