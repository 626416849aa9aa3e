// Stand-in for the sign-in SDK's client; it keeps the options it was built with and connects nowhere.
package com.google.android.gms.signin.internal;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;

import signin.SignInClient;
import signin.SignInOptions;

public class SignInClientImpl implements SignInClient {
    public final SignInOptions options;

    public SignInClientImpl(Context context, Looper looper, boolean requiresSignIn, ClientSettings settings, SignInOptions options,
            GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
        // Ignores every argument but options, unlike the SDK client.
        this.options = options;
    }
}
