/*
 * Backs a RecyclerView of bundled ringtones in MainActivity, where each row shows a title, a play
 * control and an options button. Playback state is shared through the static
 * MainActivity.mediaPlayer and the static currentPath. onBindViewHolder compares currentPath with
 * each item's fileName to mark the row that is playing, and the play listeners change both values
 * and then redraw the list. The options dialog connects each choice to a listener that calls
 * setSystemSound or starts another screen. setSystemSound either asks for the system-settings
 * write permission or passes the work to RingtoneSetTask.
 */
package app.ringtone;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import ads.AdConfig;
import cytetra.ringtonemaker.newringtones.setcallertune2020.R;
import cytetra.ringtonemaker.newringtones.setcallertune2020.activity.MainActivity;
import cytetra.ringtonemaker.newringtones.setcallertune2020.splashnative.MyApplication;
import cytetra.ringtonemaker.newringtones.setcallertune2020.splashnative.SplashActivity;
import database.RingtoneLoader;
import model.RingtoneItem;
import ringtone.RingtoneSetTask;

import java.util.List;

public class RingtoneListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
   /**
    * Holds the file name of the item being previewed, or null after a stop. It is static, so every
    * listener and every bind sees the same value.
    */
   public static String currentPath;
   /**
    * On API 26 and above, requestAudioFocus builds a new value for this field and for focusRequest
    * on every call; on older versions both stay unset.
    */
   public AudioAttributes audioAttributes;
   public AudioFocusRequest focusRequest;
   public Context context;
   public List<RingtoneItem> items;
   public AudioManager audioManager;
   public MainActivity activity;

   /**
    * Both context and activity refer to the passed MainActivity. The item list is kept by
    * reference, so outside changes to it show up after a redraw.
    */
   public RingtoneListAdapter(MainActivity mainActivity, List<RingtoneItem> ringtones) {
      this.context = mainActivity;
      this.items = ringtones;
      boolean[] itemFlags = new boolean[ringtones.size()];
      boolean[] itemStates = new boolean[ringtones.size()];
      String[] columns = new String[]{"id", "name", "category", "favourite", "showName"};
      new RingtoneLoader(context);
      this.activity = mainActivity;
   }

   /**
    * Asks for permanent media focus and returns true only when the system grants it at once. On
    * API 26 and above, the request uses media/music attributes and accepts delayed gain. An
    * AUDIOFOCUS_REQUEST_DELAYED result therefore returns false here, even though focus may arrive
    * later through IdleAudioFocusListener. Older versions use the stream-based call on
    * STREAM_MUSIC with SilentAudioFocusListener.
    */
   public static boolean requestAudioFocus(RingtoneListAdapter ringtoneListAdapter) {
      ringtoneListAdapter.audioManager = (AudioManager)ringtoneListAdapter.context.getSystemService("audio");
      boolean isFocusGranted = false;
      int result;
      if (Build.VERSION.SDK_INT >= 26) {
         AudioAttributes.Builder audioAttributesBuilder = new AudioAttributes.Builder();
         ringtoneListAdapter.audioAttributes = audioAttributesBuilder.setUsage(AudioAttributes.USAGE_MEDIA).setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build();
         AudioFocusRequest.Builder focusRequestBuilder = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN);
         // new Handler() binds to the calling thread's Looper, so this must run on a thread that
         // has one, such as the main thread; otherwise the constructor throws.
         ringtoneListAdapter.focusRequest = focusRequestBuilder.setAudioAttributes(ringtoneListAdapter.audioAttributes).setAcceptsDelayedFocusGain(true).setOnAudioFocusChangeListener(new IdleAudioFocusListener(ringtoneListAdapter), new Handler()).build();
         result = ringtoneListAdapter.audioManager.requestAudioFocus(ringtoneListAdapter.focusRequest);
      } else {
         result = ringtoneListAdapter.audioManager.requestAudioFocus(new SilentAudioFocusListener(ringtoneListAdapter), AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
      }

      if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
         isFocusGranted = true;
      }

      return isFocusGranted;
   }

   /**
    * Sets a system sound for a bundled ringtone. Callers pass soundType 1 or 4, the same numbers
    * as RingtoneManager.TYPE_RINGTONE and TYPE_ALARM. Below API 23 no runtime check applies and
    * the task runs at once.
    */
   public void setSystemSound(String soundPath, String title, int soundType, Context context, int position) {
      // Writing system settings needs the user's permission first
      if (Build.VERSION.SDK_INT >= 23 && !Settings.System.canWrite(context)) {
         AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
         String dialogTitle = context.getString(2131689578);
         dialogBuilder.setTitle(dialogTitle);
         String dialogMessage = context.getString(2131689556);
         dialogBuilder.setMessage(dialogMessage);
         String positiveButtonText = context.getResources().getString(2131689550);
         // The grant listener is given the path, title, type and context, so it holds everything
         // the set needs once the permission has been handled.
         WriteSettingsPermissionListener grantListener = new WriteSettingsPermissionListener(this, soundPath, title, soundType, context);
         dialogBuilder.setPositiveButton(positiveButtonText, grantListener);
         String negativeButtonText = context.getResources().getString(2131689509);
         EmptyDialogClickListener cancelListener = new EmptyDialogClickListener(this);
         dialogBuilder.setNegativeButton(negativeButtonText, cancelListener);
         AlertDialog dialog = dialogBuilder.create();
         dialog.show();
      } else {
         RingtoneSetTask task = new RingtoneSetTask(soundPath, title, null, soundType, context);
         task.execute("");
      }
   }

   @Override
   public int getItemCount() {
      return items.size();
   }

   @Override
   @SuppressLint({"WrongConstant"})
   public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
      // Every bind first resets the row to the idle look, because recycled views may still show
      // another item's playing state. For example, a row that highlighted item A and is now bound
      // to item B stays plain unless B's fileName equals currentPath while playback runs.
      RingtoneItem item = items.get(position);
      RingtoneViewHolder ringtoneViewHolder = (RingtoneViewHolder)viewHolder;
      ringtoneViewHolder.title.setText(item.title);
      ringtoneViewHolder.playRow.setEnabled(true);
      ringtoneViewHolder.playButton.setImageResource(R.drawable.play1);
      ringtoneViewHolder.highlight.setBackgroundResource(0);
      ringtoneViewHolder.optionsButton.setVisibility(View.VISIBLE);
      if (!MainActivity.mediaPlayer.isPlaying()) {
      } else if (currentPath.equals(item.fileName)) {
         ringtoneViewHolder.playRow.setEnabled(false);
         ringtoneViewHolder.playButton.setImageResource(2131165340);
         ringtoneViewHolder.highlight.setBackgroundResource(2131165285);
      }

      // New listeners are attached on every bind, so each one captures the holder, item and
      // position current for that bind.
      ringtoneViewHolder.playRow.setOnClickListener(new RawPlayClickListener(this, ringtoneViewHolder, item));
      ringtoneViewHolder.playButton.setOnClickListener(new PlayToggleListener(this, ringtoneViewHolder, item));
      ringtoneViewHolder.optionsButton.setOnClickListener(new ItemClickListener(this, item, position));
   }

   @Override
   public int getItemViewType(int position) {
      // Whatever value this returns, onCreateViewHolder inflates the same layout.
      return this.items.get(position).viewType;
   }

   @Override
   @SuppressLint({"WrongConstant"})
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      return new RingtoneViewHolder(((LayoutInflater)parent.getContext().getSystemService("layout_inflater")).inflate(2131492947, parent, false));
   }

   /**
    * Builds the full-screen options dialog for one ringtone. Because setCancelable(false) is set,
    * the back key does not close it; only the dismiss icon or an action does. The position given
    * to the set listeners is reduced by one before it reaches setSystemSound.
    */
   public final void showOptionsDialog(RingtoneItem item, int position) {
      final Dialog dialog = new Dialog(this.context);
      dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
      dialog.setCancelable(false);
      // requestWindowFeature must come before setContentView, because Android rejects feature
      // requests once content has been added.
      dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
      dialog.setContentView(2131492921);
      ImageView dismissButton = (ImageView)dialog.findViewById(2131296423);
      RelativeLayout openSimSettings = (RelativeLayout)dialog.findViewById(2131296500);
      RelativeLayout setRingtoneButton = (RelativeLayout)dialog.findViewById(2131296506);
      RelativeLayout setAlarmButton = (RelativeLayout)dialog.findViewById(2131296502);
      RelativeLayout setNotificationButton = (RelativeLayout)dialog.findViewById(2131296505);
      RelativeLayout setContactButton = (RelativeLayout)dialog.findViewById(2131296503);
      RelativeLayout shareButton = (RelativeLayout)dialog.findViewById(2131296507);
      AdConfig adConfig = SplashActivity.adConfig;
      // The native ad is loaded into the dialog's frame only when a config is present and its flag
      // equals 1.
      if (adConfig != null && adConfig.getIsfbEnable() == 1) {
         FrameLayout frameLayout = (FrameLayout)dialog.findViewById(2131296334);
         MyApplication.loadNativeAd(this.context, frameLayout, SplashActivity.adConfig.getFbNative());
      }

      dismissButton.setOnClickListener(new DismissListener(this, dialog));
      openSimSettings.setOnClickListener(new OpenSimSettingsListener(this, dialog));
      setRingtoneButton.setOnClickListener(new SetRingtoneListener(this, item, position, dialog));
      setAlarmButton.setOnClickListener(new SetAlarmListener(this, item, position, dialog));
      setNotificationButton.setOnClickListener(new SetNotificationListener(this, item, position, dialog));
      setContactButton.setOnClickListener(new SetContactListener(this, item, dialog));
      shareButton.setOnClickListener(new ShareToneListener(this, item, dialog));
      Window window = dialog.getWindow();
      WindowManager.LayoutParams layoutParams = window.getAttributes();
      layoutParams.gravity = Gravity.CENTER;
      layoutParams.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
      window.setAttributes(layoutParams);
      dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
      dialog.show();
   }

   // RingtoneViewHolder is a ViewHolder subclass representing a ringtone item in the RecyclerView.
   static class RingtoneViewHolder extends RecyclerView.ViewHolder {
      public TextView title;
      public LinearLayout playRow;
      public ImageView playButton;
      public ImageView optionsButton;
      public LinearLayout highlight;

      public RingtoneViewHolder(View view) {
         super(view);
         this.title = ((TextView) view.findViewById(R.id.label));
         this.playRow = ((LinearLayout) view.findViewById(R.id.play_row));
         this.playButton = ((ImageView) view.findViewById(R.id.button));
         this.optionsButton = ((ImageView) view.findViewById(R.id.icon_options));
         this.highlight = ((LinearLayout) view.findViewById(R.id.highlight_row));
         LinearLayout labelRow = (LinearLayout) view.findViewById(R.id.label_row);
      }
   }
}
