// Stand-in for the ad SDK's native ad: the assets that SelectedSim shows. No ad is served here.
package nativeads;

public abstract class NativeAdContent {
    public abstract String getHeadline();

    public abstract String getBody();

    public abstract String getCallToAction();

    public abstract String getPrice();

    public abstract String getStore();

    public abstract Double getStarRating();

    public abstract String getAdvertiser();

    public abstract Object getVideoController();

    /** Releases the ad. */
    public abstract void a();
}
