// Stand-in for the sign-in SDK's API definition: a name, a client builder and a client key.
package Ia;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;

public class a_2<O> {
    public final String name;
    public final a_3<?, O> clientBuilder;
    public final g_2<?> clientKey;

    public <C extends f_2> a_2(String name, a_3<C, O> clientBuilder, g_2<C> clientKey) {
        this.name = name;
        this.clientBuilder = clientBuilder;
        this.clientKey = clientKey;
    }

    /** The key under which a built client is kept. */
    public static class g_2<C extends f_2> {
    }

    /** A connected client. */
    public interface f_2 {
    }

    /** API options. */
    public interface d_2 {
        /** Options that may be left out. */
        interface e_2 extends d_2 {
        }
    }

    /** Builds the API's client from the given options. */
    public abstract static class a_3<T extends f_2, O> {
        public abstract T a(Context context, Looper looper, Ka.d_2 settings, O options,
                GoogleApiClient.b_2 connectionCallbacks, GoogleApiClient.c_2 connectionFailedListener);
    }
}
