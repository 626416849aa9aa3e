// Stand-in for the ad SDK's native ad implementation, with its icon image.
package adsinternal;

import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public abstract class NativeAdImpl extends UnifiedNativeAd {
    public Image icon;

    public static class Image {
        public Drawable drawable;
    }
}
