package app.ringtone;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import androidx.core.content.FileProvider;

import java.io.File;

public class ShareListener implements View.OnClickListener {
   public final CreationAdapter adapter;
   public final int position;
   public final Dialog dialog;

   public ShareListener(CreationAdapter adapter, int position, Dialog dialog) {
      this.adapter = adapter;
      this.position = position;
      this.dialog = dialog;
   }

   @Override
   public void onClick(View view) {
      Intent shareIntent = new Intent("android.intent.action.SEND");
      shareIntent.setType("audio/*");
      shareIntent.putExtra("android.intent.extra.TEXT", this.adapter.context.getString(2131689505) + " Create By : " + "https://play.google.com/store/apps/details?id=" + this.adapter.context.getPackageName());
      // On API 23 and above, the file is exposed through FileProvider under the package name plus
      // ".provider". That authority must match a provider declared by the app, or getUriForFile
      // throws IllegalArgumentException.
      String fileProviderAuthority = this.adapter.context.getPackageName() + ".provider";
      // Below API 23, a plain file URI is attached instead.
      Uri fileUri = Build.VERSION.SDK_INT >= 23
              ? FileProvider.getUriForFile(this.adapter.context, fileProviderAuthority, new File(this.adapter.paths.get(this.position)))
              : Uri.fromFile(new File(this.adapter.paths.get(this.position)));
      shareIntent.putExtra("android.intent.extra.STREAM", fileUri);
      // The chooser lets the user pick the receiving app, and the options dialog closes once the
      // chooser has been launched.
      this.adapter.context.startActivity(Intent.createChooser(shareIntent, "Share Image using"));
      this.dialog.dismiss();
   }
}
