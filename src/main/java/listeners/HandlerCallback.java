/*
 * Handles message 0 by calling MainActivity.promptWriteSettings and reports it as handled.
 */
package listeners;

import android.os.Handler;
import android.os.Message;

import cytetra.ringtonemaker.newringtones.setcallertune2020.activity.MainActivity;

/**
 * Message 0, sent once the write-settings request is granted, opens the write-settings dialog.
 */
public class HandlerCallback implements Handler.Callback {
    public final MainActivity activity;

    public HandlerCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(Message message) {
        if (message.what == 0) {
            MainActivity.promptWriteSettings(activity);
            return true;
        }
        // Returning false for other codes lets the Handler pass them on to its own handleMessage.
        return false;
    }
}
