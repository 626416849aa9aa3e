package eb;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;

/**
 * Always throws, so this builder is never usable.
 */
public final class d_2 extends Ia.a_2.a_3 {
    @Override
    public final Ia.a_2.f_2 a(Context context, Looper looper, Ka.d_2 d_, Object o, GoogleApiClient.b_2 b_,
            GoogleApiClient.c_2 c_) {
        throw new NoSuchMethodError();
    }
}
