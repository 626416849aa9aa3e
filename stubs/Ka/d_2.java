// Stand-in for the sign-in SDK's client settings.
package Ka;

public class d_2 {
}
