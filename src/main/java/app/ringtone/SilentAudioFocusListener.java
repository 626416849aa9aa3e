/*
 * Implements an audio focus listener that ignores the adapter it is given and reacts to no focus
 * change.
 */
package app.ringtone;

import android.media.AudioManager;

public class SilentAudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
    public SilentAudioFocusListener(RingtoneListAdapter owner) {
    }

    public void onAudioFocusChange(int focusChange) {
    }
}
