/*
 * A client type that adds nothing to Api.Client.
 */
package signin;

import com.google.android.gms.common.api.Api;

public interface SignInClient extends Api.Client {}
