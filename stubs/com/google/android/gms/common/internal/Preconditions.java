// Stand-in for the SDK's precondition check.
package com.google.android.gms.common.internal;

public class Preconditions {
    /** Throws a NullPointerException with the message when the value is null. */
    public static <T> T checkNotNull(T value, Object message) {
        if (value == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return value;
    }
}
