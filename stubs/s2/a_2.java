// Stand-in for the ad SDK's interstitial ad (stubs/): every load succeeds at once with a plain
// ad, and showing it shows a toast with the word "Ad" instead of a full-screen ad.
package s2;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.google.android.gms.internal.ads.ym;

import h2.g_2;

public abstract class a_2 {
    public static void a(Context context, String adUnitId, g_2 request, b_2 callback) {
        callback.c(new ym());
    }

    public void b(Activity activity) {
        Toast.makeText(activity, "Ad", Toast.LENGTH_SHORT).show();
    }
}
