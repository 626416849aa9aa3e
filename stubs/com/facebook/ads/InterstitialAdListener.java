// Stand-in for the Facebook Audience Network interstitial listener.
package com.facebook.ads;

public interface InterstitialAdListener {
    void onInterstitialDismissed();
}
