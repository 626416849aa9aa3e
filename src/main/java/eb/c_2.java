package eb;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;

/**
 * Falls back to the default a_2 options when none are given.
 */
public final class c_2 extends Ia.a_2.a_3 {
    @Override
    public final Ia.a_2.f_2 a(Context context, Looper looper, Ka.d_2 d_, Object o, GoogleApiClient.b_2 b_,
            GoogleApiClient.c_2 c_) {
        a_2 a_ = (a_2) o;
        a_2 a_1 = a_ == null ? a_2.a : a_;
        return new fb.a_2(context, looper, true, d_, a_1, b_, c_);
    }
}
