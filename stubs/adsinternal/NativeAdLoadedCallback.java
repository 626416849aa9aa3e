// Stand-in for the ad SDK's wrapper of a native ad load callback.
package adsinternal;

import sa.j_2;

public class NativeAdLoadedCallback {
    public final j_2.b_2 listener;

    public NativeAdLoadedCallback(j_2.b_2 listener) {
        this.listener = listener;
    }
}
