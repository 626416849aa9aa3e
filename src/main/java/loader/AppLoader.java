package loader;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * The one progress dialog shown while the database is copied or a tone is set.
 */
public class AppLoader {
    public static ProgressDialog dialog;

    public static void show(Context context) {
        // An earlier dialog is closed first, so at most one is ever shown.
        dismiss();
        dialog = new ProgressDialog(context);
        dialog.setMessage("Please wait...");
        dialog.setCancelable(false);
        dialog.show();
    }

    public static void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }
}
