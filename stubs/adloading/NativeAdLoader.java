// Stand-in for the ad SDK's native ad loader; no ad is served here, so a load does nothing.
package adloading;

import android.content.Context;

import adsinternal.AdLoaderBuilderRemote;

public class NativeAdLoader {
    public NativeAdLoader(Context context, AdLoaderBuilderRemote loader) {
    }

    public void loadAd(AdLoadRequest request) {
    }
}
