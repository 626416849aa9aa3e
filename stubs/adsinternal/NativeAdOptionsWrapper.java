// Stand-in for the ad SDK's wrapper of native ad options.
package adsinternal;

import nativeads.NativeAdSettings;

public class NativeAdOptionsWrapper {
    public final NativeAdSettings options;

    public NativeAdOptionsWrapper(NativeAdSettings options) {
        this.options = options;
    }
}
