package eb;

import aa.Q_2;

import com.google.android.gms.common.api.Scope;

/**
 * Scopes are created only for their construction; the results are discarded.
 */
public final class b_2 {
    public static final Ia.a_2.g_2<fb.a_2> a = new Ia.a_2.g_2<>();
    public static final Ia.a_2.g_2<fb.a_2> b = new Ia.a_2.g_2<>();
    public static final Ia.a_2.a_3<fb.a_2, a_2> c = new c_2();
    public static final Ia.a_2.a_3<fb.a_2, Object> d = new d_2();
    public static final Ia.a_2<a_2> e;

    static {
        new Scope(1, "profile");
        new Scope(1, "email");
        e = new Ia.a_2<>("SignIn.API", c, a);
        // Fails with these messages if d or b is null.
        Q_2.a((Object) d, (Object) "Cannot construct an Api with a null ClientBuilder");
        Q_2.a((Object) b, (Object) "Cannot construct an Api with a null ClientKey");
    }
}
