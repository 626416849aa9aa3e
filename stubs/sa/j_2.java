// Stand-in for the ad SDK's loaded native ad and its load callback.
package sa;

import nativeads.NativeAdContent;

public abstract class j_2 extends NativeAdContent {
    public interface b_2 {
        void a(j_2 ad);
    }
}
