package ringtone;

import android.os.Environment;

import java.io.File;

/**
 * Shared storage paths and static state used while setting tones.
 */
public class PendingContactHolder {

    public static String pendingPath;

    public static String pendingName;

    public static int pendingMode;

    /** Content URI of the tone to assign once a contact has been picked. */
    public static String contactUri;

    /** Root directory for all app files on external storage. */
    public static final String appDir =
            Environment.getExternalStorageDirectory() + File.separator + "Set Caller Tune" + File.separator;

    /** The "MyRing" directory inside the app directory. */
    public static final String ringDir = PendingContactHolder.appDir + "MyRing" + File.separator;

    static {
        // ringDir already ends with a separator, so file names are appended directly.
        String tempMp3File = ringDir + "temp.mp3";
        String tempVideoFile = ringDir + "tempvideo";
    }
}
