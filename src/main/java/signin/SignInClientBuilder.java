/*
 * Builds SignInClientImpl for SignIn.API and passes the caller's looper, settings and connection
 * callbacks through unchanged.
 */
package signin;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.signin.internal.SignInClientImpl;

/**
 * Falls back to the default SignInOptions when none are given.
 */
public final class SignInClientBuilder extends Api.AbstractClientBuilder {
    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings settings, Object options,
            GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
        // options must be a SignInOptions or null; any other type throws ClassCastException here.
        SignInOptions given = (SignInOptions) options;
        // A null options value falls back to DEFAULT.
        SignInOptions chosen = given == null ? SignInOptions.DEFAULT : given;
        return new SignInClientImpl(context, looper, true, settings, chosen, connectionCallbacks, connectionFailedListener);
    }
}
