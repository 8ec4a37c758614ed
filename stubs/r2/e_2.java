// Stand-in for the ad SDK's client state (stubs/): initialize marks the SDK as set up.
package r2;

import android.content.Context;

import com.google.android.gms.internal.ads.ys0;

public class e_2 {
    public static volatile ys0 b;

    public static void initialize(Context context) {
        b = new ys0();
    }
}
