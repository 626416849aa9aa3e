// Stand-in for the sign-in SDK's API definition: a name, a client builder and a client key.
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.internal.ClientSettings;

public class Api<O> {
    public final String name;
    public final AbstractClientBuilder<?, O> clientBuilder;
    public final ClientKey<?> clientKey;

    public <C extends Client> Api(String name, AbstractClientBuilder<C, O> clientBuilder, ClientKey<C> clientKey) {
        this.name = name;
        this.clientBuilder = clientBuilder;
        this.clientKey = clientKey;
    }

    /** The key under which a built client is kept. */
    public static class ClientKey<C extends Client> {
    }

    /** A connected client. */
    public interface Client {
    }

    /** API options. */
    public interface ApiOptions {
        /** Options that may be left out. */
        interface Optional extends ApiOptions {
        }
    }

    /** Builds the API's client from the given options. */
    public abstract static class AbstractClientBuilder<T extends Client, O> {
        public abstract T buildClient(Context context, Looper looper, ClientSettings settings, O options,
                GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener connectionFailedListener);
    }
}
