package listeners;

import com.facebook.ads.InterstitialAdListener;

import cytetra.ringtonemaker.newringtones.setcallertune2020.activity.MainActivity;

/**
 * Loads the next interstitial once the shown one is dismissed.
 */
public class FbAdListener implements InterstitialAdListener {
    public final MainActivity activity;

    public FbAdListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInterstitialDismissed() {
        // The reload starts only on dismissal, so a shown ad is followed by a fresh request.
        MainActivity.loadInterstitialIfNeeded(activity);
    }
}
