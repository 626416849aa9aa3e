// Stand-in for the ad SDK's wrapper of an ad listener.
package adsinternal;

import qa.b_2;

public class AdListenerWrapper {
    public final b_2 listener;

    public AdListenerWrapper(b_2 listener) {
        this.listener = listener;
    }
}
