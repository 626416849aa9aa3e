// Stand-in for the ad SDK's native ad options.
package nativeads;

public class NativeAdSettings {
    public static class Builder {
        public NativeAdSettings build() {
            return new NativeAdSettings();
        }
    }
}
