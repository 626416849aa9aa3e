// Stand-in for the sign-in SDK's client callbacks.
package com.google.android.gms.common.api;

public abstract class GoogleApiClient {
    /** Told of connection changes. */
    public interface ConnectionCallbacks {
    }

    /** Told of a failed connection. */
    public interface OnConnectionFailedListener {
    }
}
