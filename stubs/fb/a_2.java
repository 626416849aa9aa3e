// Stand-in for the sign-in SDK's client; it keeps the options it was built with and connects nowhere.
package fb;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;

public class a_2 implements eb.e_2 {
    public final eb.a_2 options;

    public a_2(Context context, Looper looper, boolean requiresSignIn, Ka.d_2 settings, eb.a_2 options,
            GoogleApiClient.b_2 connectionCallbacks, GoogleApiClient.c_2 connectionFailedListener) {
        this.options = options;
    }
}
