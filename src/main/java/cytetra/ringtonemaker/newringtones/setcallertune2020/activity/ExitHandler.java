package cytetra.ringtonemaker.newringtones.setcallertune2020.activity;

/**
 * The exit-ad hook of MyMusicActivity; nothing is shown while ads are off.
 */
public class ExitHandler {
    /**
     * The body is empty, so a call returns at once with no effect.
     */
    public static void handleExit() {
    }
}
