package listeners;

import com.google.android.gms.ads.AdListener;

import cytetra.ringtonemaker.newringtones.setcallertune2020.activity.MainActivity;

/**
 * Loads the next interstitial once the shown one is closed.
 */
public class InterstitialListener extends AdListener {
    public final MainActivity activity;

    public InterstitialListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        // The other AdListener callbacks keep their empty defaults, so a failed load is not
        // retried here.
        MainActivity.loadAdMobInterstitial(activity);
    }
}
