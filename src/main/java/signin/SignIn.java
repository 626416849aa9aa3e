/*
 * Declares the sign-in Api. It builds clients through SignInClientBuilder and keys them with
 * CLIENT_KEY. It also keeps a second key and builder for internal use, checked to be non-null when
 * the class loads.
 */
package signin;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.signin.internal.SignInClientImpl;

public final class SignIn {
    public static final Api.ClientKey<SignInClientImpl> CLIENT_KEY = new Api.ClientKey<>();
    public static final Api.ClientKey<SignInClientImpl> INTERNAL_CLIENT_KEY = new Api.ClientKey<>();
    public static final Api.AbstractClientBuilder<SignInClientImpl, SignInOptions> CLIENT_BUILDER = new SignInClientBuilder();
    public static final Api.AbstractClientBuilder<SignInClientImpl, Object> INTERNAL_CLIENT_BUILDER = new InternalClientBuilder();
    public static final Api<SignInOptions> API;

    static {
        new Scope(1, "profile");
        new Scope(1, "email");
        // Static fields are set up in the order written, before this block runs, so CLIENT_BUILDER
        // and CLIENT_KEY are already set here.
        API = new Api<>("SignIn.API", CLIENT_BUILDER, CLIENT_KEY);
        // Fails with these messages if INTERNAL_CLIENT_BUILDER or INTERNAL_CLIENT_KEY is null.
        Preconditions.checkNotNull(INTERNAL_CLIENT_BUILDER, "Cannot construct an Api with a null ClientBuilder");
        Preconditions.checkNotNull(INTERNAL_CLIENT_KEY, "Cannot construct an Api with a null ClientKey");
    }
}
