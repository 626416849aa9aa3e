// Stand-in for the ad SDK's ad listener: a(int) is told of a failed load.
package qa;

public abstract class b_2 {
    public void a(int errorCode) {
    }
}
