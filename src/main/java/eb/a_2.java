package eb;

/**
 * Every field is fixed to false or null whatever the constructor is given.
 */
public final class a_2 implements Ia.a_2.d_2.e_2 {
    /**
     * Default instance used when no options are passed.
     */
    public static final a_2 a = new a_2(false, false, null, false, null, false, null, null);
    public final boolean b;
    public final boolean c;
    public final String d;
    public final boolean e;
    public final boolean g;
    public final String f;
    public final Long h;
    public final Long i;

    public a_2(boolean z, boolean z1, String s, boolean z2, String s1, boolean z3, Long l, Long l1) {
        b = false;
        c = false;
        d = null;
        e = false;
        g = false;
        f = null;
        h = null;
        i = null;
    }

    public final Long a() {
        return h;
    }

    public final Long b() {
        return i;
    }
}
