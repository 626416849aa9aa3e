// Stand-in for the ad SDK's wrapper of a native ad load callback.
package adsinternal;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class NativeAdLoadedCallback {
    public final UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener;

    public NativeAdLoadedCallback(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
        this.listener = listener;
    }
}
