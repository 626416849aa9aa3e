/*
 * Options for the sign-in Api. The constructor assigns false or null to every field, so DEFAULT
 * and any other instance hold the same values, and both getters return null.
 */
package signin;

import com.google.android.gms.common.api.Api;

public final class SignInOptions implements Api.ApiOptions.Optional {
    /**
     * Used by SignInClientBuilder when the caller gives no options.
     */
    public static final SignInOptions DEFAULT = new SignInOptions(false, false, null, false, null, false, null, null);
    public final boolean offlineAccessRequested;
    public final boolean idTokenRequested;
    public final String serverClientId;
    public final boolean forceCodeForRefreshToken;
    public final boolean waitForAccessTokenRefresh;
    public final String hostedDomain;
    public final Long authApiSignInModuleVersion;
    public final Long realClientLibraryVersion;

    public SignInOptions(boolean offlineAccessRequested, boolean idTokenRequested, String serverClientId, boolean forceCodeForRefreshToken, String hostedDomain, boolean waitForAccessTokenRefresh, Long authApiSignInModuleVersion, Long realClientLibraryVersion) {
        this.offlineAccessRequested = false;
        this.idTokenRequested = false;
        this.serverClientId = null;
        this.forceCodeForRefreshToken = false;
        this.waitForAccessTokenRefresh = false;
        this.hostedDomain = null;
        this.authApiSignInModuleVersion = null;
        this.realClientLibraryVersion = null;
    }

    public final Long getAuthApiSignInModuleVersion() {
        return authApiSignInModuleVersion;
    }

    public final Long getRealClientLibraryVersion() {
        return realClientLibraryVersion;
    }
}
