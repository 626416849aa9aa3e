// Stand-in for the Facebook Audience Network interstitial; no ad is served here, so none ever loads.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd {
    public InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
    }

    public boolean isAdLoaded() {
        // Always false here; the real interstitial reports true once a load has succeeded.
        return false;
    }

    public void show() {
    }
}
