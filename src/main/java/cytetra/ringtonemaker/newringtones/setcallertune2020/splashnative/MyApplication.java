package cytetra.ringtonemaker.newringtones.setcallertune2020.splashnative;

import android.app.Application;
import android.content.Context;
import android.widget.FrameLayout;

/**
 * The application. Its ad loaders leave the container empty: ads are not served here.
 */
public class MyApplication extends Application {

    /**
     * All four loaders have empty bodies, so any call leaves the container unchanged whatever unit
     * id is passed.
     */
    public static void loadAdManagerBanner(Context context, FrameLayout container, String unitId) {
    }

    public static void loadNativeBannerAd(Context context, FrameLayout container, String unitId) {
    }

    public static void loadFacebookBanner(Context context, FrameLayout container, String unitId) {
    }

    public static void loadNativeAd(Context context, FrameLayout container, String unitId) {
    }
}
