// Stand-in for the ad SDK's request builder (stubs/): not the SDK, only what the app calls.
package h2;

public class f_2 {
    public f_2(int type) {
    }
}
