// Stand-in for the ad SDK's ad request (stubs/): not the SDK, only what the app calls.
package h2;

public class g_2 {
    public g_2(f_2 builder) {
    }
}
