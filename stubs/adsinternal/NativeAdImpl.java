// Stand-in for the ad SDK's native ad implementation, with its icon image.
package adsinternal;

import android.graphics.drawable.Drawable;

import sa.j_2;

public abstract class NativeAdImpl extends j_2 {
    public Image icon;

    public static class Image {
        public Drawable drawable;
    }
}
