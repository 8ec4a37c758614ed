// Stand-in for the ad SDK's logger (stubs/).
package r2;

import android.util.Log;

public class j_2 {
    public static void k(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}
