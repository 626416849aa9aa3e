/*
 * Implements an audio focus listener that ignores the adapter it is given and reacts to no focus
 * change.
 */
package app.ringtone;

import android.media.AudioManager;

public class IdleAudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
    public IdleAudioFocusListener(RingtoneListAdapter owner) {
    }

    public void onAudioFocusChange(int focusChange) {
    }
}
