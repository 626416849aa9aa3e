// Stand-in for the Google Mobile Ads interstitial; no ad is served here, so none ever loads.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    public String adUnitId;
    public AdListener adListener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
    }

    public boolean isLoaded() {
        // Always false here; the real interstitial reports true once a load has succeeded.
        return false;
    }

    public void show() {
    }
}
