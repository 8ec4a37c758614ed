// Stand-in for the ad SDK's entry point (stubs/): initialize has nothing to set up, as no ad is
// fetched.
package r2;

import android.content.Context;

public class e_2 {
    public static void initialize(Context context) {
    }
}
