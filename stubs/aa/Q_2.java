// Stand-in for the SDK's precondition check.
package aa;

public class Q_2 {
    /** Throws a NullPointerException with the message when the value is null. */
    public static <T> T a(T value, Object message) {
        if (value == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return value;
    }
}
