package app.ringtone;

import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.RingtoneManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import cytetra.ringtonemaker.newringtones.setcallertune2020.R;

import java.io.File;
import java.util.ArrayList;

/**
 * Adapter listing created audio files.
 * Each item's options dialog allows applying the sound as Ringtone, Notification or Alarm,
 * sharing, deleting, assigning to a contact or opening the SIM selection screen.
 */
public class CreationAdapter extends RecyclerView.Adapter {

    // Context used for UI, ContentResolver and dialogs
    public Context context;

    // List of absolute file paths for the listed files
    public ArrayList<String> paths;

    /**
     * @param context context of the hosting screen
     * @param paths   list of file paths
     */
    public CreationAdapter(Context context, ArrayList<String> paths) {
        this.context = context;
        this.paths = paths;
    }

    /**
     * Returns how many files are listed.
     *
     * @return number of items in the list
     */
    @Override
    public int getItemCount() {
        return this.paths.size();
    }

    /**
     * Inflates the layout for each item in the list.
     *
     * @param parent   parent RecyclerView
     * @param viewType ignored for this adapter
     * @return a new ViewHolder for a single row
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(2131492929, parent, false);
        return new CreationViewHolder(view);
    }

    /**
     * Binds data to each row.
     * Shows the file name and attaches the row click listener.
     *
     * @param holder   ViewHolder for the current row
     * @param position index of the item in the list
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CreationViewHolder creationHolder = (CreationViewHolder) holder;
        // The listener keeps the bind-time position; later removals can shift it.
        creationHolder.row.setOnClickListener(new ShowOptionsListener(creationHolder, this));
        creationHolder.title.setText("" + new File(this.paths.get(position)).getName());
    }

    /**
     * Writes a media entry for the file and sets it as the default of the given type; only
     * "Ringtone", "Notification" and "Alarntone" go on past the insert.
     */
    public final void applySound(String path, String type) {
        String column = path;
        Boolean off = false;
        Context target = this.context;
        File file = new File(path);
        File audioFile = new File(path);
        ContentValues values = new ContentValues();

        values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
        Boolean on = true;
        // ".mp3" is a regex here, so the dot matches any character in the title.
        String title = path.substring(path.lastIndexOf("/") + 1).replaceAll(".mp3", "");
        values.put(MediaStore.MediaColumns.TITLE, title);
        values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3");
        values.put(MediaStore.MediaColumns.SIZE, audioFile.length());
        values.put(MediaStore.Audio.Media.IS_MUSIC, on);
        Boolean columnValue;
        if (type.matches("Ringtone")) {
            values.put(MediaStore.Audio.Media.IS_RINGTONE, on);
            columnValue = off;
            column = "is_notification";
        } else if (type.matches("Notification")) {
            values.put(MediaStore.Audio.Media.IS_RINGTONE, off);
            columnValue = on;
            column = "is_notification";
        } else if (type.matches("Alarntone")) {
            values.put(MediaStore.Audio.Media.IS_RINGTONE, off);
            values.put(MediaStore.Audio.Media.IS_NOTIFICATION, off);
            values.put(MediaStore.Audio.Media.IS_ALARM, on);
            columnValue = on;
            column = "is_alarm";
        } else {
            columnValue = off;
        }

        // These four puts overwrite the type-specific flags above, so all flags end up true.
        values.put(MediaStore.Audio.Media.IS_RINGTONE, on);
        values.put(MediaStore.Audio.Media.IS_NOTIFICATION, on);
        values.put(MediaStore.Audio.Media.IS_ALARM, on);
        values.put(MediaStore.Audio.Media.IS_MUSIC, on);

        // Replace any existing media entry for this file
        ContentResolver resolver = target.getContentResolver();
        Uri uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        // The row with the same file path is removed first so the insert does not leave a
        // duplicate.
        resolver.delete(uri, MediaStore.MediaColumns.DATA + "=?", new String[] { audioFile.getAbsolutePath() });
        // The new row's URI becomes the default sound below; a failed insert returns null.
        Uri newUri = resolver.insert(uri, values);

        String message;
        if (type.matches("Ringtone")) {
            RingtoneManager.setActualDefaultRingtoneUri(this.context, RingtoneManager.TYPE_RINGTONE, newUri);
            message = "Successfully Set as Ringtone";
        } else if (type.matches("Notification")) {
            RingtoneManager.setActualDefaultRingtoneUri(this.context, RingtoneManager.TYPE_NOTIFICATION, newUri);
            message = "Successfully Set as Notification";
        } else {
            // Any other type string returns here, after the entry has been inserted but with no
            // default set.
            if (!type.matches("Alarntone")) {
                return;
            }
            RingtoneManager.setActualDefaultRingtoneUri(this.context, RingtoneManager.TYPE_ALARM, newUri);
            message = "Successfully Set as Alarm";
        }
        Toast.makeText(this.context, message, Toast.LENGTH_SHORT).show();

        // The second pass writes column and columnValue from the branch above, then sets every
        // flag true again.
        values.put(column, columnValue);
        values.put(MediaStore.Audio.Media.IS_ALARM, off);
        values.put(MediaStore.Audio.Media.IS_RINGTONE, on);
        values.put(MediaStore.Audio.Media.IS_NOTIFICATION, on);
        values.put(MediaStore.Audio.Media.IS_ALARM, on);
        values.put(MediaStore.Audio.Media.IS_MUSIC, on);

        ContentResolver secondResolver = this.context.getContentResolver();
        Uri secondUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        // The row is updated in place, so the default set above keeps pointing at it.
        secondResolver.update(secondUri, values, MediaStore.MediaColumns.DATA + "=?", new String[] { audioFile.getAbsolutePath() });
        if (type.matches("Ringtone")) {
        }
    }

    /**
     * Options dialog for a listed file:
     * - Open the SIM selection screen
     * - Set as Ringtone / Notification / Alarm
     * - Set to a specific contact
     * - Share file
     * - Delete file
     *
     * The file actions operate on the file at the selected position.
     *
     * @param position index in the list
     */
    public final void showOptions(int position) {
        Dialog dialog = new Dialog(this.context);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(2131492921);

        ImageView icon_cancel = (ImageView) dialog.findViewById(2131296423);
        RelativeLayout save1 = (RelativeLayout) dialog.findViewById(2131296500);
        RelativeLayout save2 = (RelativeLayout) dialog.findViewById(2131296506);
        RelativeLayout save3 = (RelativeLayout) dialog.findViewById(2131296502);
        RelativeLayout save4 = (RelativeLayout) dialog.findViewById(2131296505);
        RelativeLayout save5 = (RelativeLayout) dialog.findViewById(2131296503);
        RelativeLayout save6 = (RelativeLayout) dialog.findViewById(2131296507);
        RelativeLayout save7 = (RelativeLayout) dialog.findViewById(2131296504);

        // Close the dialog when cancel icon is clicked
        icon_cancel.setOnClickListener(new CloseDialogListener(this, dialog));

        // Open the SIM selection screen
        save1.setOnClickListener(new OpenSimListener(this, dialog));

        // Apply file as default Ringtone
        save2.setOnClickListener(new SetAsRingtoneListener(this, position, dialog));

        // Apply file as default Alarm tone
        save3.setOnClickListener(new SetAsAlarmListener(this, position, dialog));

        // Apply file as default Notification tone
        save4.setOnClickListener(new SetAsNotificationListener(this, position, dialog));

        // Launch contact picker to assign the file to a contact
        save5.setOnClickListener(new PickContactListener(this, position, dialog));

        // Open share chooser for the file
        save6.setOnClickListener(new ShareListener(this, position, dialog));

        // The delete row is made visible here because the shared layout is also used by the
        // ringtone list dialog.
        save7.setVisibility(View.VISIBLE);

        // Delete the file (with confirmation)
        save7.setOnClickListener(new DeleteConfirmListener(this, dialog, position));

        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        params.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
        window.setAttributes(params);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.show();
    }

    /**
     * ViewHolder for each row in the list.
     * Holds the row layout, title text view and options icon.
     */
    public class CreationViewHolder extends RecyclerView.ViewHolder {
            // Outer adapter, used by the options icon listener
            final  CreationAdapter adapter;

            public LinearLayout row;
            public TextView title;
            public ImageView optionsIcon;

        public CreationViewHolder(View itemView) {
                super(itemView);
                this.adapter = CreationAdapter.this;
                this.row = (LinearLayout) itemView.findViewById(R.id.record_row);
                this.title = (TextView) itemView.findViewById(R.id.title);
                this.optionsIcon = (ImageView) itemView.findViewById(R.id.icon_options);

                // When options icon is tapped, open the options dialog for this row
                this.optionsIcon.setOnClickListener(new ShowOptionsListener(this, CreationAdapter.this));
        }
    }
}
