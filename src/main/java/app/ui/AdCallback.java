/*
 * Receives the outcome of an interstitial ad load: a loaded ad object is stored in the activity's
 * interstitialAd, and an error clears that field to null.
 */
package app.ui;

import com.google.android.gms.internal.ads.ym;
import com.qualelin.android.megaflashlight.MainActivity;

import h2.l_2;
import s2.b_2;

public final class AdCallback extends b_2 {

    public final MainActivity activity;

    public AdCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void b(l_2 adError) {
        activity.interstitialAd = null;
    }

    @Override
    public final void c(Object obj) {
        // Assumes the loaded object is a ym; anything else throws ClassCastException.
        activity.interstitialAd = (ym) obj;
    }
}
